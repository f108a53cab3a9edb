/*
 * Deferred Compose callback that redraws either the profile section (kind 0) or, for any other
 * kind, the gallery section. Each call passes the captured app state and editor, with the Composer
 * taken from the first invoke argument.
 */
package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CardEditorStateHandler implements Function2 {
    public final int kind;
    public final AppState appState;
    public final Ed editor;
    public final int changed;

    /**
     * The constructor takes changed before kind, and both are ints, so swapping them at a call
     * site would still compile.
     */
    public CardEditorStateHandler(AppState appState, Ed editor, int changed, int kind) {
        this.kind = kind;
        this.appState = appState;
        this.editor = editor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // The flags come from the captured changed value with its low bit set, not from
                // the second invoke argument.
                CardEditorKt.ProfileSec(appState, editor, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            default:
                CardEditorKt.GallerySec(appState, editor, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
        }
    }
}
