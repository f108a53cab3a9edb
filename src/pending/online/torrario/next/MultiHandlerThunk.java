package online.torrario.next;

/**
 * Zero-argument callback closing over a coroutine scope, the app state, an action
 * and three {@code K.h0_2} holders — the page editor's save-address and
 * save-password click handlers.
 */
public final class MultiHandlerThunk implements c3.a_2 {
    public final int kind; // synthetic dispatch
    public final K.h0_2 handler;
    public final m3.v_2 context;
    public final online.torrario.next.AppState state;
    public final c3.c_2 action;
    public final K.h0_2 handlerB;
    public final K.h0_2 handlerC;

    /**
     * Both handlers receive all six captures in the same order; only kind decides whether the
     * address or the password is sent.
     */
    public MultiHandlerThunk(K.h0_2 handler, m3.v_2 context, online.torrario.next.AppState state, c3.c_2 action, K.h0_2 handlerB, K.h0_2 handlerC, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.context = context;
        this.state = state;
        this.action = action;
        this.handlerB = handlerB;
        this.handlerC = handlerC;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CardEditorKt$PageSec$4.sendAddress(handler, context, state, action, handlerB, handlerC);
            // Any kind other than 0 runs sendPassword.
            default:
                return CardEditorKt$PageSec$6.sendPassword(handler, context, state, action, handlerB, handlerC);
        }
    }
}
