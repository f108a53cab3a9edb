package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CardEditorStateHandler implements Function2 {
    public final int n;
    public final AppState appState;
    public final Ed editor;
    public final int mode;

    public CardEditorStateHandler(AppState appState, Ed editor, int mode, int n) {
        this.n = n;
        this.appState = appState;
        this.editor = editor;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.n) {
            case 0:
                CardEditorKt.ProfileSec(appState, editor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(mode | 1)); return Unit.INSTANCE;
            default:
                CardEditorKt.GallerySec(appState, editor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(mode | 1)); return Unit.INSTANCE;
        }
    }
}
