package online.torrario.next;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Kind 0 needs a MutableState target, and every other kind needs a Function1.
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Object target;
    public final int kind;
    
    public DatePickerListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker p1, int p2, int p3, int p4) {
        switch (kind) {
            case 0:
                ((MutableState) target).setValue(String.format(java.util.Locale.US, "%04d-%02d-%02d", p2, p3 + 1, p4));
                return;
            default:
                CardEditorKt.onDatePicked((Function1) target, p1, p2, p3, p4);
        }
    }
}
