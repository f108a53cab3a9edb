package online.torrario.next;

/**
 * Two-argument composable bridge over six captures — {@code (AppState, String,
 * JSONObject, ...)} for {@code kind 0}, {@code (String, String, String, ...)}
 * otherwise.
 */
public final class TextPairInvoker implements c3.e_2 {
    /**
     * first and second are typed Object because their types depend on kind; the constructor used
     * is what makes the casts in invoke hold.
     */
    public final String text;
    public final Object first;
    public final Object second;
    public final c3.a_2 source;
    /**
     * extra holds a c3.c_2 for kind 0 and a c3.a_2 for kind 1, and invoke casts it back
     * accordingly.
     */
    public final Q2.c_2 extra;
    public final int number;
    public final int kind; // synthetic dispatch

    public TextPairInvoker(online.torrario.next.AppState first, String text, org.json.JSONObject second, c3.a_2 source, c3.c_2 extra, int number) {
        this.kind = 0;
        this.first = first;
        this.text = text;
        this.second = second;
        this.source = source;
        this.extra = extra;
        this.number = number;
    }

    public TextPairInvoker(String text, String first, String second, c3.a_2 source, c3.a_2 extra, int number) {
        this.kind = 1;
        this.text = text;
        this.first = first;
        this.second = second;
        this.source = source;
        this.extra = extra;
        this.number = number;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                // changed arrives boxed as an Integer and is unboxed here, so a null throws before
                // the composable runs.
                return BookingsKt.recomposeSlotDialog((online.torrario.next.AppState) first, text, (org.json.JSONObject) second, source, (c3.c_2) extra, number, (K.m_2) composer, ((Integer) changed).intValue());
            default:
                return PartnerKt.confirmDialogComposable(text, (String) first, (String) second, source, (c3.a_2) extra, number, (K.m_2) composer, ((Integer) changed).intValue());
        }
    }
}
