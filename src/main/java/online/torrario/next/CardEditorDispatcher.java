/*
 * Adapts one editor control's callback into a write on a card's JSONObject, with the handler
 * picked by an integer kind fixed at construction. invoke casts the incoming value to Boolean for
 * kinds 0 to 2, 12 and 13, and to String for the others. It then calls a booking-settings
 * companion setter, CardEditorKt.putField with a literal key, or a video setter, passing along the
 * stored json and editor. Every branch returns Unit.INSTANCE, the value a Unit-returning Function1
 * must produce.
 */
package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

/* Routes a single editor callback value to the matching section handler selected by kind. */
public final class CardEditorDispatcher implements Function1 {
    /**
     * Set once per instance, so several dispatchers can share the same json and editor and differ
     * only in kind.
     */
    public final int kind;
    public final JSONObject json;
    public final Ed editor;

    public CardEditorDispatcher(JSONObject json, Ed editor, int kind) {
        this.kind = kind;
        this.json = json;
        this.editor = editor;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The cast and unboxing assume the control sends a Boolean: a String here throws
                // ClassCastException, and null throws NullPointerException.
                boolean checked = ((Boolean) obj).booleanValue();
                CardEditorBookingSettings.Companion.setEnabled(this.json, this.editor, checked); return Unit.INSTANCE;
            }
            case 1: {
                boolean checked = ((Boolean) obj).booleanValue();
                CardEditorBookingSettings.Companion.setAuto(this.json, this.editor, checked); return Unit.INSTANCE;
            }
            case 2: {
                boolean checked = ((Boolean) obj).booleanValue();
                CardEditorBookingSettings.Companion.setPickService(this.json, this.editor, checked); return Unit.INSTANCE;
            }
            case 3: {
                // A String cast accepts null, so a null value reaches the setter unchanged instead
                // of failing here.
                String text = (String) obj;
                CardEditorBookingSettings.Companion.setDuration(this.json, this.editor, text); return Unit.INSTANCE;
            }
            case 4: {
                String text = (String) obj;
                CardEditorBookingSettings.Companion.setBuffer(this.json, this.editor, text); return Unit.INSTANCE;
            }
            case 5: {
                String text = (String) obj;
                CardEditorBookingSettings.Companion.setNotice(this.json, this.editor, text); return Unit.INSTANCE;
            }
            case 6: {
                String text = (String) obj;
                CardEditorBookingSettings.Companion.setWindow(this.json, this.editor, text); return Unit.INSTANCE;
            }
            case 7: {
                String text = (String) obj;
                CardEditorBookingSettings.Companion.setNote(this.json, this.editor, text); return Unit.INSTANCE;
            }
            case 8: {
                String text = (String) obj;
                // Kinds 8 to 13 fix the JSON key in this class, so changing a key string changes
                // where that control's value is stored.
                CardEditorKt.putField(this.json, this.editor, "caption", text); return Unit.INSTANCE;
            }
            case 9: {
                String text = (String) obj;
                CardEditorKt.putField(this.json, this.editor, "kind", text); return Unit.INSTANCE;
            }
            case 10: {
                String text = (String) obj;
                CardEditorKt.putField(this.json, this.editor, "start", text); return Unit.INSTANCE;
            }
            case 11: {
                String text = (String) obj;
                CardEditorKt.putField(this.json, this.editor, "end", text); return Unit.INSTANCE;
            }
            case 12: {
                boolean checked = ((Boolean) obj).booleanValue();
                // This passes a boolean rather than a String, so it relies on a putField form that
                // takes a boolean value.
                CardEditorKt.putField(this.json, this.editor, "popup", checked); return Unit.INSTANCE;
            }
            case 13: {
                boolean checked = ((Boolean) obj).booleanValue();
                CardEditorKt.putField(this.json, this.editor, "on", checked); return Unit.INSTANCE;
            }
            case 14: {
                String text = (String) obj;
                VideosSecContentKt.setVideoUrl(this.json, this.editor, text); return Unit.INSTANCE;
            }
            // Every kind outside 0 to 14, including negatives and 15 or more, lands here and goes
            // to the video title rather than failing. Renumbering a case changes which handler an
            // existing kind reaches.
            default: {
                String text = (String) obj;
                VideosSecContentKt.setVideoTitle(this.json, this.editor, text); return Unit.INSTANCE;
            }
        }
    }
}
