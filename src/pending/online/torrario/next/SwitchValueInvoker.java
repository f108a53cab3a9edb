package online.torrario.next;

/**
 * Single-argument callback without captures; {@code kind} selects the function the
 * argument is cast for and forwarded to.
 */
public final class SwitchValueInvoker implements c3.c_2 {
    public final int kind; // synthetic dispatch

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
                // The argument type differs per kind: Float, WebView, String, Context, n.m_2,
                // Integer or f0.e_2. A mismatched pairing throws ClassCastException at the cast.
                return ComposableSingletons$PagesKt$8.onGlassChanged((Float) value);
            case 1:
                return ComposableSingletons$PagesKt$8.onRimChanged((Float) value);
            case 2:
                return JoinKt$PayDialog$1.destroyWebView((android.webkit.WebView) value);
            case 3:
                return PartnerKt$PartnerBankScreen$3$1$3$1.isNotIndia((String) value);
            case 4:
                return PartnerKt$PartnerMarketingScreen$1$1$7.urlEncode((String) value);
            case 5:
                return WidgetsKt$PlayerDialog$1.destroyWebView((android.webkit.WebView) value);
            case 6:
                return CardEditorKt.createWebView((android.content.Context) value);
            case 7:
                return MainActivityKt.shellTabTransition((n.m_2) value);
            case 8:
                return MainActivityKt.rootTransition((n.m_2) value);
            case 9:
                return MainActivityKt.quarterDistance((Integer) value);
            case 10:
                return MainActivityKt.quarterOffset((Integer) value);
            case 11:
                return MainActivityKt.tabStepOffset((Integer) value);
            // Kind 12 and any unlisted value go to videoCardCanvas.
            default:
                return WidgetsKt.videoCardCanvas((f0.e_2) value);
        }
    }
}
