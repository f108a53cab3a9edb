package online.torrario.next;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import org.json.JSONObject;

/**
 * Kind 0 builds the stats tab from four lists, an AppState and a JSONObject. Kind 1 handles a
 * picked Uri. The constructors only ever set kind to 0 or 1.
 */
public final class ChainCallback implements c3.c_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final AppState state;

    public final Object fifth;

    public ChainCallback(List first, List second, List third, List fourth, AppState state, JSONObject fifth) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.state = state;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 takes the default branch, which expects obj to be a Uri.
        switch (this.kind) {
            case 0:
                u.q_2 scope = (u.q_2) obj;
                List firstList = (List) this.first;
                List secondList = (List) this.second;
                List fourthList = (List) this.fourth;
                return PagesKt.statsTabContent(firstList, secondList, (List) this.third, fourthList, this.state, (JSONObject) this.fifth, scope);
            default:
                Uri uri = (Uri) obj;
                r3.d_2 listener = (r3.d_2) this.first;
                K.h0_2 thirdState = (K.h0_2) this.third;
                K.h0_2 fourthState = (K.h0_2) this.fourth;
                return PartnerKt.pagePickLambda(listener, this.state, (Context) this.second, thirdState, fourthState, (K.h0_2) this.fifth, uri);
        }
    }

    /**
     * Here first is the listener and second a Context, unlike kind 0, so the raw fields only make
     * sense together with kind.
     */
    public ChainCallback(r3.d_2 first, AppState state, Context second, K.h0_2 third, K.h0_2 fourth, K.h0_2 fifth) {
        this.kind = 1;
        this.first = first;
        this.state = state;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
