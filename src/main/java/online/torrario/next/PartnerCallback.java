package online.torrario.next;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Carries the full partner screen state so bankListContent can be invoked later with only the LazyListScope
 * argument. Seventeen state holders, two flags and a dismiss action are forwarded by position.
 */
public final class PartnerCallback implements Function1 {
    public final CoroutineScope session;
    public final AppState appState;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final String text;
    /**
     * The flags are primitives copied at construction, so later changes to the caller's values are
     * not seen here.
     */
    public final boolean firstFlag;
    public final MutableState sixthState;
    public final MutableState seventhState;
    public final boolean secondFlag;
    public final MutableState eighthState;
    public final MutableState ninthState;
    public final MutableState tenthState;
    public final MutableState eleventhState;
    public final MutableState twelfthState;
    public final MutableState thirteenthState;
    public final MutableState fourteenthState;
    public final MutableState fifteenthState;
    public final MutableState sixteenthState;
    public final ManagedActivityResultLauncher dismissAction;
    public final MutableState seventeenthState;

    /**
     * Most parameters share the type MutableState, so swapping two compiles and silently passes the
     * wrong state. Keep the order identical to bankListContent.
     */
    public PartnerCallback(CoroutineScope session, AppState appState, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, String text, boolean firstFlag, MutableState sixthState, MutableState seventhState, boolean secondFlag, MutableState eighthState, MutableState ninthState, MutableState tenthState, MutableState eleventhState, MutableState twelfthState, MutableState thirteenthState, MutableState fourteenthState, MutableState fifteenthState, MutableState sixteenthState, ManagedActivityResultLauncher dismissAction, MutableState seventeenthState) {
        this.session = session;
        this.appState = appState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.text = text;
        this.firstFlag = firstFlag;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.secondFlag = secondFlag;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
        this.twelfthState = twelfthState;
        this.thirteenthState = thirteenthState;
        this.fourteenthState = fourteenthState;
        this.fifteenthState = fifteenthState;
        this.sixteenthState = sixteenthState;
        this.dismissAction = dismissAction;
        this.seventeenthState = seventeenthState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a LazyListScope, and other types throw ClassCastException.
        PartnerKt.bankListContent(this.session, this.appState, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.text, this.firstFlag, this.sixthState, this.seventhState, this.secondFlag, this.eighthState, this.ninthState, this.tenthState, this.eleventhState, this.twelfthState, this.thirteenthState, this.fourteenthState, this.fifteenthState, this.sixteenthState, this.dismissAction, this.seventeenthState, (LazyListScope) obj);
        return Unit.INSTANCE;
    }
}
