package online.torrario.next;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 expects value to be an Ed and resets its accent. Any other kind expects a MutableIntState for
 * clearing the flagged field.
 */
public final class ThunkAction implements Function0 {
    public final int kind;
    public final Object value;

    public ThunkAction(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Ed editor = (Ed) this.value;
                editor.set("accent", ""); return Unit.INSTANCE;
            default:
                MutableIntState flag = (MutableIntState) this.value;
                flag.setIntValue(-1); return Unit.INSTANCE;
        }
    }
}
