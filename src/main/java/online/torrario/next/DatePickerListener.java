/*
 * Receives the date a DatePickerDialog reports and, depending on kind, either stores it as text in
 * a Compose state or hands the raw parts to the card editor.
 */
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
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (kind) {
            case 0:
                ((MutableState) target).setValue(String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                return;
            default:
                // This path passes the month still zero-based, unlike kind 0.
                CardEditorKt.onDatePicked((Function1) target, view, year, month, dayOfMonth);
        }
    }
}
