package online.torrario.next;

import android.content.Context;

import org.json.JSONObject;

/**
 * Constructor names map onto the generic fields: error goes to first, inFlight to second, saved to
 * third and name to fourth.
 */
public final class PartnerSaveLambda implements c3.c_2 {
    public final Context context;
    public final JSONObject profile;
    public final r3.d_2 config;
    public final K.h0_2 first, second, third, fourth;
    public final String label;
    public final boolean enabled;
    public final AppState state;
    public PartnerSaveLambda(
            JSONObject profile,
            boolean enabled,
            K.h0_2 error,
            K.h0_2 inFlight,
            K.h0_2 saved,
            K.h0_2 name,
            String label,
            r3.d_2 config,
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
        u.q_2 p1c = (u.q_2) p1;
        r3.d_2 config = this.config;
        AppState state = this.state;
        // The stores are forwarded as first to fourth, in constructor order, and p1 must be a
        // u.q_2 or the cast throws.
        return PartnerKt.marketingContentLambda(profile, enabled, first, second, third, fourth, label, config, state, context, p1c);
    }
}
