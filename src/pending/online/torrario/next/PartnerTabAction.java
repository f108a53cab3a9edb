package online.torrario.next;

import m3.v_2;

/**
 * The constructor names map as partnerPayoutMethod to first, partnerBankLoading to second, panErr
 * to third and bankDocErr to fourth.
 */
public final class PartnerTabAction implements c3.a_2 {
    public final v_2 api;
    public final AppState state;
    public final K.h0_2 first, second, third, fourth;
    public final int kind;
    public PartnerTabAction(v_2 api,
                     AppState state,
                     K.h0_2 partnerPayoutMethod,
                     K.h0_2 partnerBankLoading,
                     K.h0_2 panErr,
                     K.h0_2 bankDocErr,
                     int kind) {
        this.kind = kind;
        this.api = api;
        this.state = state;
        this.first = partnerPayoutMethod;
        this.second = partnerBankLoading;
        this.third = panErr;
        this.fourth = bankDocErr;
    }
    @Override
    public final Object invoke() {
        int kind = this.kind;
        K.h0_2 bankDocErr = this.fourth;
        K.h0_2 panErr = this.third;
        K.h0_2 partnerBankLoading = this.second;
        v_2 api = this.api;
        AppState state = this.state;
        K.h0_2 partnerPayoutMethod = this.first;
        // mutableState is only another name for panErr.
        K.h0_2 mutableState = panErr;
        // Both branches pass identical arguments and differ only in which holder's submitKyc runs.
        // Kind 0 picks the first, and any other value picks the second.
        switch (kind) {
            case 0: {
                return PartnerKt$PartnerBankScreen$3$1$1$1.submitKyc(api, state, partnerPayoutMethod, partnerBankLoading, mutableState, bankDocErr);
            }
            default: {
                return PartnerKt$PartnerBankScreen$3$1$4$1.submitKyc(api, state, partnerPayoutMethod, partnerBankLoading, mutableState, bankDocErr);
            }
        }
    }
}
