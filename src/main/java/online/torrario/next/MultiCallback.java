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
 * classId fails when invoked. firstInt (the changed flags) and secondInt (the default mask) go
 * after the composer in every call.
 */
public final class MultiCallback implements Function2 {
    // Chooses the call made by invoke.
    public final int classId;
    public final Object first;
    public final int firstInt;
    public final Object second;
    public final Object third;
    public final int secondInt;

    public MultiCallback(Object first, Object second, Object third, int firstInt, int secondInt, int classId) {
        this.classId = classId;
        this.first = first;
        this.firstInt = firstInt;
        this.second = second;
        this.third = third;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                String label = (String) this.first;
                String text = (String) this.second;
                Function3 content = (Function3) this.third;
                CardEditorKt.boxWithLabel(label, text, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt); return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                String text = (String) this.first;
                Modifier modifier = (Modifier) this.second;
                ContentScale painter = (ContentScale) this.third;
                WidgetsKt.RemoteImage(text, modifier, painter, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt); return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                JoinKt.JoinScreen((AppState) this.first, null, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1)); return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                MotionKt.SubHeader((String) this.first, (String) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt); return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                // Here both first and second must be Lists.
                MotionKt.Bars3D((List) this.first, (List) this.second, (Modifier) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt); return Unit.INSTANCE;
            }
            // Reached for classId 5 and any other unlisted value.
            default: {
                Composer composer = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                PartnerKt.Stat((String) this.first, (String) this.second, "", this.third == null ? Modifier.Companion : (Modifier) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0); return Unit.INSTANCE;
            }
        }
    }
}
