package online.torrario.next;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Zero-argument callback over a coroutine scope, the app state, a JSON object and a
 * {@code MutableIntState}; {@code kind} selects the handler the captures are forwarded to.
 */
public final class ZeroArgJsonThunk implements Function0 {
    public final int kind; // call selector
    public final CoroutineScope scope;
    public final online.torrario.next.AppState state;
    public final org.json.JSONObject json;
    public final MutableIntState reload;

    /**
     * Parameter order alone fixes kind here; (json, state) gives kind 0, so swapping those two
     * arguments at a call site changes which handler runs.
     */
    public ZeroArgJsonThunk(CoroutineScope scope, org.json.JSONObject json, online.torrario.next.AppState state, MutableIntState reload) {
        this.kind = 0;
        this.scope = scope;
        this.json = json;
        this.state = state;
        this.reload = reload;
    }

    /**
     * The (state, json) order gives kind 1, which routes invoke to the tool action instead of the
     * device delete.
     */
    public ZeroArgJsonThunk(CoroutineScope scope, online.torrario.next.AppState state, org.json.JSONObject json, MutableIntState reload) {
        this.kind = 1;
        this.scope = scope;
        this.state = state;
        this.json = json;
        this.reload = reload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                DeleteDeviceKt.launchDeleteDevice(scope, state, json, reload); return Unit.INSTANCE;
            // Every kind other than 0 lands here, so only the two constructor values are expected.
            default:
                ToolsKt.launchClaimReward(scope, state, json, reload); return Unit.INSTANCE;
        }
    }
}
