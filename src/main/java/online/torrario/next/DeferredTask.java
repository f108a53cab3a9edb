package online.torrario.next;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * The types of list and state depend on kind. Kind 0 takes a List and an AppState, kind 1 a
 * Section and a MutableState, and other kinds a List and a MutableState.
 */
public final class DeferredTask implements Function0 {
    public final int kind;
    public final int index;
    public final Object list;
    public final Object state;

    /**
     * The parameter order is list, index, state, kind.
     */
    public DeferredTask(Object list, int index, MutableState state, int kind) {
        this.kind = kind;
        this.list = list;
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppState appState = (AppState) this.state;
                if (this.index < ((List) this.list).size()) appState.setOverlay("edit"); return Unit.INSTANCE;
            case 1:
                MutableState videoState = (MutableState) this.state;
                videoState.setValue(((Section) this.list).getVideos().get(this.index)); return Unit.INSTANCE;
            default:
                MutableState toolState = (MutableState) this.state;
                toolState.setValue(((List) this.list).get(this.index)); return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut that always builds kind 0.
     */
    public DeferredTask(int index, List list, AppState state) {
        this.kind = 0;
        this.index = index;
        this.list = list;
        this.state = state;
    }
}
