/*
 * Host card emulation service that answers NFC reader commands with an NDEF file holding the
 * user's card URL, as the tap preferences allow. Each command goes to Ndef.respond together with a
 * session kept for the life of the service, and the session's selection is reset when the reader
 * link drops. countTap lets other code record a served tap through TapPrefs.
 */
package online.torrario.next;

import kotlin.text.StringsKt;

import android.content.Context;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CardTagService extends HostApduService {
    public static final int $stable = 8;
    /**
     * One session per service instance carries selection state across the commands of one reader
     * exchange.
     */
    private final Ndef.Session session = new Ndef.Session();

    public static Unit countTap(Context context) {
        return tapServed(context);
    }

    private static final Unit tapServed(Context context) {
        TapPrefs prefs = TapPrefs.INSTANCE;
        Intrinsics.checkNotNull(context);
        prefs.counted(context);
        return Unit.INSTANCE;
    }

    @Override
    public void onDeactivated(int reason) {
        // The selection is cleared to 0 on any deactivation reason, so the next exchange starts
        // with nothing selected.
        this.session.setSelected(0);
    }

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        Context applicationContext = getApplicationContext();
        if (commandApdu == null) {
            // A null command gets the NOT_FOUND reply before any preference is read.
            return Ndef.INSTANCE.getNOT_FOUND();
        }
        TapPrefs prefs = TapPrefs.INSTANCE;
        Intrinsics.checkNotNull(applicationContext);
        String url = prefs.url(applicationContext);
        // Serve the card only when sharing is on, a URL is set and the mode allows it right now.
        boolean serve = prefs.on(applicationContext) && !StringsKt.isBlank(url)
                && (Intrinsics.areEqual(prefs.mode(applicationContext), "anytime") || prefs.foreground(applicationContext));
        Ndef ndef = Ndef.INSTANCE;
        // When serve is false, a null file is passed and Ndef.respond decides the reply without
        // card content.
        return ndef.respond(commandApdu, serve ? ndef.file(url) : null, this.session, new ContextSupplier(applicationContext, 8));
    }
}
