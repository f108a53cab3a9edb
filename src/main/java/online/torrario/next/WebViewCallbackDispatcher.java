/*
 * One-argument callbacks that mostly write their argument into one captured MutableState, as a
 * String, Boolean or JSONObject depending on kind. Two kinds instead read the state: kind 5 tests
 * a JSON record against it and returns a Boolean, and kind 6 loads a card URL built from the
 * stored JSONObject into the WebView passed in.
 */
package online.torrario.next;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;


import android.webkit.WebView;

import java.util.Arrays;


import org.json.JSONObject;

public final class WebViewCallbackDispatcher implements Function1 {
    // selects which state update this instance forwards to
    public final int kind;
    public final MutableState target;

    /**
     * kind is stored unchecked, so a value outside 0 to 20 sets the code.
     */
    public WebViewCallbackDispatcher(MutableState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                target.setValue((String) value); return Unit.INSTANCE;
            case 1:
                target.setValue((String) value); return Unit.INSTANCE;
            case 2:
                target.setValue((String) value); return Unit.INSTANCE;
            case 3:
                // The Boolean kinds are 3, 4, 11 and 14; the argument is unboxed, so null throws
                // NullPointerException, and setValue receives it boxed again.
                target.setValue(((Boolean) value).booleanValue()); return Unit.INSTANCE;
            case 4:
                target.setValue(((Boolean) value).booleanValue()); return Unit.INSTANCE;
            case 5:
                // True when status is one of the four listed values, or when the state is
                // non-blank and date sorts before it as a string. optString yields an empty string
                // for a missing key, so with state "B", date "A" or no date gives true, while "C"
                // gives false unless the status matches; compareTo is lexicographic, so "10" sorts
                // before "9".
                return Arrays.asList("completed", "cancelled", "declined", "noshow").contains(((JSONObject) value).optString("status")) || (!StringsKt.isBlank((String) target.getValue()) && ((JSONObject) value).optString("date").compareTo((String) target.getValue()) < 0);
            case 6:
                ((WebView) value).loadUrl(ScreensKt.cardUrl((JSONObject) target.getValue())); return Unit.INSTANCE;
            case 7:
                target.setValue((JSONObject) value); return Unit.INSTANCE;
            case 8:
                target.setValue((String) value); return Unit.INSTANCE;
            case 9:
                target.setValue((String) value); return Unit.INSTANCE;
            case 10:
                target.setValue((String) value); return Unit.INSTANCE;
            case 11:
                target.setValue(((Boolean) value).booleanValue()); return Unit.INSTANCE;
            case 12:
                target.setValue((String) value); return Unit.INSTANCE;
            case 13:
                target.setValue((String) value); return Unit.INSTANCE;
            case 14:
                target.setValue(((Boolean) value).booleanValue()); return Unit.INSTANCE;
            case 15:
                target.setValue((String) value); return Unit.INSTANCE;
            case 16:
                target.setValue((String) value); return Unit.INSTANCE;
            case 17:
                target.setValue((String) value); return Unit.INSTANCE;
            case 18:
                target.setValue((String) value); return Unit.INSTANCE;
            case 19:
                target.setValue((String) value); return Unit.INSTANCE;
            case 20:
                target.setValue((String) value); return Unit.INSTANCE;
            default:
                // Any kind above 20 or below 0 stores the argument as a String.
                target.setValue((String) value); return Unit.INSTANCE;
        }
    }
}
