package online.torrario.next;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

/**
 * Two confirmed deletes share the same six captured values. Index 0 deletes an automation, and any
 * other value deletes a referral invite.
 */
public final class CustomerSupplier implements Function0 {
    // Selects which action invoke() runs.
    public final int index;
    public final CoroutineScope session;
    public final MutableState firstState;
    public final JSONObject json;
    public final AppState appState;
    public final MutableIntState reloadState;
    public final MutableState secondState;

    public CustomerSupplier(CoroutineScope session, MutableState firstState, JSONObject json, AppState appState, MutableIntState reloadState, MutableState secondState, int index) {
        this.index = index;
        this.session = session;
        this.firstState = firstState;
        this.json = json;
        this.appState = appState;
        this.reloadState = reloadState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return CustomerKt.confirmDeleteAuto(this.session, this.firstState, this.json, this.appState, this.reloadState, this.secondState);
            // Every nonzero index, negatives included, lands here.
            default:
                return CustomerKt.confirmDeleteInvite(this.session, this.firstState, this.json, this.appState, this.reloadState, this.secondState);
        }
    }
}
