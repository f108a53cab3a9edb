package online.torrario.next;

/**
 * Zero-argument callback over a coroutine scope, a JSON object and the app state —
 * the lead screen's mark-read and delete handlers.
 */
public final class JsonStateThunk implements c3.a_2 {
    public final int kind; // synthetic dispatch
    public final m3.v_2 context;
    public final org.json.JSONObject json;
    public final online.torrario.next.AppState state;

    /**
     * The mapping is reversed: this (json, state) order yields kind 1, the delete handler, while
     * the (state, json) order below yields kind 0.
     */
    public JsonStateThunk(m3.v_2 context, org.json.JSONObject json, online.torrario.next.AppState state) {
        this.kind = 1;
        this.context = context;
        this.json = json;
        this.state = state;
    }

    /**
     * The (state, json) order selects markLeadRead.
     */
    public JsonStateThunk(m3.v_2 context, online.torrario.next.AppState state, org.json.JSONObject json) {
        this.kind = 0;
        this.context = context;
        this.state = state;
        this.json = json;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return PagesKt$LeadsTab$1$1$3$1$2$1$4.markLeadRead(context, state, json);
            default:
                return PagesKt$LeadsTab$1$1$3$1$2$1$5.deleteLead(context, state, json);
        }
    }
}
