package online.torrario.next;

import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import org.json.JSONObject;

/**
 * Constructor names map onto the generic fields: error goes to first, inFlight to second, saved to
 * third and name to fourth.
 */
public final class PartnerSaveLambda implements Function1 {
    public final Context context;
    public final JSONObject profile;
    public final CoroutineScope config;
    public final MutableState first, second, third, fourth;
    public final String label;
    public final boolean enabled;
    public final AppState state;
    public PartnerSaveLambda(
            JSONObject profile,
            boolean enabled,
            MutableState error,
            MutableState inFlight,
            MutableState saved,
            MutableState name,
            String label,
            CoroutineScope config,
            AppState state,
            Context context
    ) {
        this.profile = profile;
        this.enabled = enabled;
        first = error;
        second = inFlight;
        third = saved;
        fourth = name;
        this.label = label;
        this.config = config;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1) {
        LazyListScope p1c = (LazyListScope) p1;
        CoroutineScope config = this.config;
        AppState state = this.state;
        // The stores are forwarded as first to fourth, in constructor order, and p1 must be a
        // LazyListScope or the cast throws.
        PartnerKt.marketingListContent(profile, enabled, first, second, third, fourth, label, config, state, context, p1c);
        return Unit.INSTANCE;
    }
}
