package online.torrario.next;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Kind 0 needs a K.h0_2 target, and every other kind needs a c3.c_2.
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
                BookingsKt$SlotDialog$2.onDatePicked((K.h0_2) target, p1, p2, p3, p4);
                return;
            default:
                CardEditorKt.onDatePicked((c3.c_2) target, p1, p2, p3, p4);
        }
    }
}
