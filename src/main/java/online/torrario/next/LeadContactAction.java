/*
 * Runs one contact action for a lead as a zero-argument callback. Kind 0 shares the JSON's text
 * field, kind 1 calls the phone and kind 2 opens WhatsApp, and every branch returns Unit.
 */
package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import org.json.JSONObject;

/**
 * Kind 3 and any unlisted kind value both open email. The context and JSON are captured once, at
 * construction.
 */
public final class LeadContactAction implements Function0 {
    public final Context context;
    public final JSONObject json;
    public final int kind;
    public LeadContactAction(Context context, JSONObject json, int kind) {
        this.kind = kind;
        this.context = context;
        this.json = json;
    }
    @Override
    public final Object invoke() {
        // The kind is fixed at construction, so an instance runs the same branch on every invoke.
        switch (kind) {
            case 0: WidgetsKt.shareText(context, ScreensKt.s(json, "text")); return Unit.INSTANCE;
            case 1: LeadsTabCallChip.Companion.callPhone(context, json); return Unit.INSTANCE;
            case 2: WhatsAppChipKt.openWhatsApp(context, json); return Unit.INSTANCE;
            default: EmailChipKt.openEmail(context, json); return Unit.INSTANCE;
        }
    }
}
