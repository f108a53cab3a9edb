package online.torrario.next;

import android.content.Context;

/**
 * Both value and obj change type with kind. Kind 0 takes a Video and a Context, 1 takes c3.e_2 and
 * f0.e_2, and any other kind takes a Context and a K.K_2.
 */
public final class MixedCallback implements c3.c_2 {
    public final int kind;
    public final Object value;

    public MixedCallback(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Video video = (Video) this.value;
                return WidgetsKt$PlayerDialog$1.createVideoWebView(video, (Context) obj);
            case 1:
                return PagesKt.drawActionBackground((c3.e_2) this.value, (f0.e_2) obj);
            default:
                return PartnerKt.bankDisposableEffect((Context) this.value, (K.K_2) obj);
        }
    }
}
