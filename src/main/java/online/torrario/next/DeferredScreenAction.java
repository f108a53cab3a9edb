/*
 * Zero-argument callback that defers one of two screen actions, chosen by the constructor that
 * built it. Mode 0 handles a permission row's allow click, and mode 1 handles the card editor's
 * leave-or-close step. invoke casts the untyped first, second and third fields back, so each must
 * hold the type its constructor took.
 */
package online.torrario.next;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredScreenAction implements Function0 {

    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final MutableState state;

    /**
     * Sets mode 1. The leave holder goes to state and the fourth argument to third.
     */
    public DeferredScreenAction(Ed editor, Function0 onClose, MutableState leave, MutableState third) {
        this.mode = 1;
        this.first = editor;
        this.second = onClose;
        this.state = leave;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Mode 0 returns whatever onAllowClick returns, while mode 1 always returns Unit.
                return PermRowCard.onAllowClick((PermRow) first, (Context) second, (ManagedActivityResultLauncher) third, state);
            default:
                CardEditorKt.leaveOrClose((Ed) first, (Function0) second, state); return Unit.INSTANCE;
        }
    }

    /**
     * Sets mode 0. The state holder is passed straight to onAllowClick.
     */
    public DeferredScreenAction(PermRow row, Context context, ManagedActivityResultLauncher launcher, MutableState state) {
        this.mode = 0;
        this.first = row;
        this.second = context;
        this.third = launcher;
        this.state = state;
    }
}
