package online.torrario.next;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Selection action. payload is a MutableIntState for kinds 0 to 3 and a Function1 for kind 4 and above.
 */
public final class LegalScreenThunk implements Function0 {
    // selects which selection handler this instance forwards to
    public final int kind;
    public final int index;
    public final Object payload;

    /**
     * Meant for kinds 0 to 3. Any higher kind reaches the default branch, which casts payload to
     * Function1.
     */
    public LegalScreenThunk(int index, MutableIntState selected, int kind) {
        this.kind = kind;
        this.index = index;
        this.payload = selected;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LegalScreenItemContent.Companion.selectIndex(index, (MutableIntState) payload); return Unit.INSTANCE;
            case 1:
                LeadsTabFilterChip.Companion.selectTab(index, (MutableIntState) payload); return Unit.INSTANCE;
            case 2:
                LegalScreenItemContent.Companion.selectIndex(index, (MutableIntState) payload); return Unit.INSTANCE;
            case 3:
                { MutableIntState open = (MutableIntState) payload; open.setIntValue(open.getIntValue() == index ? -1 : index); return Unit.INSTANCE; }
            default:
                // Argument order here is callback first, then index.
                return ((Function1) payload).invoke(index);
        }
    }

    /**
     * Always kind 4, the bottom navigation item.
     */
    public LegalScreenThunk(Function1 callback, int index) {
        this.kind = 4;
        this.payload = callback;
        this.index = index;
    }
}
