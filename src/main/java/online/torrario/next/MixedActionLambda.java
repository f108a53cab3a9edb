/*
 * Runs one of ten click actions chosen by kind, using two untyped captured values whose real types
 * depend on kind. Each branch casts first and second to what it needs, so a constructor call that
 * pairs a kind with the wrong objects only fails, with ClassCastException, when invoke runs. The
 * two constructors take their arguments in different orders but fill the same three fields.
 */
package online.torrario.next;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;

public final class MixedActionLambda implements Function0 {
    public final Object first, second;
    public final int kind;
    // The boolean parameter only distinguishes this overload from the other constructor.
    public MixedActionLambda(int kind, Object first, Object second, boolean marker) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            // Passes the state's current value to the callback.
            case 0: ((Function1) second).invoke(((MutableState) first).getValue()); return Unit.INSTANCE;
            // The overlay name is "tool:" followed by the tool's id.
            case 1: ((AppState) second).setOverlay("tool:" + ((Tool) first).getId()); return Unit.INSTANCE;
            case 2: PartnerIncomeCardItem.requestAllPayout((MutableState) first, (MutableState) second); return Unit.INSTANCE;
            // The tool's web path is appended to a fixed base address before opening it with the
            // context.
            case 3: WidgetsKt.openUrl((Context) second, "https://cardloom.example" + ((Tool) first).getWebPath()); return Unit.INSTANCE;
            case 4: return ((Function1) second).invoke((String) first);
            case 5: CardEditorKt.showImagePicker((Context) first, (Function1) second); return Unit.INSTANCE;
            // Writes -1 to the int state before running the callback, so the callback already sees
            // -1.
            case 6: ((MutableIntState) first).setIntValue(-1); ((Function0) second).invoke(); return Unit.INSTANCE;
            case 7: JoinKt.selectPlan((PlanOpt) second, (MutableState) first); return Unit.INSTANCE;
            // Flips a Boolean state; a null value would throw on unboxing. It then writes -1 to
            // the int state.
            case 8: ((MutableState) first).setValue(!((Boolean) ((MutableState) first).getValue())); ((MutableIntState) second).setIntValue(-1); return Unit.INSTANCE;
            // The mode changes, and the tab resets to 0, only when first differs from the current
            // mode; choosing the current mode again keeps the tab.
            default: if (!((AppState) second).getMode().equals(first)) { ((AppState) second).setMode((String) first); ((AppState) second).setTab(0); } return Unit.INSTANCE;
        }
    }
    /**
     * Takes second before kind, the reverse of the other constructor's order.
     */
    public MixedActionLambda(Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
