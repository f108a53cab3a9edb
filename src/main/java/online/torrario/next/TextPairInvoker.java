package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable bridge over six captures — {@code (AppState, String,
 * JSONObject, ...)} for {@code kind 0}, {@code (String, String, String, ...)}
 * otherwise.
 */
public final class TextPairInvoker implements Function2 {
    /**
     * first and second are typed Object because their types depend on kind; the constructor used
     * is what makes the casts in invoke hold.
     */
    public final String text;
    public final Object first;
    public final Object second;
    public final Function0 source;
    /**
     * extra holds a Function1 for kind 0 and a Function0 for kind 1, and invoke casts it back
     * accordingly.
     */
    public final Function extra;
    public final int changed;
    public final int kind; // call selector

    public TextPairInvoker(online.torrario.next.AppState first, String text, org.json.JSONObject second, Function0 source, Function1 extra, int changed) {
        this.kind = 0;
        this.first = first;
        this.text = text;
        this.second = second;
        this.source = source;
        this.extra = extra;
        this.changed = changed;
    }

    public TextPairInvoker(String text, String first, String second, Function0 source, Function0 extra, int changed) {
        this.kind = 1;
        this.text = text;
        this.first = first;
        this.second = second;
        this.source = source;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        switch (kind) {
            case 0:
                // force is not read: the composable runs again with its own flags, changed | 1,
                // as a recompose restart does.
                BookingsKt.SlotDialog((online.torrario.next.AppState) first, text, (org.json.JSONObject) second, source, (Function1) extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            default:
                ConfirmDialogContentKt.ConfirmDialog(text, (String) first, (String) second, (Function0) extra, source, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
        }
    }
}
