package online.torrario.next;

import android.content.Context;

import org.json.JSONObject;

/**
 * Forwards five JSONObjects and seven state holders to partnerDataItems. Because the same types
 * repeat, a reordered argument still compiles, so the constructor and invoke must keep
 * partnerDataItems's parameter order.
 */
public final class PartnerDataCallback implements c3.c_2 {
    public final JSONObject firstJson;
    public final JSONObject secondJson;
    public final JSONObject thirdJson;
    public final JSONObject fourthJson;
    public final AppState appState;
    public final K.h0_2 firstState;
    public final K.h0_2 secondState;
    public final K.h0_2 thirdState;
    public final K.h0_2 fourthState;
    public final K.h0_2 fifthState;
    public final K.h0_2 sixthState;
    public final K.h0_2 seventhState;
    public final JSONObject fifthJson;
    public final Context context;

    public PartnerDataCallback(JSONObject firstJson, JSONObject secondJson, JSONObject thirdJson, JSONObject fourthJson, AppState appState, K.h0_2 firstState, K.h0_2 secondState, K.h0_2 thirdState, K.h0_2 fourthState, K.h0_2 fifthState, K.h0_2 sixthState, K.h0_2 seventhState, JSONObject fifthJson, Context context) {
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
        return PartnerKt.partnerDataItems(this.firstJson, this.secondJson, this.thirdJson, this.fourthJson, this.appState, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.fifthJson, this.context, (u.q_2) obj);
    }
}
