package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Zero-argument callback capturing a coroutine scope and the app state — the
 * screens that start a suspend call from a click handler.
 */
public final class StateContextThunk implements Function0 {
    public final int kind; // call selector
    public final CoroutineScope scope;
    public final online.torrario.next.AppState state;

    /**
     * kind is not checked. Values 0 to 2 select sign-out or mark-all-read, and every other value
     * runs removePhoto.
     */
    public StateContextThunk(CoroutineScope scope, online.torrario.next.AppState state, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                PagesKt.launchSignOut(scope, state); return Unit.INSTANCE;
            case 1:
                PagesKt.launchMarkAllRead(scope, state); return Unit.INSTANCE;
            case 2:
                // Kind 2 is the partner tab's sign-out, the same launchSignOut as the More tab's of
                // kind 0.
                PagesKt.launchSignOut(scope, state); return Unit.INSTANCE;
            default:
                PartnerPageRemoveAvatarKt.removePhoto(scope, state); return Unit.INSTANCE;
        }
    }
}
