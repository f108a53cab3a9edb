package online.torrario.next;

import runtime.ReloadState;

import functions.Callback;

import functions.Action;

/**
 * Selection action. payload is a ReloadState for kinds 0 to 3 and a Callback for kind 4 and above.
 */
public final class LegalScreenThunk implements Action {
    // selects which selection handler this instance forwards to
    public final int kind;
    public final int index;
    public final Object payload;

    /**
     * Meant for kinds 0 to 3. Any higher kind reaches the default branch, which casts payload to
     * Callback.
     */
    public LegalScreenThunk(int index, ReloadState reloadState, int kind) {
        this.kind = kind;
        this.index = index;
        this.payload = reloadState;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return JoinKt$LegalScreen$3$2$1$1.selectIndex(index, (ReloadState) payload);
            case 1:
                return PagesKt$LeadsTab$1$1$2$1$1$1.selectTab(index, (ReloadState) payload);
            case 2:
                return PagesKt$LearnSub$1$1$1$1$1$1.selectSection(index, (ReloadState) payload);
            case 3:
                return PagesKt$TappySub$1$1$1.toggleSelection(index, (ReloadState) payload);
            default:
                // Argument order here is callback first, then index.
                return MotionKt$BottomNav$1.selectNavItem((Callback) payload, index);
        }
    }

    /**
     * Always kind 4, the bottom navigation item.
     */
    public LegalScreenThunk(Callback callback, int index) {
        this.kind = 4;
        this.payload = callback;
        this.index = index;
    }
}
