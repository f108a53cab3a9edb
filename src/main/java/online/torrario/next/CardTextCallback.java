package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;






/**
 * Two composable bodies share this class. Each constructor fixes the kind, and the kind decides
 * the types held in first, second and third.
 */
public final class CardTextCallback implements Function2 {
    // selects which composable body this instance recomposes
    public final int kind;
    public final String text;
    public final Modifier owner;
    /**
     * For kind 0 these hold Strings. For kind 1 they hold an ImageVector, a Function2 and an
     * Function0.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int valueA;
    public final int valueB;

    /**
     * Always kind 1, the icon row body.
     */
    public CardTextCallback(String text, Modifier owner, ImageVector icon, Function2 content, Function0 action, int valueA, int valueB) {
        this.kind = 1;
        this.text = text;
        this.owner = owner;
        this.first = icon;
        this.second = content;
        this.third = action;
        this.valueA = valueA;
        this.valueB = valueB;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // These casts rely on the kind-0 constructor having stored Strings.
                Card3DKt.Card3D(text, (String) first, (String) second, (String) third, owner, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(valueA | 1), valueB); return Unit.INSTANCE;
            default:
                CardTabActionsKt.ActionTile(text, owner, (ImageVector) first, (Function0) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(valueA | 1), valueB); return Unit.INSTANCE;
        }
    }

    /**
     * Always kind 0. Parameter order differs from the other constructor, with owner after the
     * three strings.
     */
    public CardTextCallback(String text, String first, String second, String third, Modifier owner, int valueA, int valueB) {
        this.kind = 0;
        this.text = text;
        this.first = first;
        this.second = second;
        this.third = third;
        this.owner = owner;
        this.valueA = valueA;
        this.valueB = valueB;
    }
}
