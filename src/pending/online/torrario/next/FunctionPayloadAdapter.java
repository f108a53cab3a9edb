package online.torrario.next;

import android.content.Context;

import functions.Callback;

import functions.Action;

import functions.TriCallback;

import drawing.DrawSurface;

import runtime.StateBox;

import runtime.ReloadState;

import launch.Launcher;

import motion.MotionValue;

import motion.Scene3D;

import lists.ItemListScope;

import java.util.List;

/**
 * Five stored slots plus the invoke argument. Each slot's meaning and type depend on kind, so
 * callers must store them in the order the chosen case casts them.
 */
public final class FunctionPayloadAdapter implements Callback {
    // selects which handler this instance forwards to
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public FunctionPayloadAdapter(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // functions.Callback
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                {
                    // Here the argument is the Context passed at call time, separate from the
                    // Context stored in second.
                    Context context = (Context) value;
                    return JoinKt$PayDialog$1.openPayDialog((String) first, (Context) second, (TriCallback) third, (Callback) fourth, (Action) fifth, context);
                }
            case 1:
                // The invoke argument must be a DrawSurface here.
                return MainActivityKt.drawSplashCanvas((Scene3D) first, (Scene3D) second, (MotionValue) third, (MotionValue) fourth, (MotionValue) fifth, (DrawSurface) value);
            default:
                // Kind 2 and any other value land here, and the argument must be an ItemListScope.
                return PermsKt.buildPermissionList((List) first, (Context) second, (ReloadState) third, (Launcher) fourth, (StateBox) fifth, (ItemListScope) value);
        }
    }
}
