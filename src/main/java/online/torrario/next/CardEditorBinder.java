package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

/**
 * The types of first and second depend on kind and are only cast inside invoke. A mismatch
 * fails when invoked, not when constructed.
 */
public final class CardEditorBinder implements Function2 {
    // Chooses the call made by invoke.
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    public CardEditorBinder(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both arguments are cast before the switch, so changedArg must be a non-null Integer for every
        // kind.
        Composer composer = (Composer) composerArg;
        int force = ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                CardEditorKt.HoursSec((Ed) this.first, (JSONObject) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)); return Unit.INSTANCE;
            case 1:
                CardEditorKt.TimeBtn((String) this.first, (Function1) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)); return Unit.INSTANCE;
            case 2:
                PagesKt.SubScreen((AppState) this.first, (String) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)); return Unit.INSTANCE;
            case 3:
                WidgetsKt.Heading((String) this.first, (String) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)); return Unit.INSTANCE;
            default:
                // Reached for kind 4 and any unlisted value.
                PagesKt.PlayerDialog((Video) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)); return Unit.INSTANCE;
        }
    }
}
