package online.torrario.next;

import org.json.JSONObject;

/**
 * Three booking actions over the same state and JSON. Indexes 0 and 1 pick the first two, and any
 * other value picks the last.
 */
public final class BookingsJsonSupplier implements c3.a_2 {
    // Selects which action invoke() runs.
    public final int index;
    public final JSONObject json;
    public final K.h0_2 state;

    public BookingsJsonSupplier(JSONObject json, K.h0_2 state, int index) {
        this.index = index;
        this.json = json;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Arguments go as state then json, the reverse of constructor order.
                return BookingsKt$BookingsScreen$2$3$1$3.BookingsScreen$lambda$28$lambda$26$lambda$25(this.state, this.json);
            case 1:
                return BookingsKt$BookingsScreen$2$3$1$3.BookingsScreen$lambda$32$lambda$31(this.state, this.json);
            default:
                return BookingsKt$BookingsScreen$2$3$1$3.BookingsScreen$lambda$30$lambda$29(this.state, this.json);
        }
    }
}
