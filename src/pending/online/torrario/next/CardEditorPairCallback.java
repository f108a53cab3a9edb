package online.torrario.next;

import functions.BiCallback;

import functions.Callback;

import runtime.ComposeContext;

/**
 * Composable body for either a day row (kind 0) or a date button (any other kind), with the same
 * labels, callback and index.
 */
public final class CardEditorPairCallback implements BiCallback {
    // selects which composable body this instance recomposes
    public final int kind;
    public final String first;
    public final String second;
    public final Callback callback;
    public final int index;

    public CardEditorPairCallback(String first, String second, Callback callback, int index, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.index = index;
    }

    @Override // functions.BiCallback
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        // A null changed value throws NullPointerException on unboxing.
        int changed = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                return CardEditorKt.dayRow(first, second, callback, index, composer, changed);
            default:
                return CardEditorKt.dateButton(first, second, callback, index, composer, changed);
        }
    }
}
