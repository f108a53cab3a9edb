package online.torrario.next;

/**
 * Zero-argument callback over a JSON array, an index into it and an {@code Ed};
 * {@code kind} selects the handler the captures are forwarded to.
 */
public final class ArrayItemThunk implements c3.a_2 {
    public final int kind; // synthetic dispatch
    public final org.json.JSONArray array;
    public final int index;
    public final Ed item;

    /**
     * Nothing here checks index against the array's length; the handler receives it unchanged.
     */
    public ArrayItemThunk(org.json.JSONArray array, int index, Ed item, int kind) {
        this.kind = kind;
        this.array = array;
        this.index = index;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CardEditorKt$GallerySec$1.removeGalleryImage(array, index, item);
            case 1:
                return CardEditorKt$VideosSec$1.removeVideo(array, index, item);
            case 2:
                return CardEditorKt.listEditorItemAction(array, index, item);
            // Kind 3 and any other value delete through deleteListItem.
            default:
                return CardEditorKt.deleteListItem(array, index, item);
        }
    }
}
