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

/**
 * Captures the builder's values and forwards them unchanged, in constructor order, followed by p0.
 */
public final class ToolsBuilderCallback implements Function1 {
    public final Context $context;
    public final ArrayList $entries;
    public final MutableIntState $owner;
    public final List $pages;
    public final CoroutineScope $scope;
    public final boolean $showDemo;
    public final MutableState $slot1;
    public final MutableState $slot2;
    public final MutableState $slot3;
    public final MutableState $slot4;
    public final AppState $state;
    public final Tool $tool;

    public ToolsBuilderCallback(ArrayList entries, List pages, AppState state, boolean showDemo, Tool tool, MutableState slot1, MutableState slot2, MutableState slot3, MutableState slot4, CoroutineScope scope, MutableIntState owner, Context context) {
        // The same ArrayList and List instances are kept, not copies, so anything done to them is
        // shared with the creator.
        this.$entries = entries;
        this.$pages = pages;
        this.$state = state;
        this.$showDemo = showDemo;
        this.$tool = tool;
        this.$slot1 = slot1;
        this.$slot2 = slot2;
        this.$slot3 = slot3;
        this.$slot4 = slot4;
        this.$scope = scope;
        this.$owner = owner;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object p0) {
        // p0 must be a LazyListScope. Anything else throws ClassCastException.
        LazyListScope $this$tool = (LazyListScope) p0;
        ToolsKt.populateToolList(this.$entries, this.$pages, this.$state, this.$showDemo, this.$tool, this.$slot1, this.$slot2, this.$slot3, this.$slot4, this.$scope, this.$owner, this.$context, $this$tool); return Unit.INSTANCE;
    }
}
