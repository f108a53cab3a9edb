package online.torrario.next;

import m3.v_2;

/**
 * Runs one of six booking actions. All six take the same captured arguments, and only the called
 * method differs.
 */
public final class BookingsSupplier implements c3.a_2 {
    // Selects which action invoke() runs.
    public final int index;
    /**
     * itemIndex is passed straight to the action. It is separate from index, which only picks the
     * branch.
     */
    public final int itemIndex;
    public final v_2 scope;
    public final AppState appState;
    public final K.h0_2 firstState;
    public final K.h0_2 secondState;
    public final K.f0_2 reloadState;

    /**
     * index comes last, while itemIndex comes first. Swapping them compiles and silently runs a
     * different action for a different item.
     */
    public BookingsSupplier(int itemIndex, v_2 scope, AppState appState, K.h0_2 firstState, K.h0_2 secondState, K.f0_2 reloadState, int index) {
        this.index = index;
        this.itemIndex = itemIndex;
        this.scope = scope;
        this.appState = appState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.reloadState = reloadState;
    }

    @Override
    public final Object invoke() {
        // Indexes of 5 and above, and negative ones, all run the default action.
        switch (this.index) {
            case 0:
                return BookingsKt$BookingsScreen$2$3$1$3.BookingsScreen$lambda$12$lambda$11$lambda$10(this.itemIndex, this.scope, this.appState, this.firstState, this.secondState, this.reloadState);
            case 1:
                return BookingsKt$BookingsScreen$2$3$1$3.BookingsScreen$lambda$17$lambda$14$lambda$13(this.itemIndex, this.scope, this.appState, this.firstState, this.secondState, this.reloadState);
            case 2:
                return BookingsKt$BookingsScreen$2$3$1$3.BookingsScreen$lambda$17$lambda$16$lambda$15(this.itemIndex, this.scope, this.appState, this.firstState, this.secondState, this.reloadState);
            case 3:
                return BookingsKt$BookingsScreen$2$3$1$3.BookingsScreen$lambda$19$lambda$18(this.itemIndex, this.scope, this.appState, this.firstState, this.secondState, this.reloadState);
            case 4:
                return BookingsKt$BookingsScreen$2$3$1$3.BookingsScreen$lambda$21$lambda$20(this.itemIndex, this.scope, this.appState, this.firstState, this.secondState, this.reloadState);
            default:
                return BookingsKt$BookingsScreen$2$3$1$3.BookingsScreen$lambda$23$lambda$22$lambda$2(this.itemIndex, this.scope, this.appState, this.firstState, this.secondState, this.reloadState);
        }
    }
}
