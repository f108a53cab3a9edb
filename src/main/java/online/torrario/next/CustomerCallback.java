package online.torrario.next;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import org.json.JSONObject;

/**
 * Defers customerDetailItems until its LazyListScope argument is available. All other arguments are fixed
 * at construction and forwarded in declaration order.
 */
public final class CustomerCallback implements Function1 {
    public final JSONObject json;
    public final AppState appState;
    public final String text;
    public final Context context;
    public final CoroutineScope session;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableIntState reloadState;
    public final MutableState fifthState;

    public CustomerCallback(JSONObject json, AppState appState, String text, Context context, CoroutineScope session, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableIntState reloadState, MutableState fifthState) {
        this.json = json;
        this.appState = appState;
        this.text = text;
        this.context = context;
        this.session = session;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.reloadState = reloadState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a LazyListScope fails the cast with ClassCastException before
        // customerDetailItems runs.
        CustomerKt.customerDetailItems(this.json, this.appState, this.text, this.context, this.session, this.firstState, this.secondState, this.thirdState, this.fourthState, this.reloadState, this.fifthState, (LazyListScope) obj);
        return Unit.INSTANCE;
    }
}
