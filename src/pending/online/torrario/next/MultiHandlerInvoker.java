package online.torrario.next;

/**
 * Single-argument callback taking a boolean and closing over a coroutine scope, the
 * app state, an action and two {@code K.h0_2} holders — the page editor's publish
 * and directory switches.
 */
public final class MultiHandlerInvoker implements c3.c_2 {
    public final int kind; // synthetic dispatch
    public final m3.v_2 context;
    public final online.torrario.next.AppState state;
    public final c3.c_2 action;
    public final K.h0_2 handlerA;
    public final K.h0_2 handlerB;

    public MultiHandlerInvoker(m3.v_2 context, online.torrario.next.AppState state, c3.c_2 action, K.h0_2 handlerA, K.h0_2 handlerB, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
        this.action = action;
        this.handlerA = handlerA;
        this.handlerB = handlerB;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is unboxed before dispatch, so a null or non-Boolean argument fails here
        // for every kind, before either handler runs.
        boolean on = ((Boolean) value).booleanValue();
        switch (kind) {
            case 0:
                // Both kinds call into the same class and differ only in the method, sendPublished
                // versus sendDirectory.
                return CardEditorKt$PageSec$5.sendPublished(context, state, action, handlerA, handlerB, on);
            default:
                return CardEditorKt$PageSec$5.sendDirectory(context, state, action, handlerA, handlerB, on);
        }
    }
}
