package online.torrario.next;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;

/**
 * Both value and obj change type with kind. Kind 0 takes a Video and a Context, 1 takes Function2 and
 * DrawScope, and any other kind takes a Context and a DisposableEffectScope.
 */
public final class MixedCallback implements Function1 {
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
                return PagesKt.createVideoWebView(video, (Context) obj);
            case 1:
                PagesKt.drawActionBackground((Function2) this.value, (DrawScope) obj); return kotlin.Unit.INSTANCE;
            default:
                return PartnerKt.bankDisposableEffect((Context) this.value, (DisposableEffectScope) obj);
        }
    }
}
