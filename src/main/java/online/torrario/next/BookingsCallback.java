/*
 * Stores the twelve values buildBookingsList needs so that function can be handed over as a
 * one-argument callback, and runs it when a LazyListScope arrives.
 */
package online.torrario.next;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.util.List;

public final class BookingsCallback implements Function1 {
    public final List items;
    public final MutableState filter;
    public final MutableState message;
    public final MutableState bookings;
    public final MutableState note;
    public final CoroutineScope scope;
    public final AppState appState;
    public final Context context;
    public final MutableState move;
    public final MutableState delete;
    /**
     * reloadState is the only MutableIntState here, so passing a MutableState in its place does
     * not compile.
     */
    public final MutableIntState reloadState;
    public final MutableState add;

    /**
     * References are stored as given, with no checks, so writes made later to these state holders
     * are seen when invoke runs. The parameter order matches buildBookingsList, and most
     * parameters are MutableState, so a swapped pair still compiles.
     */
    public BookingsCallback(List items, MutableState filter, MutableState message, MutableState bookings, MutableState note, CoroutineScope scope, AppState appState, Context context, MutableState move, MutableState delete, MutableIntState reloadState, MutableState add) {
        this.items = items;
        this.filter = filter;
        this.message = message;
        this.bookings = bookings;
        this.note = note;
        this.scope = scope;
        this.appState = appState;
        this.context = context;
        this.move = move;
        this.delete = delete;
        this.reloadState = reloadState;
        this.add = add;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to LazyListScope, so any other type throws ClassCastException here, before
        // buildBookingsList runs.
        BookingsKt.buildBookingsList(this.items, this.filter, this.message, this.bookings, this.note, this.scope, this.appState, this.context, this.move, this.delete, this.reloadState, this.add, (LazyListScope) obj);
        // Unit is returned regardless of what buildBookingsList produces.
        return Unit.INSTANCE;
    }
}
