package online.torrario.next;

/**
 * Zero-argument callback over a coroutine scope, the app state, a JSON object and a
 * {@code K.f0_2}; {@code kind} selects the handler the captures are forwarded to.
 */
public final class ZeroArgJsonThunk implements c3.a_2 {
    public final int kind; // synthetic dispatch
    public final m3.v_2 context;
    public final online.torrario.next.AppState state;
    public final org.json.JSONObject json;
    public final K.f0_2 callback;

    /**
     * Parameter order alone fixes kind here; (json, state) gives kind 0, so swapping those two
     * arguments at a call site changes which handler runs.
     */
    public ZeroArgJsonThunk(m3.v_2 context, org.json.JSONObject json, online.torrario.next.AppState state, K.f0_2 callback) {
        this.kind = 0;
        this.context = context;
        this.json = json;
        this.state = state;
        this.callback = callback;
    }

    /**
     * The (state, json) order gives kind 1, which routes invoke to the tool action instead of the
     * device delete.
     */
    public ZeroArgJsonThunk(m3.v_2 context, online.torrario.next.AppState state, org.json.JSONObject json, K.f0_2 callback) {
        this.kind = 1;
        this.context = context;
        this.state = state;
        this.json = json;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return PagesKt$DevicesSub$2$1$3.launchDeleteDevice(context, state, json, callback);
            // Every kind other than 0 lands here, so only the two constructor values are expected.
            default:
                return ToolsKt$ToolScreen$3$1$1$6.launchToolAction(context, state, json, callback);
        }
    }
}
