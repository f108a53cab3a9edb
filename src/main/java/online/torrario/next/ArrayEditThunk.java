package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback over a JSON array and an {@code Ed}; {@code kind} selects
 * the handler both are forwarded to.
 */
public final class ArrayEditThunk implements Function0 {
    public final int kind; // selects handler
    public final org.json.JSONArray array;
    public final Ed editor;

    /**
     * kind sits between array and editor here rather than last as in the sibling thunks, so callers
     * must keep this order.
     */
    public ArrayEditThunk(org.json.JSONArray array, int kind, Ed editor) {
        this.kind = kind;
        this.array = array;
        this.editor = editor;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                VideosSecContentKt.addVideo(array, editor); return Unit.INSTANCE;
            // Any kind other than 0 adds an empty entry to the list editor.
            default:
                array.put(new org.json.JSONObject()); editor.touch(); return Unit.INSTANCE;
        }
    }
}
