package online.torrario.next;

import functions.Callback;

/**
 * Text change handler. Kind 0 is the day row, and any other value is the date button.
 */
public final class CardEditorStringCallback implements Callback {
    // selects which text handler this instance forwards to
    public final int kind;
    public final Callback callback;
    public final String name;

    /**
     * Parameter order is kind, name, callback, unlike siblings that take kind last.
     */
    public CardEditorStringCallback(int kind, String name, Callback callback) {
        this.kind = kind;
        this.callback = callback;
        this.name = name;
    }

    @Override // functions.Callback
    public final Object invoke(Object value) {
        String text = (String) value;
        switch (this.kind) {
            case 0:
                return CardEditorKt.onDayRowChanged(callback, name, text);
            default:
                return CardEditorKt.onDateButtonChanged(callback, name, text);
        }
    }
}
