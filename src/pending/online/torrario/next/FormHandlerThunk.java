package online.torrario.next;

/**
 * Zero-argument callback with six captures — the app state, three {@code K.h0_2}
 * holders and two values whose types depend on {@code kind}.
 */
public final class FormHandlerThunk implements c3.a_2 {
    public final int kind; // synthetic dispatch
    public final online.torrario.next.AppState state;
    public final K.h0_2 handler;
    /**
     * text and form are Object because kind 0 stores an m3.v_2 and a c3.a_2 there, while kind 1
     * stores a String and an r3.d_2.
     */
    public final Object text;
    public final Object form;
    public final K.h0_2 handlerB;
    public final K.h0_2 handlerC;

    /**
     * Fixed kind 0: the parameter named text receives the coroutine scope, which onSaveClicked
     * gets back by cast.
     */
    public FormHandlerThunk(online.torrario.next.AppState state, m3.v_2 text, K.h0_2 handler, c3.a_2 form, K.h0_2 handlerB, K.h0_2 handlerC) {
        this.kind = 0;
        this.state = state;
        this.text = text;
        this.handler = handler;
        this.form = form;
        this.handlerB = handlerB;
        this.handlerC = handlerC;
    }

    public FormHandlerThunk(String text, r3.d_2 form, online.torrario.next.AppState state, K.h0_2 handler, K.h0_2 handlerB, K.h0_2 handlerC) {
        this.kind = 1;
        this.text = text;
        this.form = form;
        this.state = state;
        this.handler = handler;
        this.handlerB = handlerB;
        this.handlerC = handlerC;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return PagesKt$RenameDialog$2.onSaveClicked(state, (m3.v_2) text, handler, (c3.a_2) form, handlerB, handlerC);
            // Any kind besides 0 builds the join plan row.
            default:
                return JoinKt.planCardRow((String) text, (r3.d_2) form, state, handler, handlerB, handlerC);
        }
    }
}
