package online.torrario.next;

/**
 * Single-argument callback that forwards a captured JSON object and its argument
 * to the handler selected by {@code kind}.
 */
public final class JsonValueInvoker implements c3.c_2 {
    public final int kind; // synthetic dispatch
    public final org.json.JSONObject json;

    public JsonValueInvoker(int kind, org.json.JSONObject json) {
        this.kind = kind;
        this.json = json;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // Kinds 0 to 2 cast the argument to String and only the default branch expects a
                // u.q_2, so callers must pair kind with the right argument type.
                return CardEditorKt$HoursSec$2.readChoice(json, (String) value);
            case 1:
                return CardEditorKt.offerSection(json, (String) value);
            case 2:
                return CardEditorKt.linksSection(json, (String) value);
            default:
                return PagesKt.ratesListContent(json, (u.q_2) value);
        }
    }
}
