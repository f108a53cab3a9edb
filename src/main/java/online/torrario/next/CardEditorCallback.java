/*
 * Defers a call to CardEditorKt.PageSec as a two-argument function that Compose can invoke with a
 * composer and a changed value. The captured state, JSON object and callback are passed through
 * unchanged. The constructor's changed flags are OR'd with 1 and run through updateChangedFlags,
 * and the second invoke argument is ignored.
 */
package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

/**
 * Both classIds draw the page section (PageSec) with the same arguments.
 */
public final class CardEditorCallback implements Function2 {
    // Chooses the call made by invoke.
    public final int kind;
    public final int changed;
    public final AppState state;
    public final JSONObject json;
    public final Function1 callback;

    public CardEditorCallback(AppState state, JSONObject json, Function1 callback, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.json = json;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // composerArg must be a Composer, or ClassCastException is thrown when invoked.
                CardEditorKt.PageSec(this.state, this.json, this.callback, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)); return Unit.INSTANCE;
            default:
                CardEditorKt.PageSec(this.state, this.json, this.callback, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)); return Unit.INSTANCE;
        }
    }
}
