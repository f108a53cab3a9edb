package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;

/**
 * Runs one of five share actions or the time picker with the same context, callback and name.
 * Kinds 0 to 4 pick the share target, and anything else opens the picker.
 */
public final class PartnerCallbackThunk implements Function0 {
    // selects which share action this instance runs
    public final int kind;
    public final Context context;
    public final Function1 callback;
    public final String name;

    /**
     * kind is not range-checked. Passing 5 or more opens the time picker, the same as the
     * three-argument constructor.
     */
    public PartnerCallbackThunk(Context context, Function1 callback, String name, int kind) {
        this.kind = kind;
        this.context = context;
        this.callback = callback;
        this.name = name;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PartnerMarketingShareButtons.shareWhatsApp(context, callback, name); return Unit.INSTANCE;
            case 1:
                PartnerMarketingShareButtons.shareFacebook(context, callback, name); return Unit.INSTANCE;
            case 2:
                PartnerMarketingShareButtons.shareTelegram(context, callback, name); return Unit.INSTANCE;
            case 3:
                PartnerMarketingShareButtons.shareTwitter(context, callback, name); return Unit.INSTANCE;
            case 4:
                PartnerMarketingShareButtons.shareLinkedIn(context, callback, name); return Unit.INSTANCE;
            default:
                CardEditorKt.showTimePicker(context, callback, name); return Unit.INSTANCE;
        }
    }

    /**
     * Always kind 5, the time picker.
     */
    public PartnerCallbackThunk(Context context, Function1 callback, String name) {
        this.kind = 5;
        this.name = name;
        this.context = context;
        this.callback = callback;
    }
}
