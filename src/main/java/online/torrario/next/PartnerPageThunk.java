package online.torrario.next;

import kotlin.Unit;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * Photo picker action. Each constructor fixes the kind, and the two constructors differ only in
 * parameter order.
 */
public final class PartnerPageThunk implements Function0 {
    // selects which picker action this instance runs
    public final int kind;
    public final AppState state;
    public final MutableState page;
    public final ManagedActivityResultLauncher listener;

    /**
     * Always kind 1, the card editor picker, with page before listener.
     */
    public PartnerPageThunk(AppState state, MutableState page, ManagedActivityResultLauncher listener) {
        this.kind = 1;
        this.state = state;
        this.page = page;
        this.listener = listener;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PartnerPageScreenPhotoCardKt.pickPartnerPhoto(state, page, listener);
                return Unit.INSTANCE;
            default:
                listener.launch("image/*"); return Unit.INSTANCE;
        }
    }

    /**
     * Always kind 0, the partner page picker, with listener before page.
     */
    public PartnerPageThunk(AppState state, ManagedActivityResultLauncher listener, MutableState page) {
        this.kind = 0;
        this.state = state;
        this.listener = listener;
        this.page = page;
    }
}
