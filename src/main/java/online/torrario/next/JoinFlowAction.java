/*
 * Defers the join form's submission. The constructor captures a coroutine scope, the app state, a
 * keyboard-hiding callback, ten MutableState holders and one MutableIntState. Each invoke forwards
 * all of them unchanged to JoinKt.submitJoin and returns its result. The holders themselves are
 * passed, not their contents, so submitJoin sees whatever the form holds at call time. Nothing is
 * read or checked here.
 */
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
    public final CoroutineScope scope;
    public final AppState state;
    public final Function0 hideKeyboard;
    public final MutableState business, ownerName, email, phone, city, agree, selectedPlanId, existingEmail, statusMessage;
    public final MutableState success;
    /**
     * The one int-valued holder, typed apart from the others, so it cannot be swapped with a
     * MutableState argument by mistake.
     */
    public final MutableIntState badField;
    public JoinFlowAction(
            CoroutineScope scope,
            AppState state,
            Function0 hideKeyboard,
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
            MutableIntState badField
    ) {
        this.scope = scope;
        this.state = state;
        this.hideKeyboard = hideKeyboard;
        this.business = business;
        this.ownerName = ownerName;
        this.email = email;
        this.phone = phone;
        this.city = city;
        this.agree = agree;
        this.selectedPlanId = selectedPlanId;
        this.existingEmail = existingEmail;
        this.statusMessage = statusMessage;
        this.success = success;
        this.badField = badField;
    }

    @Override
    public final Object invoke() {
        // The order here must match submitJoin's parameters. Eleven of the arguments are
        // MutableState, so swapping two of them would still compile but feed the wrong field.
        return JoinKt.submitJoin(
            scope, state, hideKeyboard, business, ownerName, email, phone, city,
            agree, selectedPlanId, existingEmail, statusMessage, success, badField
        );
    }
}
