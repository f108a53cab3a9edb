package online.torrario.next;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * The constructor names map as partnerPayoutMethod to first, partnerBankLoading to second, panErr
 * to third and bankDocErr to fourth.
 */
public final class PartnerTabAction implements Function0 {
    public final CoroutineScope api;
    public final AppState state;
    public final MutableState first, second, third, fourth;
    public final int kind;
    public PartnerTabAction(CoroutineScope api,
                     AppState state,
                     MutableState partnerPayoutMethod,
                     MutableState partnerBankLoading,
                     MutableState panErr,
                     MutableState bankDocErr,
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
        MutableState bankDocErr = this.fourth;
        MutableState panErr = this.third;
        MutableState partnerBankLoading = this.second;
        CoroutineScope api = this.api;
        AppState state = this.state;
        MutableState partnerPayoutMethod = this.first;
        // mutableState is only another name for panErr.
        MutableState mutableState = panErr;
        // Both branches pass identical arguments and differ only in which holder's submitKyc runs.
        // Kind 0 picks the first, and any other value picks the second.
        switch (kind) {
            case 0: {
                return BankDocumentLambdas.INSTANCE.submitKyc(api, state, partnerPayoutMethod, partnerBankLoading, mutableState, bankDocErr);
            }
            default: {
                return BankDocumentLambdas.INSTANCE.submitKyc(api, state, partnerPayoutMethod, partnerBankLoading, mutableState, bankDocErr);
            }
        }
    }
}
