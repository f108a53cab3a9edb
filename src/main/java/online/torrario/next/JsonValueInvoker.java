package online.torrario.next;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback that forwards a captured JSON object and its argument
 * to the handler selected by {@code kind}.
 */
public final class JsonValueInvoker implements Function1 {
    public final int kind; // selects handler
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
                // LazyListScope, so callers must pair kind with the right argument type.
                return new Pair(value, json.optString((String) value));
            case 1:
                return json.optString((String) value, "");
            case 2:
                return json.optString((String) value, "");
            default:
                PagesKt.ratesListContent(json, (LazyListScope) value); return Unit.INSTANCE;
        }
    }
}
