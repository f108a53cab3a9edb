package online.torrario.next;

/**
 * Zero-argument callback capturing a coroutine scope and the app state — the
 * screens that start a suspend call from a click handler.
 */
public final class StateContextThunk implements c3.a_2 {
    public final int kind; // synthetic dispatch
    public final m3.v_2 context;
    public final online.torrario.next.AppState state;

    /**
     * kind is not checked. Values 0 to 2 select sign-out or mark-all-read, and every other value
     * runs removePhoto.
     */
    public StateContextThunk(m3.v_2 context, online.torrario.next.AppState state, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return PagesKt$MoreTab$1$15.launchSignOut(context, state);
            case 1:
                return PagesKt$NotifSub$1$1$2.launchMarkAllRead(context, state);
            case 2:
                // Kind 2 is the partner tab's sign-out, separate from the MoreTab launchSignOut of
                // kind 0.
                return PagesKt$PartnerMoreTab$1$17.signOut(context, state);
            default:
                return PartnerKt$PartnerPageScreen$1$1$2$1.removePhoto(context, state);
        }
    }
}
