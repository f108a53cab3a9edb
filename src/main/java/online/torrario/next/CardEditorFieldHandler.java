/*
 * Deferred Compose callback that redraws one card editor section with the captured editor when
 * invoked. The Composer arrives as the first invoke argument, and the sections are the offers, the
 * links or the booking item.
 */
package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * kind selects offers (0), links (1) or, for any other value, the booking item; card and changed are
 * passed through. The constructor takes changed before kind.
 */
public final class CardEditorFieldHandler implements Function2 {

    public final int kind;
    public final AppState appState;
    public final Ed editor;
    public final JSONObject card;
    public final int changed;

    /**
     * The appState argument is stored, but the section call made in invoke does not receive it.
     */
    public CardEditorFieldHandler(AppState appState, Ed editor, JSONObject card, int changed, int kind) {
        this.kind = kind;
        this.appState = appState;
        this.editor = editor;
        this.card = card;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // changed | 1 sets the lowest flag bit before updateChangedFlags, so the flags
                // come from the captured changed value and not from the second invoke argument.
                CardEditorKt.OffersSec(editor, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 1:
                CardEditorKt.LinksSec(editor, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            default:
                // Only the booking section receives the captured card in addition to the editor.
                CardEditorKt.BookingSec(editor, card, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
        }
    }
}
