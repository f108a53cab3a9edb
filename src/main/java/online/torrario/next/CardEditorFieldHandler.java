package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * n selects offers (0), links (1) or, for any other value, the booking item; card and mode are
 * passed through. The constructor takes mode before n.
 */
public final class CardEditorFieldHandler implements Function2 {

    public final int n;
    public final AppState appState;
    public final Ed editor;
    public final JSONObject card;
    public final int mode;

    public CardEditorFieldHandler(AppState appState, Ed editor, JSONObject card, int mode, int n) {
        this.n = n;
        this.appState = appState;
        this.editor = editor;
        this.card = card;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.n) {
            case 0:
                CardEditorKt.OffersSec(editor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(mode | 1)); return Unit.INSTANCE;
            case 1:
                CardEditorKt.LinksSec(editor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(mode | 1)); return Unit.INSTANCE;
            default:
                CardEditorKt.BookingSec(editor, card, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(mode | 1)); return Unit.INSTANCE;
        }
    }
}
