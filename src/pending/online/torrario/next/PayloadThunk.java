package online.torrario.next;

/**
 * Zero-argument callback over five captures whose types depend on {@code kind};
 * each constructor fills the fields for the handlers it is used with.
 */
public final class PayloadThunk implements c3.a_2 {
    public final int kind; // synthetic dispatch
    /**
     * Fields are reused across kinds with different types. For example, state is an AppState for
     * kinds 0 to 2 and 4 but a K.d0_2 for kind 3, and handlerB is an android Context for kind 4.
     */
    public final Object context;
    public final K.h0_2 handler;
    public final Object state;
    public final Object handlerB;
    public final Object payload;

    /**
     * Fixed kind 1, so payload must be a String for deleteDocument.
     */
    public PayloadThunk(m3.v_2 context, String payload, online.torrario.next.AppState state, K.h0_2 handler, K.h0_2 handlerB) {
        this.kind = 1;
        this.context = context;
        this.payload = payload;
        this.state = state;
        this.handler = handler;
        this.handlerB = handlerB;
    }

    /**
     * This is the only constructor taking kind. It should be 0 (payload a c3.c_2) or 2 (payload a
     * JSONObject); other branches cast to types these arguments do not have.
     */
    public PayloadThunk(m3.v_2 context, online.torrario.next.AppState state, Object payload, K.h0_2 handler, K.h0_2 handlerB, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
        this.payload = payload;
        this.handler = handler;
        this.handlerB = handlerB;
    }

    /**
     * Kind 3 stores a K.d0_2 in state and a K.h0_2 in payload, in the order submitJoinRequest
     * takes them.
     */
    public PayloadThunk(m3.v_2 context, K.h0_2 handler, K.d0_2 state, K.h0_2 handlerB, K.h0_2 payload) {
        this.kind = 3;
        this.context = context;
        this.handler = handler;
        this.state = state;
        this.handlerB = handlerB;
        this.payload = payload;
    }

    /**
     * Kind 4: context carries the Upd, and handlerB carries an android Context rather than a
     * handler.
     */
    public PayloadThunk(Upd context, online.torrario.next.AppState state, r3.d_2 payload, android.content.Context handlerB, K.h0_2 handler) {
        this.kind = 4;
        this.context = context;
        this.state = state;
        this.payload = payload;
        this.handlerB = handlerB;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CardEditorKt$PageSec$6.removePassword((m3.v_2) context, (online.torrario.next.AppState) state, (c3.c_2) payload, handler, (K.h0_2) handlerB);
            case 1:
                return PartnerKt$PartnerBankScreen$3$1$4$1.deleteDocument((m3.v_2) context, (String) payload, (online.torrario.next.AppState) state, handler, (K.h0_2) handlerB);
            case 2:
                return PartnerKt$PartnerRewardsScreen$2$1$4$1.launchClaim((m3.v_2) context, (online.torrario.next.AppState) state, (org.json.JSONObject) payload, handler, (K.h0_2) handlerB);
            case 3:
                return JoinKt.submitJoinRequest((m3.v_2) context, handler, (K.d0_2) state, (K.h0_2) handlerB, (K.h0_2) payload);
            default:
                return UpdaterKt.onUpdateRowClick((Upd) context, (online.torrario.next.AppState) state, (r3.d_2) payload, (android.content.Context) handlerB, handler);
        }
    }
}
