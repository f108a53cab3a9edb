package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Single callback class for two array edits, chosen by constructor. kind 0 carries a JSONObject
 * and kind 1 a String in value, so the casts in invoke always match.
 */
public final class JsonArrayItemAction implements Function0 {
    public final JSONArray array;
    public final Object value;
    public final int index;
    public final Ed editor;
    public final int kind;

    public JsonArrayItemAction(JSONArray array, int index, JSONObject item, Ed editor) {
        kind = 0;
        this.array = array;
        this.index = index;
        value = item;
        this.editor = editor;
    }

    public JsonArrayItemAction(JSONArray array, int index, Ed editor, String key) {
        kind = 1;
        this.array = array;
        this.index = index;
        this.editor = editor;
        value = key;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 takes the string path.
        switch (kind) {
            case 0:
                CardEditorBookingDaysOff.Companion.removeDayOff(array, index, (JSONObject) value, editor); return Unit.INSTANCE;
            default:
                CardEditorKt.removeAt(editor, (String) value, index); return Unit.INSTANCE;
        }
    }
}
