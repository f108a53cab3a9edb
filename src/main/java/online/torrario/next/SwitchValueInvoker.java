package online.torrario.next;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback without captures; {@code kind} selects the function the
 * argument is cast for and forwarded to.
 */
public final class SwitchValueInvoker implements Function1 {
    public final int kind; // call selector

    /**
     * No state besides kind, so instances with the same kind behave identically.
     */
    public SwitchValueInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // The argument type differs per kind: Float, WebView, String, Context, AnimatedContentTransitionScope,
                // Integer or DrawScope. A mismatched pairing throws ClassCastException at the cast.
                Look.INSTANCE.setGlass((Float) value); return Unit.INSTANCE;
            case 1:
                Look.INSTANCE.setRim((Float) value); return Unit.INSTANCE;
            case 2:
                PagesKt.destroyWebView((android.webkit.WebView) value); return Unit.INSTANCE;
            case 3:
                return !"IN".equals((String) value);
            case 4:
                return android.net.Uri.encode((String) value);
            case 5:
                PagesKt.destroyWebView((android.webkit.WebView) value); return Unit.INSTANCE;
            case 6:
                android.webkit.WebView web = new android.webkit.WebView((android.content.Context) value); web.setWebViewClient(new EditCardWebViewClient()); return web;
            case 7:
                return MainActivityKt.shellTabTransition((AnimatedContentTransitionScope) value);
            case 8:
                return MainActivityKt.rootTransition((AnimatedContentTransitionScope) value);
            case 9:
                return (Integer) value / 4;
            case 10:
                return (Integer) value / 4;
            case 11:
                return (Integer) value / 24;
            // Kind 12 and any unlisted value draw the video card's play badge.
            default:
                PagesKt.drawPlayBadge((DrawScope) value); return Unit.INSTANCE;
        }
    }
}
