package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

/**
 * The types of first and second depend on classId and are only cast inside invoke. A mismatch
 * fails when invoked, not when constructed.
 */
public final class CardEditorBinder implements Function2 {
    // Chooses the call made by invoke.
    public final int classId;
    public final Object first;
    public final Object second;
    public final int flags;

    public CardEditorBinder(int flags, int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Both arguments are cast before the switch, so p1 must be a non-null Integer for every
        // classId.
        int i = this.classId;
        Composer currentComposer = (Composer) p0;
        int intValue = ((Integer) p1).intValue();
        switch (i) {
            case 0:
                CardEditorKt.HoursSec((Ed) this.first, (JSONObject) this.second, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)); return Unit.INSTANCE;
            case 1:
                CardEditorKt.TimeBtn((String) this.first, (Function1) this.second, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)); return Unit.INSTANCE;
            case 2:
                PagesKt.SubScreen((AppState) this.first, (String) this.second, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)); return Unit.INSTANCE;
            case 3:
                WidgetsKt.Heading((String) this.first, (String) this.second, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)); return Unit.INSTANCE;
            default:
                // Reached for classId 4 and any unlisted value.
                PagesKt.PlayerDialog((Video) this.first, (Function0) this.second, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)); return Unit.INSTANCE;
        }
    }
}
