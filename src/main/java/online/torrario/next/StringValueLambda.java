/*
 * Writes a fixed string into a MutableState each time it is invoked. The text and the store are
 * both captured at construction, so repeated calls write the same text again. All seven branches,
 * the default included, do the same thing, so kind never changes the result.
 */
package online.torrario.next;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringValueLambda implements Function0 {
    public final String text;
    public final MutableState store;
    public final int kind;
    /**
     * Takes text, then store, then kind.
     */
    public StringValueLambda(String text, MutableState store, int kind) {
        this.kind = kind;
        this.text = text;
        this.store = store;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String str = this.text;
                store.setValue(str); return Unit.INSTANCE;
            }
            case 1: {
                String s1 = this.text;
                store.setValue(s1); return Unit.INSTANCE;
            }
            case 2: {
                String s1 = this.text;
                store.setValue(s1); return Unit.INSTANCE;
            }
            case 3: {
                String s1 = this.text;
                store.setValue(s1); return Unit.INSTANCE;
            }
            case 4: {
                String s1 = this.text;
                store.setValue(s1); return Unit.INSTANCE;
            }
            case 5: {
                String str = this.text;
                store.setValue(str); return Unit.INSTANCE;
            }
            // Kind 6, and any value outside 0 to 5, routes to the card editor's text store.
            default: {
                // Same assignment as every numbered case.
                String str = this.text;
                store.setValue(str); return Unit.INSTANCE;
            }
        }
    }
}
