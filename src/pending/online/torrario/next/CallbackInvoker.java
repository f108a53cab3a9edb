package online.torrario.next;

/**
 * Single-argument callback that forwards a captured {@code K.f0_2} and its
 * {@code u.q_2} argument to the handler selected by {@code kind}.
 */
public final class CallbackInvoker implements c3.c_2 {
    public final int kind; // synthetic dispatch
    public final K.f0_2 callback;

    public CallbackInvoker(int kind, K.f0_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // The argument is cast without a check, so a value that is not a u.q_2 throws
                // ClassCastException here.
                return PagesKt$LeadsTab$1$1$2.lazyRowContent(callback, (u.q_2) value);
            // Any kind besides 0 goes to buildLearnRow.
            default:
                return PagesKt$LearnSub$1$1$1.buildLearnRow(callback, (u.q_2) value);
        }
    }
}
