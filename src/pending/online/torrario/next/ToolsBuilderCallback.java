package online.torrario.next;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Captures the builder's values and forwards them unchanged, in constructor order, followed by p0.
 */
public final class ToolsBuilderCallback implements c3.c_2 {
    public final Context $context;
    public final ArrayList $entries;
    public final K.f0_2 $owner;
    public final List $pages;
    public final r3.d_2 $scope;
    public final boolean $showDemo;
    public final K.h0_2 $slot1;
    public final K.h0_2 $slot2;
    public final K.h0_2 $slot3;
    public final K.h0_2 $slot4;
    public final AppState $state;
    public final Tool $tool;

    public ToolsBuilderCallback(ArrayList entries, List pages, AppState state, boolean showDemo, Tool tool, K.h0_2 slot1, K.h0_2 slot2, K.h0_2 slot3, K.h0_2 slot4, r3.d_2 scope, K.f0_2 owner, Context context) {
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
        // p0 must be a u.q_2. Anything else throws ClassCastException.
        u.q_2 $this$tool = (u.q_2) p0;
        return ToolsKt.populateToolList(this.$entries, this.$pages, this.$state, this.$showDemo, this.$tool, this.$slot1, this.$slot2, this.$slot3, this.$slot4, this.$scope, this.$owner, this.$context, $this$tool);
    }
}
