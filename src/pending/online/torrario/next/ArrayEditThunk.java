package online.torrario.next;

/**
 * Zero-argument callback over a JSON array and an {@code Ed}; {@code kind} selects
 * the handler both are forwarded to.
 */
public final class ArrayEditThunk implements c3.a_2 {
    public final int kind; // synthetic dispatch
    public final org.json.JSONArray array;
    public final Ed edit;

    /**
     * kind sits between array and edit here rather than last as in the sibling thunks, so callers
     * must keep this order.
     */
    public ArrayEditThunk(org.json.JSONArray array, int kind, Ed edit) {
        this.kind = kind;
        this.array = array;
        this.edit = edit;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CardEditorKt$VideosSec$1.addVideo(array, edit);
            // Any kind other than 0 refreshes the list editor.
            default:
                return CardEditorKt.listEditorRefresh(array, edit);
        }
    }
}
