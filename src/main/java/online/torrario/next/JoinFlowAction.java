package online.torrario.next;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Ten MutableState stores are captured: first holds business, then ownerName, email, phone, city, agree,
 * selectedPlanId, existingEmail and statusMessage, and tenth holds success.
 */
public final class JoinFlowAction implements Function0 {
    public final CoroutineScope api;
    public final AppState state;
    public final Function0 action;
    public final MutableState first, second, third, fourth, fifth, sixth, seventh, eighth, ninth;
    public final MutableState tenth;
    public final MutableIntState callback;
    public JoinFlowAction(
            CoroutineScope api,
            AppState state,
            Function0 action,
            MutableState business,
            MutableState ownerName,
            MutableState email,
            MutableState phone,
            MutableState city,
            MutableState agree,
            MutableState selectedPlanId,
            MutableState existingEmail,
            MutableState statusMessage,
            MutableState success,
            MutableIntState callback
    ) {
        this.api = api;
        this.state = state;
        this.action = action;
        this.first = business;
        this.second = ownerName;
        this.third = email;
        this.fourth = phone;
        this.fifth = city;
        this.sixth = agree;
        this.seventh = selectedPlanId;
        this.eighth = existingEmail;
        this.ninth = statusMessage;
        this.tenth = success;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // They are passed in capture order. Since all share one type, submitJoin's parameter order
        // must match exactly or the values land in the wrong fields.
        return JoinKt.submitJoin(
            api, state, action, first, second, third, fourth, fifth,
            sixth, seventh, eighth, ninth, tenth, callback
        );
    }
}
