package online.torrario.next;

import android.content.Context;
import android.net.Uri;

/**
 * Binds the upload call to its screen state so it can be invoked with only the Uri.
 */
public final class PartnerUriCallback implements c3.c_2 {
    public final r3.d_2 session;
    public final K.h0_2 firstState;
    public final Context context;
    public final AppState appState;
    public final K.h0_2 secondState;
    public final K.h0_2 thirdState;
    public final K.h0_2 fourthState;
    public final K.h0_2 fifthState;

    public PartnerUriCallback(r3.d_2 session, K.h0_2 firstState, Context context, AppState appState, K.h0_2 secondState, K.h0_2 thirdState, K.h0_2 fourthState, K.h0_2 fifthState) {
        this.session = session;
        this.firstState = firstState;
        this.context = context;
        this.appState = appState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument passes the cast and is forwarded as null.
        return PartnerKt.PartnerMarketingScreen$lambda$9$uploadUri(this.session, this.firstState, this.context, this.appState, this.secondState, this.thirdState, this.fourthState, this.fifthState, (Uri) obj);
    }
}
