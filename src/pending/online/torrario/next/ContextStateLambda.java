package online.torrario.next;

import android.content.Context;

/**
 * Kind 0 shows the date picker, and any other value dismisses the notification prompt, with the
 * same context and store.
 */
public final class ContextStateLambda implements c3.a_2 {
    public final Context context;
    public final K.h0_2 store;
    public final int kind;
    public ContextStateLambda(Context context, K.h0_2 store, int kind) {
        this.kind = kind;
        this.context = context;
        this.store = store;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return BookingsKt$SlotDialog$2.showDatePicker(context, store);
            default: return MainActivityKt.dismissNotificationPrompt(context, store);
        }
    }
}
