package online.torrario.next;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * One-argument callback for card field edits. The incoming value is cast to String, so any other
 * type throws ClassCastException.
 */
public final class CardFieldHandler implements Function1 {

    public final int mode;
    public final JSONObject card;
    public final Fld field;
    public final Ed editor;

    public CardFieldHandler(JSONObject card, Fld field, Ed editor, int mode) {
        this.mode = mode;
        this.card = card;
        this.field = field;
        this.editor = editor;
    }

    @Override
    public final Object invoke(Object p1) {
        // Mode 0 goes to the list-item handler; every other mode value, not only 1, goes to the
        // plain field handler.
        switch (mode) {
            case 0:
                return CardEditorKt.listEditorItemChanged(card, field, editor, (String) p1);
            default:
                return CardEditorKt.fieldValueChanged(card, field, editor, (String) p1);
        }
    }
}
