/*
 * Wraps one of two delete confirmations as a no-argument callback. invoke picks the function by
 * index and returns whatever that function returns.
 */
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
    /**
     * The same scope, message, reloadState and delete are passed to both delete functions in the
     * same order.
     */
    public final CoroutineScope scope;
    public final MutableState message;
    public final JSONObject item;
    public final AppState appState;
    public final MutableIntState reloadState;
    public final MutableState delete;

    /**
     * index is the last parameter, and item is the JSONObject handed to whichever delete runs.
     */
    public CustomerSupplier(CoroutineScope scope, MutableState message, JSONObject item, AppState appState, MutableIntState reloadState, MutableState delete, int index) {
        this.index = index;
        this.scope = scope;
        this.message = message;
        this.item = item;
        this.appState = appState;
        this.reloadState = reloadState;
        this.delete = delete;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return CustomerKt.confirmDeleteAuto(this.scope, this.message, this.item, this.appState, this.reloadState, this.delete);
            // Every index except 0 runs confirmDeleteInvite, including negatives and values of 2
            // or more, so index 1 and index 7 behave the same.
            default:
                return CustomerKt.confirmDeleteInvite(this.scope, this.message, this.item, this.appState, this.reloadState, this.delete);
        }
    }
}
