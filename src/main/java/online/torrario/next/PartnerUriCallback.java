package online.torrario.next;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.net.Uri;

/**
 * Binds the upload call to its screen state so it can be invoked with only the Uri.
 */
public final class PartnerUriCallback implements Function1 {
    public final CoroutineScope session;
    public final MutableState firstState;
    public final Context context;
    public final AppState appState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;

    public PartnerUriCallback(CoroutineScope session, MutableState firstState, Context context, AppState appState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState) {
        this.session = session;
        this.firstState = firstState;
        this.context = context;
        this.appState = appState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument passes the cast and is forwarded as null.
        PartnerKt.uploadPickedDoc(this.session, this.firstState, this.context, this.appState, this.secondState, this.thirdState, this.fourthState, this.fifthState, (Uri) obj);
        return Unit.INSTANCE;
    }
}
