/*
 * Wraps a KYC submission for later. It keeps a coroutine scope, the app state and four
 * MutableState holders, and invoke passes them to BankDocumentLambdas.submitKyc in the order busy,
 * ok, message, kyc. It returns whatever that call returns.
 */
package online.torrario.next;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the scope, state and the four KYC holders in the order submitKyc takes them.
 */
public final class KycSubmitAction implements Function0 {
    public final CoroutineScope scope;
    public final AppState state;
    public final MutableState busy, ok, message, kyc;
    /**
     * Stored and switched on, but both branches make the identical call, so every value of kind
     * behaves the same.
     */
    public final int kind;
    public KycSubmitAction(CoroutineScope scope,
                     AppState state,
                     MutableState busy,
                     MutableState ok,
                     MutableState message,
                     MutableState kyc,
                     int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.busy = busy;
        this.ok = ok;
        this.message = message;
        this.kyc = kyc;
    }
    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState kyc = this.kyc;
        MutableState message = this.message;
        MutableState ok = this.ok;
        CoroutineScope scope = this.scope;
        AppState state = this.state;
        MutableState busy = this.busy;
        // Case 0 and the default are the same call. Giving one kind its own behaviour means
        // editing only that branch.
        switch (kind) {
            case 0: {
                return BankDocumentLambdas.INSTANCE.submitKyc(scope, state, busy, ok, message, kyc);
            }
            default: {
                return BankDocumentLambdas.INSTANCE.submitKyc(scope, state, busy, ok, message, kyc);
            }
        }
    }
}
