/*
 * Defers one of four composable calls, AreaChart, Card, Aurora or VideoCard, so Compose can call
 * it with a composer. The second invoke argument is unboxed but never used. The two int fields
 * change role by kind. For kinds 0 to 2, firstInt holds the changed flags, which are OR'd with 1
 * and passed through updateChangedFlags, and secondInt holds the default mask. For kind 3,
 * firstInt is the video index and secondInt holds the changed flags.
 */
package online.torrario.next;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

/**
 * kind selects the call and how first and second are cast. The two short constructors fix
 * kind at 0 and 3. The general one takes kind as given.
 */
public final class MotionPartnerCallback implements Function2 {
    // Chooses the call made by invoke.
    public final int kind;
    public final Object first;
    public final int firstInt;
    public final Object second;
    public final int secondInt;

    /**
     * Fits kinds 1 and 2, whose targets take a Modifier first. second must be a Function3 for Card
     * or a Function2 for Aurora.
     */
    public MotionPartnerCallback(Modifier first, Function second, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.first = first;
        this.firstInt = firstInt;
        this.second = second;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int force = ((Integer) changedArg).intValue();
                // The list sits in second and the modifier in first, the reverse of the order
                // AreaChart takes them in.
                MotionKt.AreaChart((List) this.second, (Modifier) this.first, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int force = ((Integer) changedArg).intValue();
                PartnerKt.Card((Modifier) this.first, (Function3) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int force = ((Integer) changedArg).intValue();
                ThemeKt.Aurora((Modifier) this.first, (Function2) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int force = ((Integer) changedArg).intValue();
                Function0 action = (Function0) this.first;
                // Unlike the other branches, no default mask is passed here, and secondInt carries
                // the changed flags.
                PagesKt.VideoCard((Video) this.second, this.firstInt, action, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 0. The list goes to second and the modifier to first, matching the casts in
     * invoke.
     */
    public MotionPartnerCallback(List values, Modifier modifier, int changed, int defaults) {
        this.kind = 0;
        this.second = values;
        this.first = modifier;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    public MotionPartnerCallback(Video video, int index, Function0 onClick, int changed) {
        this.kind = 3;
        this.second = video;
        this.firstInt = index;
        this.first = onClick;
        this.secondInt = changed;
    }
}
