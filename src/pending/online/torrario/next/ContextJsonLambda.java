package online.torrario.next;

import android.content.Context;

import org.json.JSONObject;

/**
 * Kind 3 and any unlisted kind value both open email. The context and JSON are captured once, at
 * construction.
 */
public final class ContextJsonLambda implements c3.a_2 {
    public final Context context;
    public final JSONObject json;
    public final int kind;
    public ContextJsonLambda(Context context, JSONObject json, int kind) {
        this.kind = kind;
        this.context = context;
        this.json = json;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return CustomerKt$ReferralScreen$1$1$2$1.shareLink(context, json);
            case 1: return PagesKt$LeadsTab$1$1$3$1$2$1$1.callPhone(context, json);
            case 2: return PagesKt$LeadsTab$1$1$3$1$2$1$2.openWhatsApp(context, json);
            default: return PagesKt$LeadsTab$1$1$3$1$2$1$3.openEmail(context, json);
        }
    }
}
