package online.torrario.next;

import org.json.JSONObject;

/**
 * Two customer bar actions share the same six captured values. Index 0 picks the top bar action,
 * and any other value picks the bottom bar action.
 */
public final class CustomerSupplier implements c3.a_2 {
    // Selects which action invoke() runs.
    public final int index;
    public final r3.d_2 session;
    public final K.h0_2 firstState;
    public final JSONObject json;
    public final AppState appState;
    public final K.f0_2 reloadState;
    public final K.h0_2 secondState;

    public CustomerSupplier(r3.d_2 session, K.h0_2 firstState, JSONObject json, AppState appState, K.f0_2 reloadState, K.h0_2 secondState, int index) {
        this.index = index;
        this.session = session;
        this.firstState = firstState;
        this.json = json;
        this.appState = appState;
        this.reloadState = reloadState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return CustomerKt.customerTopBar$lambda$6(this.session, this.firstState, this.json, this.appState, this.reloadState, this.secondState);
            // Every nonzero index, negatives included, lands here.
            default:
                return CustomerKt.customerBottomBar$lambda$18$lambda$17(this.session, this.firstState, this.json, this.appState, this.reloadState, this.secondState);
        }
    }
}
