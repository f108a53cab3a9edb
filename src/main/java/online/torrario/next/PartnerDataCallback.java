package online.torrario.next;

import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import org.json.JSONObject;

/**
 * Forwards five JSONObjects and seven state holders to incomeListContent. Because the same types
 * repeat, a reordered argument still compiles, so the constructor and invoke must keep
 * incomeListContent's parameter order.
 */
public final class PartnerDataCallback implements Function1 {
    public final JSONObject firstJson;
    public final JSONObject secondJson;
    public final JSONObject thirdJson;
    public final JSONObject fourthJson;
    public final AppState appState;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;
    public final JSONObject fifthJson;
    public final Context context;

    public PartnerDataCallback(JSONObject firstJson, JSONObject secondJson, JSONObject thirdJson, JSONObject fourthJson, AppState appState, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState, JSONObject fifthJson, Context context) {
        this.firstJson = firstJson;
        this.secondJson = secondJson;
        this.thirdJson = thirdJson;
        this.fourthJson = fourthJson;
        this.appState = appState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.fifthJson = fifthJson;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // fifthJson sits after the state holders, not with the other JSON values, and is forwarded
        // in that position.
        PartnerKt.incomeListContent(this.firstJson, this.secondJson, this.thirdJson, this.fourthJson, this.appState, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.fifthJson, this.context, (LazyListScope) obj);
        return Unit.INSTANCE;
    }
}
