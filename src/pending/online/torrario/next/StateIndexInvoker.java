package online.torrario.next;

/**
 * Two-argument composable bridge capturing the app state, a callback and a
 * {@code changed} bitmask; {@code kind} selects the screen function it forwards to.
 */
public final class StateIndexInvoker implements c3.e_2 {
    public final int kind; // synthetic dispatch
    public final online.torrario.next.AppState state;
    public final c3.a_2 source;
    /**
     * This captured int is forwarded to each screen ahead of the composer. The per-call changed
     * value arrives separately through invoke.
     */
    public final int number;

    public StateIndexInvoker(online.torrario.next.AppState state, c3.a_2 source, int number, int kind) {
        this.kind = kind;
        this.state = state;
        this.source = source;
        this.number = number;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        // Both arguments are cast before dispatch, so a wrong composer type or a null changed
        // fails alike for every kind.
        K.m_2 updated = (K.m_2) composer;
        int changed = ((Integer) changedValue).intValue();
        switch (kind) {
            case 0:
                return BookingsKt.recomposeBookingsScreen(state, source, number, updated, changed);
            case 1:
                return CardEditorKt.editCardScreen(state, source, number, updated, changed);
            case 2:
                return CustomerKt.customerScreen(state, source, number, updated, changed);
            case 3:
                // Kinds 2 to 6 all go to CustomerKt with identical arguments; only the target
                // function differs.
                return CustomerKt.customerPage(state, source, number, updated, changed);
            case 4:
                return CustomerKt.customerPane(state, source, number, updated, changed);
            case 5:
                return CustomerKt.customerPanel(state, source, number, updated, changed);
            case 6:
                return CustomerKt.customerView(state, source, number, updated, changed);
            case 7:
                return PartnerKt.salesScreenComposable(state, source, number, updated, changed);
            case 8:
                return PartnerKt.accountScreenComposable(state, source, number, updated, changed);
            case 9:
                return PartnerKt.bankScreenComposable(state, source, number, updated, changed);
            case 10:
                return PartnerKt.pageScreenComposable(state, source, number, updated, changed);
            // Kind 11 and any unlisted value rebuild the permissions screen.
            default:
                return PermsKt.rebuildPermissionsScreen(state, source, number, updated, changed);
        }
    }
}
