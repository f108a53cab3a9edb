package online.torrario.next;

import org.json.JSONObject;

/* Routes an edited string for a given key to the matching section handler selected by kind. */
public final class CardEditorKeyedDispatcher implements c3.c_2 {
    public final int kind;
    public final JSONObject json;
    public final String key;
    public final Ed editor;

    public CardEditorKeyedDispatcher(JSONObject json, String key, Ed editor, int kind) {
        this.kind = kind;
        this.json = json;
        this.key = key;
        this.editor = editor;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so every kind needs a String; null passes through.
        String str = (String) obj;
        switch (this.kind) {
            case 0:
                return CardEditorKt$BookingSec$2.a(this.json, this.key, this.editor, str);
            case 1:
                return CardEditorKt$HoursSec$1.a(this.json, this.key, this.editor, str);
            // Any kind other than 0 or 1, not just 2, reaches LinksSec.
            default:
                return CardEditorKt$LinksSec$1.a(this.json, this.key, this.editor, str);
        }
    }
}
