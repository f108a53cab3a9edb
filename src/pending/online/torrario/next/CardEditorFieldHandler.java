package online.torrario.next;

import androidx.compose.runtime.Composer;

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
                return CardEditorKt.offersSection(appState, editor, card, mode, (Composer) obj, ((Number) obj2).intValue());
            case 1:
                return CardEditorKt.linksSection(appState, editor, card, mode, (Composer) obj, ((Number) obj2).intValue());
            default:
                return CardEditorKt.bookingSectionItem$lambda$0(appState, editor, card, mode, (Composer) obj, ((Number) obj2).intValue());
        }
    }
}
