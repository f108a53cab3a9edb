/*
 * Captures eight values and, when invoked with a Uri, forwards them with it to uploadPickedDoc,
 * then returns Unit.
 */
package online.torrario.next;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.net.Uri;

public final class DocUploadCallback implements Function1 {
    public final CoroutineScope scope;
    public final MutableState pickField;
    public final Context context;
    public final AppState appState;
    public final MutableState busy;
    public final MutableState message;
    public final MutableState ok;
    public final MutableState kyc;

    /**
     * busy, message, ok and kyc share the MutableState type with pickField, so their order must
     * match uploadPickedDoc's parameters.
     */
    public DocUploadCallback(CoroutineScope scope, MutableState pickField, Context context, AppState appState, MutableState busy, MutableState message, MutableState ok, MutableState kyc) {
        this.scope = scope;
        this.pickField = pickField;
        this.context = context;
        this.appState = appState;
        this.busy = busy;
        this.message = message;
        this.ok = ok;
        this.kyc = kyc;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Uri, so any other type throws ClassCastException. A null passes
        // the cast and reaches uploadPickedDoc as null.
        PartnerKt.uploadPickedDoc(this.scope, this.pickField, this.context, this.appState, this.busy, this.message, this.ok, this.kyc, (Uri) obj);
        return Unit.INSTANCE;
    }
}
