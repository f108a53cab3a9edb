package online.torrario.next;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Single callback class for two array edits, chosen by constructor. kind 0 carries a JSONObject
 * and kind 1 a String in $var, so the casts in invoke always match.
 */
public final class JsonArrayItemAction implements c3.a_2 {
    public final JSONArray $array;
    public final Object $var;
    public final int $index;
    public final Ed editor;
    public final int kind;

    public JsonArrayItemAction(JSONArray array, int index, JSONObject item, Ed ed) {
        kind = 0;
        $array = array;
        $index = index;
        $var = item;
        editor = ed;
    }

    public JsonArrayItemAction(JSONArray array, int index, Ed ed, String s) {
        kind = 1;
        $array = array;
        $index = index;
        editor = ed;
        $var = s;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 takes the string path.
        switch (kind) {
            case 0:
                return CardEditorKt$BookingSec$3.onArrayObjectChange($array, $index, (JSONObject) $var, editor);
            default:
                return CardEditorKt.onArrayStringChange($array, $index, editor, (String) $var);
        }
    }
}
