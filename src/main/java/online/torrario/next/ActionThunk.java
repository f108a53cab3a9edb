/*
 * Zero-argument callbacks that each capture up to three values and, when invoked, run one of nine
 * actions picked by kind: starting a card flip, choosing a file, saving a tap mode, leaving the
 * card editor, setting day hours, moving to the permissions overlay, or running, dismissing or
 * optionally dismissing an update. The three slots are untyped and each branch casts them to the
 * types its action needs, so kind and the slot contents must be chosen together.
 */
package online.torrario.next;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

public final class ActionThunk implements Function0 {
    // selects which action body this instance runs
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionThunk(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // Function0
    public final Object invoke() {
        // Kind 8 and any value outside 0 to 7 reach the default branch.
        switch (this.kind) {
            case 0:
                // Only this branch returns the action's own result instead of Unit.
                return Card3DKt.launchFlip((CoroutineScope) first, (Animatable) second);
            case 1:
                ((MutableState) third).setValue((String) first); ((ManagedActivityResultLauncher) second).launch("*/*"); return Unit.INSTANCE;
            case 2:
                ((MutableState) third).setValue((String) first); TapPrefs.INSTANCE.setMode((Context) second, (String) first); return Unit.INSTANCE;
            case 3:
                CardEditorKt.leaveOrClose((Ed) first, (Function0) second, (MutableState) third); return Unit.INSTANCE;
            case 4:
                CardEditorKt.dayHours((Function1) first, (String) second, (String) third); return Unit.INSTANCE;
            case 5:
                ((MutableState) third).setValue(false); Notifier.INSTANCE.markAsked((Context) first); ((AppState) second).setOverlay("perms"); return Unit.INSTANCE;
            case 6:
                UpdaterKt.runUpdate((AppState) first, (Context) second, (CoroutineScope) third); return Unit.INSTANCE;
            case 7:
                UpdaterKt.dismissUpdate((Context) first, (Upd) second, (AppState) third); return Unit.INSTANCE;
            default:
                UpdaterKt.dismissIfOptional((Upd) first, (AppState) second, (Function0) third); return Unit.INSTANCE;
        }
    }
}
