package online.torrario.next;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Carries the full partner screen state so bankListContent can be invoked later with only the LazyListScope
 * argument. Seventeen state holders, two flags and a document picker are forwarded by position.
 */
public final class BankListCallback implements Function1 {
    public final CoroutineScope scope;
    public final AppState appState;
    public final MutableState kyc;
    public final MutableState message;
    public final MutableState ok;
    public final MutableState busy;
    public final MutableState pickField;
    public final String status;
    /**
     * The flags are primitives copied at construction, so later changes to the caller's values are
     * not seen here.
     */
    public final boolean submitted;
    public final MutableState upi;
    public final MutableState payName;
    public final boolean india;
    public final MutableState holder;
    public final MutableState bank;
    public final MutableState accountNo;
    public final MutableState accountNoAgain;
    public final MutableState ifsc;
    public final MutableState pan;
    public final MutableState country;
    public final MutableState swift;
    public final MutableState routing;
    public final ManagedActivityResultLauncher pickDoc;
    public final MutableState payoutCurrency;

    /**
     * Most parameters share the type MutableState, so swapping two compiles and silently passes the
     * wrong state. Keep the order identical to bankListContent.
     */
    public BankListCallback(CoroutineScope scope, AppState appState, MutableState kyc, MutableState message, MutableState ok, MutableState busy, MutableState pickField, String status, boolean submitted, MutableState upi, MutableState payName, boolean india, MutableState holder, MutableState bank, MutableState accountNo, MutableState accountNoAgain, MutableState ifsc, MutableState pan, MutableState country, MutableState swift, MutableState routing, ManagedActivityResultLauncher pickDoc, MutableState payoutCurrency) {
        this.scope = scope;
        this.appState = appState;
        this.kyc = kyc;
        this.message = message;
        this.ok = ok;
        this.busy = busy;
        this.pickField = pickField;
        this.status = status;
        this.submitted = submitted;
        this.upi = upi;
        this.payName = payName;
        this.india = india;
        this.holder = holder;
        this.bank = bank;
        this.accountNo = accountNo;
        this.accountNoAgain = accountNoAgain;
        this.ifsc = ifsc;
        this.pan = pan;
        this.country = country;
        this.swift = swift;
        this.routing = routing;
        this.pickDoc = pickDoc;
        this.payoutCurrency = payoutCurrency;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a LazyListScope, and other types throw ClassCastException.
        PartnerKt.bankListContent(this.scope, this.appState, this.kyc, this.message, this.ok, this.busy, this.pickField, this.status, this.submitted, this.upi, this.payName, this.india, this.holder, this.bank, this.accountNo, this.accountNoAgain, this.ifsc, this.pan, this.country, this.swift, this.routing, this.pickDoc, this.payoutCurrency, (LazyListScope) obj);
        return Unit.INSTANCE;
    }
}
