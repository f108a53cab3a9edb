package online.torrario.next;

/**
 * Two-argument composable bridge over three captures and a {@code changed}
 * bitmask; {@code kind} selects the element composable and how the captures are cast.
 */
public final class TextDataInvoker implements c3.e_2 {
    public final Object text;
    public final Object data;
    public final Object extra;
    public final int number;
    public final int kind; // synthetic dispatch

    /**
     * data must be a String for kinds 0, 1, 3 and 4 and an Ed for kind 2. Otherwise the cast in
     * invoke throws.
     */
    public TextDataInvoker(Object data, Object text, Object extra, int number, int kind) {
        this.kind = kind;
        this.data = data;
        this.text = text;
        this.extra = extra;
        this.number = number;
    }

    /**
     * The second parameter is typed String, so this overload cannot build kind 2, whose data is
     * cast to Ed.
     */
    public TextDataInvoker(Object text, String data, Object extra, int number, int kind) {
        this.kind = kind;
        this.text = text;
        this.data = data;
        this.extra = extra;
        this.number = number;
    }

    /**
     * Fixed kind 5. Here extra carries the AppState and text the c3.a_2 callback.
     */
    public TextDataInvoker(online.torrario.next.AppState extra, String data, c3.a_2 text, int number) {
        this.kind = 5;
        this.extra = extra;
        this.data = data;
        this.text = text;
        this.number = number;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                return BookingsKt.recomposeNoteDialog((String) data, (c3.a_2) text, (c3.c_2) extra, number, (K.m_2) composer, ((Integer) changed).intValue());
            case 1:
                return CardEditorKt.chipsRow((java.util.List) text, (String) data, (c3.c_2) extra, number, (K.m_2) composer, ((Integer) changed).intValue());
            case 2:
                return CardEditorKt.designSection((Ed) data, (org.json.JSONObject) text, (org.json.JSONObject) extra, number, (K.m_2) composer, ((Integer) changed).intValue());
            case 3:
                return PagesKt.infoSubEntry((java.util.List) text, (String) data, (String) extra, number, (K.m_2) composer, ((Integer) changed).intValue());
            case 4:
                return PagesKt.cardNameRowEntry((online.torrario.next.AppState) text, (String) data, (String) extra, number, (K.m_2) composer, ((Integer) changed).intValue());
            // Kind 5 and any unlisted value reach renameDialogContent, which casts extra to
            // AppState.
            default:
                return PagesKt.renameDialogContent((online.torrario.next.AppState) extra, (String) data, (c3.a_2) text, number, (K.m_2) composer, ((Integer) changed).intValue());
        }
    }
}
