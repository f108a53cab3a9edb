/*
 * Defers one of six composable calls so Compose can invoke it with a composer. kind chooses among
 * a labelled box, a remote image, the join screen, a sub-header, 3D bars and a stat. Each branch
 * casts the composer and unboxes the second argument without using it. Each branch also passes
 * changed OR 1 through updateChangedFlags, plus defaults, unless its own comment says otherwise.
 */
package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

/**
 * first, second and third are untyped and cast only in the chosen branch, so a wrong type for that
 * kind fails when invoked. changed (the changed flags) and defaults (the default mask) go
 * after the composer in every call.
 */
public final class MultiCallback implements Function2 {
    // Chooses the call made by invoke.
    public final int kind;
    public final Object first;
    public final int changed;
    public final Object second;
    public final Object third;
    public final int defaults;

    /**
     * kind is stored as given, and nothing here checks the three objects against the types the
     * chosen branch will cast them to.
     */
    public MultiCallback(Object first, Object second, Object third, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.changed = changed;
        this.second = second;
        this.third = third;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int force = ((Integer) changedArg).intValue();
                String label = (String) this.first;
                String text = (String) this.second;
                Function3 content = (Function3) this.third;
                // label and text must be Strings and third a Function3 content lambda for
                // boxWithLabel.
                CardEditorKt.boxWithLabel(label, text, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults); return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int force = ((Integer) changedArg).intValue();
                String text = (String) this.first;
                Modifier modifier = (Modifier) this.second;
                ContentScale contentScale = (ContentScale) this.third;
                WidgetsKt.RemoteImage(text, modifier, contentScale, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults); return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int force = ((Integer) changedArg).intValue();
                // second is not read here. null takes its place as JoinScreen's second argument,
                // and defaults is not passed.
                JoinKt.JoinScreen((AppState) this.first, null, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)); return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int force = ((Integer) changedArg).intValue();
                MotionKt.SubHeader((String) this.first, (String) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults); return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int force = ((Integer) changedArg).intValue();
                // Two lists come first and the modifier third, so a Modifier stored in first fails
                // here.
                MotionKt.Bars3D((List) this.first, (List) this.second, (Modifier) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults); return Unit.INSTANCE;
            }
            // Reached for kind 5 and any other unlisted value.
            default: {
                Composer composer = (Composer) composerArg;
                int force = ((Integer) changedArg).intValue();
                // This branch ignores changed and defaults and always passes updateChangedFlags(1)
                // and mask 0. It also passes an empty string as the third argument and
                // Modifier.Companion when third is null. Example: first "A", second "B", third
                // null gives Stat("A", "B", "", Modifier.Companion, composer,
                // updateChangedFlags(1), 0).
                PartnerKt.Stat((String) this.first, (String) this.second, "", this.third == null ? Modifier.Companion : (Modifier) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0); return Unit.INSTANCE;
            }
        }
    }
}
