package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

/* Routes an edited string for a given key to the matching section handler selected by kind. */
public final class CardEditorKeyedDispatcher implements Function1 {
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
        String text = (String) obj;
        switch (this.kind) {
            case 0:
                CardEditorBookingHours.Companion.updateDay(this.json, this.key, this.editor, text); return Unit.INSTANCE;
            case 1:
                CardEditorBookingHours.Companion.updateDay(this.json, this.key, this.editor, text); return Unit.INSTANCE;
            // Any kind other than 0 or 1, not just 2, writes a link.
            default:
                CardEditorKt.putField(this.json, this.editor, this.key, text); return Unit.INSTANCE;
        }
    }
}
