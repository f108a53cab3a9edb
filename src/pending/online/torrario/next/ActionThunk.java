package online.torrario.next;

import android.content.Context;

import functions.Action;

import functions.Callback;

import runtime.StateBox;

import launch.Launcher;

import tasks.TaskScope;

import motion.Scene3D;

import updates.UpdateScope;

/**
 * Zero-argument action whose three slots are cast per kind. Callers must store the types the
 * chosen case expects, in that order, or invoke throws ClassCastException.
 */
public final class ActionThunk implements Action {
    // selects which action body this instance runs
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind is not range-checked, so any value past 7 runs the last case.
     */
    public ActionThunk(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Card3DKt$Card3D$2$1.launchFlip((TaskScope) first, (Scene3D) second, (Scene3D) third);
            case 1:
                return PartnerKt$PartnerBankScreen$3$1$4$1.launchWithInput((String) first, (Launcher) second, (StateBox) third);
            case 2:
                return TapShareKt$TapShareSub$3$1$5.onShareClick((String) first, (Context) second, (StateBox) third);
            case 3:
                return CardEditorKt.onEditConfirm((Ed) first, (Action) second, (StateBox) third);
            case 4:
                return CardEditorKt.onValueSelected((Callback) first, (String) second, (String) third);
            case 5:
                return MainActivityKt.showPermissionsOverlay((Context) first, (AppState) second, (StateBox) third);
            case 6:
                return UpdaterKt.runUpdate((AppState) first, (Context) second, (UpdateScope) third);
            case 7:
                // For kind 7 the Upd goes in the second slot.
                return UpdaterKt.dismissUpdate((Context) first, (Upd) second, (AppState) third);
            // Kind 8 and any other value land here, with the Upd in the first slot rather than the
            // second.
            default:
                return UpdaterKt.dismissIfOptional((Upd) first, (AppState) second, (Action) third);
        }
    }
}
