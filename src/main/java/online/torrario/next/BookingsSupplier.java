package online.torrario.next;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs one of six booking actions on one booking. All six go through bookingsScreenAct with the
 * same captured arguments; only the action and its message differ.
 */
public final class BookingsSupplier implements Function0 {
    // Selects which action invoke() runs.
    public final int index;
    /**
     * bookingId is passed straight to the action. It is separate from index, which only picks the
     * branch.
     */
    public final int bookingId;
    public final CoroutineScope scope;
    public final AppState appState;
    public final MutableState message;
    public final MutableState bookings;
    public final MutableIntState reloadState;

    /**
     * index comes last, while bookingId comes first. Swapping them compiles and silently runs a
     * different action for a different item.
     */
    public BookingsSupplier(int bookingId, CoroutineScope scope, AppState appState, MutableState message, MutableState bookings, MutableIntState reloadState, int index) {
        this.index = index;
        this.bookingId = bookingId;
        this.scope = scope;
        this.appState = appState;
        this.message = message;
        this.bookings = bookings;
        this.reloadState = reloadState;
    }

    @Override
    public final Object invoke() {
        // Indexes of 5 and above, and negative ones, all run the default action.
        switch (this.index) {
            case 0:
                return BookingsKt.bookingsScreenAct(this.scope, this.appState, this.message, this.bookings, this.reloadState, this.bookingId, "confirm", "Confirmed \u2014 the guest has been notified.");
            case 1:
                return BookingsKt.bookingsScreenAct(this.scope, this.appState, this.message, this.bookings, this.reloadState, this.bookingId, "decline", "Updated.");
            case 2:
                return BookingsKt.bookingsScreenAct(this.scope, this.appState, this.message, this.bookings, this.reloadState, this.bookingId, "noshow", "Updated.");
            case 3:
                return BookingsKt.bookingsScreenAct(this.scope, this.appState, this.message, this.bookings, this.reloadState, this.bookingId, "cancel", "Updated.");
            case 4:
                return BookingsKt.bookingsScreenAct(this.scope, this.appState, this.message, this.bookings, this.reloadState, this.bookingId, "completed", "Marked done.");
            default:
                return BookingsKt.bookingsScreenAct(this.scope, this.appState, this.message, this.bookings, this.reloadState, this.bookingId, "remind", "Reminder sent.");
        }
    }
}
