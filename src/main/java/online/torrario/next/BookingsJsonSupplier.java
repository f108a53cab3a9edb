package online.torrario.next;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Picks a booking for one of three dialogs: each instance holds that dialog's state, and every
 * index puts the booking into it.
 */
public final class BookingsJsonSupplier implements Function0 {
    // Kept from construction; every index does the same.
    public final int index;
    public final JSONObject json;
    public final MutableState state;

    public BookingsJsonSupplier(JSONObject json, MutableState state, int index) {
        this.index = index;
        this.json = json;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(this.json);
        return Unit.INSTANCE;
    }
}
