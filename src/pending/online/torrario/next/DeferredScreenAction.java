package online.torrario.next;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Deferred action with two shapes. The constructor used fixes mode, which decides how first,
 * second and third are cast back.
 */
public final class DeferredScreenAction implements Function0 {

    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final K.h0_2 state;

    /**
     * Mode 1 stores the editor first and the action second.
     */
    public DeferredScreenAction(Ed editor, Function0 action, K.h0_2 state, K.h0_2 third) {
        this.mode = 1;
        this.first = editor;
        this.second = action;
        this.state = state;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // The casts here must match the field order each constructor stores, or invoke throws
        // ClassCastException.
        switch (mode) {
            case 0:
                return PermsKt$PermissionsScreen$2$1$1$1$1.invoke$lambda$0((PermRow) first, (Context) second, (e.i_2) third, state);
            default:
                return CardEditorKt.editCardScreen$lambda$0((Ed) first, (Function0) second, state, (K.h0_2) third);
        }
    }

    public DeferredScreenAction(PermRow row, Context context, e.i_2 launcher, K.h0_2 state) {
        this.mode = 0;
        this.first = row;
        this.second = context;
        this.third = launcher;
        this.state = state;
    }
}
