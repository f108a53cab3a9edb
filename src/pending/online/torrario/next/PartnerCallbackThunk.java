package online.torrario.next;

import android.content.Context;

import functions.Callback;

import functions.Action;

/**
 * Runs one of five share actions or the time picker with the same context, callback and name.
 * Kinds 0 to 4 pick the share target, and anything else opens the picker.
 */
public final class PartnerCallbackThunk implements Action {
    // selects which share action this instance runs
    public final int kind;
    public final Context context;
    public final Callback callback;
    public final String name;

    /**
     * kind is not range-checked. Passing 5 or more opens the time picker, the same as the
     * three-argument constructor.
     */
    public PartnerCallbackThunk(Context context, Callback callback, String name, int kind) {
        this.kind = kind;
        this.context = context;
        this.callback = callback;
        this.name = name;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PartnerKt$PartnerMarketingScreen$1$1$7.shareOnWhatsApp(context, callback, name);
            case 1:
                return PartnerKt$PartnerMarketingScreen$1$1$7.shareOnFacebook(context, callback, name);
            case 2:
                return PartnerKt$PartnerMarketingScreen$1$1$7.shareOnTelegram(context, callback, name);
            case 3:
                return PartnerKt$PartnerMarketingScreen$1$1$7.shareOnTwitter(context, callback, name);
            case 4:
                return PartnerKt$PartnerMarketingScreen$1$1$7.shareOnLinkedIn(context, callback, name);
            default:
                return CardEditorKt.showTimePicker(context, callback, name);
        }
    }

    /**
     * Always kind 5, the time picker.
     */
    public PartnerCallbackThunk(Context context, Callback callback, String name) {
        this.kind = 5;
        this.name = name;
        this.context = context;
        this.callback = callback;
    }
}
