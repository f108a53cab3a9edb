package online.torrario.next;

import functions.Action;

import runtime.StateBox;

import launch.Launcher;

/**
 * Photo picker action. Each constructor fixes the kind, and the two constructors differ only in
 * parameter order.
 */
public final class PartnerPageThunk implements Action {
    // selects which picker action this instance runs
    public final int kind;
    public final AppState state;
    public final StateBox page;
    public final Launcher listener;

    /**
     * Always kind 1, the card editor picker, with page before listener.
     */
    public PartnerPageThunk(AppState state, StateBox page, Launcher listener) {
        this.kind = 1;
        this.state = state;
        this.page = page;
        this.listener = listener;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PartnerKt$PartnerPageScreen$1$1$2$1.pickPhoto(state, page, listener);
            default:
                return CardEditorKt.pickCardPhoto(state, page, listener);
        }
    }

    /**
     * Always kind 0, the partner page picker, with listener before page.
     */
    public PartnerPageThunk(AppState state, Launcher listener, StateBox page) {
        this.kind = 0;
        this.state = state;
        this.listener = listener;
        this.page = page;
    }
}
