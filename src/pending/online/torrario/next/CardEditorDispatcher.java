package online.torrario.next;

import org.json.JSONObject;

/* Routes a single editor callback value to the matching section handler selected by kind. */
public final class CardEditorDispatcher implements c3.c_2 {
    public final int kind;
    public final JSONObject json;
    public final Ed editor;

    /**
     * Parameter order is json, editor, kind, with kind last, unlike the field order.
     */
    public CardEditorDispatcher(JSONObject json, Ed editor, int kind) {
        this.kind = kind;
        this.json = json;
        this.editor = editor;
    }

    /**
     * The kind fixed at construction picks the handler. For kinds 0, 1, 2, 12 and 13 the value
     * must be a Boolean; a null value then throws NullPointerException on unboxing. For all other
     * kinds it must be a String, and null passes the cast. A value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                boolean checked = ((Boolean) obj).booleanValue();
                return CardEditorKt$BookingSec$1.f(this.json, this.editor, checked);
            }
            case 1: {
                boolean checked = ((Boolean) obj).booleanValue();
                return CardEditorKt$BookingSec$1.c(this.json, this.editor, checked);
            }
            case 2: {
                boolean checked = ((Boolean) obj).booleanValue();
                return CardEditorKt$BookingSec$1.g(this.json, this.editor, checked);
            }
            case 3: {
                String text = (String) obj;
                return CardEditorKt$BookingSec$1.a(this.json, this.editor, text);
            }
            case 4: {
                String text = (String) obj;
                return CardEditorKt$BookingSec$1.d(this.json, this.editor, text);
            }
            case 5: {
                String text = (String) obj;
                return CardEditorKt$BookingSec$1.h(this.json, this.editor, text);
            }
            case 6: {
                String text = (String) obj;
                return CardEditorKt$BookingSec$1.b(this.json, this.editor, text);
            }
            case 7: {
                String text = (String) obj;
                return CardEditorKt$BookingSec$1.e(this.json, this.editor, text);
            }
            case 8: {
                String text = (String) obj;
                return CardEditorKt$GallerySec$1.b(this.json, this.editor, text);
            }
            case 9: {
                String text = (String) obj;
                return CardEditorKt$OffersSec$1$1.a(this.json, this.editor, text);
            }
            case 10: {
                String text = (String) obj;
                return CardEditorKt$OffersSec$1$1.b(this.json, this.editor, text);
            }
            case 11: {
                String text = (String) obj;
                return CardEditorKt$OffersSec$1$1.d(this.json, this.editor, text);
            }
            case 12: {
                boolean checked = ((Boolean) obj).booleanValue();
                return CardEditorKt$OffersSec$1$1.c(this.json, this.editor, checked);
            }
            case 13: {
                boolean checked = ((Boolean) obj).booleanValue();
                return CardEditorKt$OffersSec$1$1.e(this.json, this.editor, checked);
            }
            case 14: {
                String text = (String) obj;
                return CardEditorKt$VideosSec$1.a(this.json, this.editor, text);
            }
            // Every kind outside 0 to 14, including negatives and 15 or more, lands here and goes
            // to VideosSec b rather than failing. Renumbering a case changes which handler an
            // existing kind reaches.
            default: {
                String text = (String) obj;
                return CardEditorKt$VideosSec$1.b(this.json, this.editor, text);
            }
        }
    }
}
