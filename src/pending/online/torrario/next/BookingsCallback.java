package online.torrario.next;

import android.content.Context;

import java.util.List;

/**
 * Holds everything buildBookingsList needs so it can run later with a single argument. The stored
 * fields are forwarded unchanged and in declaration order.
 */
public final class BookingsCallback implements c3.c_2 {
    public final List items;
    public final K.h0_2 firstState;
    public final K.h0_2 secondState;
    public final K.h0_2 thirdState;
    public final K.h0_2 fourthState;
    public final r3.d_2 session;
    public final AppState appState;
    public final Context context;
    public final K.h0_2 fifthState;
    public final K.h0_2 sixthState;
    public final K.f0_2 reloadState;
    public final K.h0_2 seventhState;

    public BookingsCallback(List items, K.h0_2 firstState, K.h0_2 secondState, K.h0_2 thirdState, K.h0_2 fourthState, r3.d_2 session, AppState appState, Context context, K.h0_2 fifthState, K.h0_2 sixthState, K.f0_2 reloadState, K.h0_2 seventhState) {
        this.items = items;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.session = session;
        this.appState = appState;
        this.context = context;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.reloadState = reloadState;
        this.seventhState = seventhState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to u.q_2, so any other type throws ClassCastException here, before
        // buildBookingsList runs.
        return BookingsKt.buildBookingsList(this.items, this.firstState, this.secondState, this.thirdState, this.fourthState, this.session, this.appState, this.context, this.fifthState, this.sixthState, this.reloadState, this.seventhState, (u.q_2) obj);
    }
}
