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
    public final MutableState uploading;
    public final ManagedActivityResultLauncher picker;

    /**
     * Always kind 1, the card editor picker, with uploading before picker.
     */
    public PartnerPageThunk(AppState state, MutableState uploading, ManagedActivityResultLauncher picker) {
        this.kind = 1;
        this.state = state;
        this.uploading = uploading;
        this.picker = picker;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PartnerPageScreenPhotoCardKt.pickPartnerPhoto(state, uploading, picker);
                return Unit.INSTANCE;
            default:
                picker.launch("image/*"); return Unit.INSTANCE;
        }
    }

    /**
     * Always kind 0, the partner page picker, with picker before uploading.
     */
    public PartnerPageThunk(AppState state, ManagedActivityResultLauncher picker, MutableState uploading) {
        this.kind = 0;
        this.state = state;
        this.picker = picker;
        this.uploading = uploading;
    }
}
