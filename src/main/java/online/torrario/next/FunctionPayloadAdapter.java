/*
 * One-argument callbacks that carry five captured values and forward them, with the invoke
 * argument last, to one of three handlers chosen by kind: building a web view from a Context,
 * drawing the splash canvas into a DrawScope, or filling a lazy list with permission items. Both
 * the captured slots and the argument are untyped, so each branch casts them, and a mismatch
 * between kind and contents throws ClassCastException only when invoked.
 */
package online.torrario.next;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import android.content.Context;

import java.util.List;

public final class FunctionPayloadAdapter implements Function1 {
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

    @Override // Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                {
                    Context context = (Context) value;
                    // Kind 0 returns whatever createWebView returns, so the caller receives the
                    // built value rather than Unit.
                    return PayDialogContent.Companion.createWebView((String) first, (Context) second, (Function3) third, (Function1) fourth, (Function0) fifth, context);
                }
            case 1:
                // The invoke argument must be a DrawScope here.
                MainActivityKt.drawSplashCanvas((Animatable) first, (Animatable) second, (State) third, (State) fourth, (State) fifth, (DrawScope) value); return Unit.INSTANCE;
            default:
                // Kind 2 and any other value land here, and the argument must be an LazyListScope.
                return PermsKt.listContent((List) first, (Context) second, (MutableIntState) third, (ManagedActivityResultLauncher) fourth, (MutableState) fifth, (LazyListScope) value);
        }
    }
}
