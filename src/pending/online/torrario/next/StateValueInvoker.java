package online.torrario.next;

/**
 * Single-argument callback capturing the app state; {@code kind} selects the
 * function the state and the argument are forwarded to.
 */
public final class StateValueInvoker implements c3.c_2 {
    public final int kind; // synthetic dispatch
    public final online.torrario.next.AppState state;

    public StateValueInvoker(online.torrario.next.AppState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // Kinds 0 and 3 take a u.q_2, kind 1 a Float and kind 2 an Integer. Each argument
                // is cast without a check.
                return PagesKt$StatsTab$2$1$1.lazyRowContent(state, (u.q_2) value);
            case 1:
                return UpdaterKt$rememberUpdateRunner$1$1$1.updateProgress(state, (Float) value);
            case 2:
                return MainActivityKt.selectTab(state, (Integer) value);
            // Any kind above 2 builds the sub-screen list content.
            default:
                return PagesKt.subScreenListContent(state, (u.q_2) value);
        }
    }
}
