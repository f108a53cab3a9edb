package online.torrario.next;

import kotlin.Unit;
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
    public final Object invoke(Object value) {
        // Mode 0 is a list item's field and every other mode value a plain field; both write the
        // field's key.
        switch (mode) {
            case 0:
                CardEditorKt.putField(card, editor, field.getKey(), (String) value); return Unit.INSTANCE;
            default:
                CardEditorKt.putField(card, editor, field.getKey(), (String) value); return Unit.INSTANCE;
        }
    }
}
