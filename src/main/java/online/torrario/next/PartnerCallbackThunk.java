package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;

/**
 * Runs one of five share actions or the time picker with the same context, callback and text.
 * Kinds 0 to 4 pick the share target, and anything else opens the picker.
 */
public final class PartnerCallbackThunk implements Function0 {
    // selects which share action this instance runs
    public final int kind;
    public final Context context;
    public final Function1 callback;
    public final String text;

    /**
     * kind is not range-checked. Passing 5 or more opens the time picker, the same as the
     * three-argument constructor.
     */
    public PartnerCallbackThunk(Context context, Function1 callback, String text, int kind) {
        this.kind = kind;
        this.context = context;
        this.callback = callback;
        this.text = text;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PartnerMarketingShareButtons.shareWhatsApp(context, callback, text); return Unit.INSTANCE;
            case 1:
                PartnerMarketingShareButtons.shareFacebook(context, callback, text); return Unit.INSTANCE;
            case 2:
                PartnerMarketingShareButtons.shareTelegram(context, callback, text); return Unit.INSTANCE;
            case 3:
                PartnerMarketingShareButtons.shareTwitter(context, callback, text); return Unit.INSTANCE;
            case 4:
                PartnerMarketingShareButtons.shareLinkedIn(context, callback, text); return Unit.INSTANCE;
            default:
                CardEditorKt.showTimePicker(context, callback, text); return Unit.INSTANCE;
        }
    }

    /**
     * Always kind 5, the time picker.
     */
    public PartnerCallbackThunk(Context context, Function1 callback, String text) {
        this.kind = 5;
        this.text = text;
        this.context = context;
        this.callback = callback;
    }
}
