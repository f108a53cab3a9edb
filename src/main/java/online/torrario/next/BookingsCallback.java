package online.torrario.next;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.util.List;

/**
 * Holds everything buildBookingsList needs so it can run later with a single argument. The stored
 * fields are forwarded unchanged and in declaration order.
 */
public final class BookingsCallback implements Function1 {
    public final List items;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final CoroutineScope session;
    public final AppState appState;
    public final Context context;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableIntState reloadState;
    public final MutableState seventhState;

    public BookingsCallback(List items, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, CoroutineScope session, AppState appState, Context context, MutableState fifthState, MutableState sixthState, MutableIntState reloadState, MutableState seventhState) {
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
        // The argument is cast to LazyListScope, so any other type throws ClassCastException here, before
        // buildBookingsList runs.
        BookingsKt.buildBookingsList(this.items, this.firstState, this.secondState, this.thirdState, this.fourthState, this.session, this.appState, this.context, this.fifthState, this.sixthState, this.reloadState, this.seventhState, (LazyListScope) obj);
        return Unit.INSTANCE;
    }
}
