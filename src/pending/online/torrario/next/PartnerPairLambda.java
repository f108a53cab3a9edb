package online.torrario.next;

/**
 * The three kinds differ only in which composable they call. Every field is forwarded unchanged.
 */
public final class PartnerPairLambda implements c3.e_2 {
    public final AppState state;
    public final boolean enabled;
    public final c3.a_2 action;
    public final int start, end;
    public final int kind;
    public PartnerPairLambda(
            AppState state,
            boolean enabled,
            c3.a_2 action,
            int start,
            int end,
            int kind
    ) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.action = action;
        this.start = start;
        this.end = end;
    }

    /**
     * p2 is unboxed from Integer, so a null p2 throws NullPointerException and a non-Integer
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                K.m_2 p1c = (K.m_2) p1;
                int i1c = (Integer) p2;
                int start = this.start;
                int end = this.end;
                return PartnerKt.marketingScreenComposable(state, enabled, action, start, end, p1c, i1c);
            }
            case 1: {
                K.m_2 p1c = (K.m_2) p1;
                int i1c = (Integer) p2;
                int start = this.start;
                int end = this.end;
                return PartnerKt.incomeScreenComposable(state, enabled, action, start, end, p1c, i1c);
            }
            // Kind 2 and any unlisted value render the rewards screen.
            default: {
                K.m_2 p1c = (K.m_2) p1;
                int i1c = (Integer) p2;
                int start = this.start;
                int end = this.end;
                return PartnerKt.rewardsScreenComposable(state, enabled, action, start, end, p1c, i1c);
            }
        }
    }
}
