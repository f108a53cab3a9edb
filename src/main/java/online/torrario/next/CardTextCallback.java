/*
 * Recomposition callbacks that re-run one of two composables with values captured at construction:
 * a 3D card built from four strings, or an action tile with a label, icon and click handler. Each
 * constructor fixes kind, so the untyped first to third slots hold the types their branch casts
 * to. On invoke the stored changed mask gets its lowest bit set and goes through
 * updateChangedFlags, and defaults is passed through unchanged.
 */
package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CardTextCallback implements Function2 {
    // selects which composable body this instance recomposes
    public final int kind;
    public final String text;
    public final Modifier modifier;
    /**
     * For kind 0 these hold Strings. For kind 1 they hold an ImageVector, a Function2 and an
     * Function0.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int defaults;

    /**
     * Label, modifier, icon, content and click handler land in text, modifier and the first to
     * third slots in that order.
     */
    public CardTextCallback(String label, Modifier modifier, ImageVector icon, Function2 content, Function0 onClick, int changed, int defaults) {
        this.kind = 1;
        this.text = label;
        this.modifier = modifier;
        this.first = icon;
        this.second = content;
        this.third = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The two constructors only ever set kind to 0 or 1, so the default branch serves the
        // action tile.
        switch (this.kind) {
            case 0:
                Card3DKt.Card3D(text, (String) first, (String) second, (String) third, modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults); return Unit.INSTANCE;
            default:
                CardTabActionsKt.ActionTile(text, modifier, (ImageVector) first, (Function0) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults); return Unit.INSTANCE;
        }
    }

    /**
     * Always kind 0. Parameter order differs from the other constructor, with modifier after the
     * four strings.
     */
    public CardTextCallback(String name, String title, String company, String url, Modifier modifier, int changed, int defaults) {
        this.kind = 0;
        this.text = name;
        this.first = title;
        this.second = company;
        this.third = url;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
