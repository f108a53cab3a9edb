/*
 * Deferred Compose callback that redraws either a menu row (mode 0) or a partner form field (mode
 * 1), with the mode fixed by the constructor used. Both forms share the same fields. What title,
 * subtitle, the two ints, flag and action mean depends on mode, and action is cast to Function0 or
 * Function1 to match.
 */
package online.torrario.next;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MotionPartnerHandler implements Function2 {

    public final String title;
    public final String subtitle;
    public final int firstInt;
    public final int secondInt;
    public final boolean flag;
    public final Function action;
    public final int changed;
    public final int defaults;

    public final int mode;

    /**
     * Menu row form: title and sub as text, index and badge as the two ints, danger as the flag,
     * onClick as the action.
     */
    public MotionPartnerHandler(String title, String sub, int index, int badge, boolean danger, Function0 onClick, int changed, int defaults) {
        this.mode = 0;
        this.title = title;
        this.subtitle = sub;
        this.firstInt = index;
        this.secondInt = badge;
        this.flag = danger;
        this.action = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Field form: value to title, label to subtitle, keyboard and lines to the two ints, enabled
     * to flag, onChange to action.
     */
    public MotionPartnerHandler(String value, Function1 onChange, String label, int keyboard, int lines, boolean enabled, int changed, int defaults) {
        this.mode = 1;
        this.title = value;
        this.action = onChange;
        this.subtitle = label;
        this.firstInt = keyboard;
        this.secondInt = lines;
        this.flag = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                // changed gets its low bit set before updateChangedFlags, and defaults is passed
                // through unchanged.
                MotionKt.MenuRow(this.title, this.subtitle, this.firstInt, this.secondInt, this.flag, (Function0) this.action, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                // The field call takes no defaults argument, so defaults only matters in mode 0.
                PartnerKt.Field(this.title, (Function1) this.action, this.subtitle, this.firstInt, this.secondInt, this.flag, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
