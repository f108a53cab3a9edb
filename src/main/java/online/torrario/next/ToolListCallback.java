/*
 * Carries the tool screen's captured values into a LazyListScope builder. When invoked with the
 * list scope, it hands every captured field plus that scope to ToolsKt.populateToolList. The
 * object holds references only, so the mutable states, coroutine scope and lists are shared with
 * whoever created them, and a change on either side affects the same objects.
 */
package online.torrario.next;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ToolListCallback implements Function1 {
    public final Context context;
    public final ArrayList kinds;
    public final MutableIntState reload;
    public final List shown;
    public final CoroutineScope scope;
    public final boolean embedded;
    public final MutableState loading;
    public final MutableState items;
    public final MutableState error;
    public final MutableState kind;
    public final AppState state;
    public final Tool tool;

    /**
     * Parameters arrive in the same order populateToolList takes them. The list scope is appended
     * only at invoke time.
     */
    public ToolListCallback(ArrayList kinds, List shown, AppState state, boolean embedded, Tool tool, MutableState loading, MutableState items, MutableState error, MutableState kind, CoroutineScope scope, MutableIntState reload, Context context) {
        this.kinds = kinds;
        this.shown = shown;
        this.state = state;
        this.embedded = embedded;
        this.tool = tool;
        this.loading = loading;
        this.items = items;
        this.error = error;
        this.kind = kind;
        this.scope = scope;
        this.reload = reload;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p0) {
        // p0 must be a LazyListScope. Anything else throws ClassCastException.
        LazyListScope list = (LazyListScope) p0;
        ToolsKt.populateToolList(this.kinds, this.shown, this.state, this.embedded, this.tool, this.loading, this.items, this.error, this.kind, this.scope, this.reload, this.context, list); return Unit.INSTANCE;
    }
}
