package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback over a JSON array, an index into it and an {@code Ed};
 * {@code kind} selects the handler the captures are forwarded to.
 */
public final class ArrayItemThunk implements Function0 {
    public final int kind; // selects handler
    public final org.json.JSONArray array;
    public final int index;
    public final Ed editor;

    /**
     * Nothing here checks index against the array's length; the handler receives it unchanged.
     */
    public ArrayItemThunk(org.json.JSONArray array, int index, Ed editor, int kind) {
        this.kind = kind;
        this.array = array;
        this.index = index;
        this.editor = editor;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                CardEditorKt.removeAt(editor, "gallery", index); return Unit.INSTANCE;
            case 1:
                VideosSecContentKt.removeVideo(array, index, editor); return Unit.INSTANCE;
            case 2:
                CardEditorKt.removeAt(editor, "offers", index); return Unit.INSTANCE;
            // Kind 3 and any other value delete the entry at index from the array.
            default:
                array.remove(index); editor.touch(); return Unit.INSTANCE;
        }
    }
}
