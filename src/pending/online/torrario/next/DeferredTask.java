package online.torrario.next;

import java.util.List;

/**
 * The types of list and state depend on kind. Kind 0 takes a List and an AppState, kind 1 a
 * Section and a K.h0_2, and other kinds a List and a K.h0_2.
 */
public final class DeferredTask implements c3.a_2 {
    public final int kind;
    public final int count;
    public final Object list;
    public final Object state;

    /**
     * The parameter order is list, count, state, kind.
     */
    public DeferredTask(Object list, int count, K.h0_2 state, int kind) {
        this.kind = kind;
        this.list = list;
        this.count = count;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppState appState = (AppState) this.state;
                return PagesKt$CardTab$1$1$6.openEditIfIncomplete(this.count, (List) this.list, appState);
            case 1:
                K.h0_2 videoState = (K.h0_2) this.state;
                return PagesKt$LearnSub$1$1$3.selectVideo((Section) this.list, this.count, videoState);
            default:
                K.h0_2 toolState = (K.h0_2) this.state;
                return ToolsKt$ToolScreen$3$1$1$3$1$1$1.selectTool((List) this.list, this.count, toolState);
        }
    }

    /**
     * Shortcut that always builds kind 0.
     */
    public DeferredTask(int count, List list, AppState state) {
        this.kind = 0;
        this.count = count;
        this.list = list;
        this.state = state;
    }
}
