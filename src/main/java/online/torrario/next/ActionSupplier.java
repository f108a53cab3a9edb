/*
 * Turns one state holder and an index into a no-argument callback that writes a fixed value into
 * that state when invoked. The value is false, true, null, an empty string, a Pair, or the
 * negation of the current Boolean. Each instance touches only its own state, and every branch
 * returns Unit.
 */
package online.torrario.next;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionSupplier implements Function0 {
    // Selects which action invoke() runs.
    public final int index;
    public final MutableState state;

    /**
     * index is not range-checked, so anything outside 0 to 24, negatives included, reaches the
     * default and writes an empty string.
     */
    public ActionSupplier(MutableState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The numbering follows neither screen nor source order. For example, 22 and 24 both
        // clear their state, so check the case before reusing an index.
        switch (this.index) {
            case 0:
                // This is the only branch that stores a structured value: a Pair of the string add
                // and null.
                this.state.setValue(new kotlin.Pair("add", null)); return Unit.INSTANCE;
            case 1:
                this.state.setValue(false); return Unit.INSTANCE;
            case 2:
                this.state.setValue(null); return Unit.INSTANCE;
            case 3:
                this.state.setValue(""); return Unit.INSTANCE;
            case 4:
                this.state.setValue(""); return Unit.INSTANCE;
            case 5:
                this.state.setValue(null); return Unit.INSTANCE;
            case 6:
                this.state.setValue(null); return Unit.INSTANCE;
            case 7:
                this.state.setValue(null); return Unit.INSTANCE;
            case 8:
                this.state.setValue(null); return Unit.INSTANCE;
            case 9:
                // Toggles by reading and then writing, so true becomes false and false becomes
                // true. A null value throws NullPointerException on unboxing, and a non-Boolean
                // value throws ClassCastException.
                this.state.setValue(!((Boolean) this.state.getValue())); return Unit.INSTANCE;
            case 10:
                this.state.setValue(false); return Unit.INSTANCE;
            case 11:
                this.state.setValue(false); return Unit.INSTANCE;
            case 12:
                this.state.setValue(true); return Unit.INSTANCE;
            case 13:
                // Cases 13 and 15 clear the state through a CustomerKt setter, and case 14 through
                // a second setter, instead of calling setValue here.
                CustomerKt.setAutosToDelete(this.state, null); return Unit.INSTANCE;
            case 14:
                CustomerKt.setAutosMessage(this.state, null); return Unit.INSTANCE;
            case 15:
                CustomerKt.setAutosToDelete(this.state, null); return Unit.INSTANCE;
            case 16:
                this.state.setValue(true); return Unit.INSTANCE;
            case 17:
                this.state.setValue(false); return Unit.INSTANCE;
            case 18:
                this.state.setValue(null); return Unit.INSTANCE;
            case 19:
                this.state.setValue(!((Boolean) this.state.getValue())); return Unit.INSTANCE;
            case 20:
                this.state.setValue(""); return Unit.INSTANCE;
            case 21:
                this.state.setValue(!((Boolean) this.state.getValue())); return Unit.INSTANCE;
            case 22:
                this.state.setValue(null); return Unit.INSTANCE;
            case 23:
                this.state.setValue(!((Boolean) this.state.getValue())); return Unit.INSTANCE;
            case 24:
                this.state.setValue(null); return Unit.INSTANCE;
            default:
                this.state.setValue(""); return Unit.INSTANCE;
        }
    }
}
