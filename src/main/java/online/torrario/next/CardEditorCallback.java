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
    public final int classId;
    public final int flags;
    public final AppState state;
    public final JSONObject json;
    public final Function1 callback;

    public CardEditorCallback(AppState state, JSONObject json, Function1 callback, int flags, int classId) {
        this.classId = classId;
        this.state = state;
        this.json = json;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.classId) {
            case 0:
                CardEditorKt.PageSec(this.state, this.json, this.callback, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)); return Unit.INSTANCE;
            default:
                CardEditorKt.PageSec(this.state, this.json, this.callback, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)); return Unit.INSTANCE;
        }
    }
}
