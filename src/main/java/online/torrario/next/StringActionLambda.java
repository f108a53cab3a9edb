/*
 * Text-field change handlers. Invoke gets the new text as p1 and writes it into the captured
 * MutableState, either unchanged or cleaned or shortened by a rule that kind selects. The length
 * caps use take, which keeps at most the first n characters and passes shorter text through whole.
 * Kinds 11, 23 and 24 hand the text to helpers instead of setting it here. p1 is cast to String,
 * so any other type throws.
 */
package online.torrario.next;

import androidx.compose.runtime.MutableState;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class StringActionLambda implements Function1 {
    public final MutableState target;
    public final int kind;
    public StringActionLambda(MutableState target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            // Caps input at 400 characters, so a 450-character paste keeps its first 400.
            case 0: target.setValue(StringsKt.take((String) p1, 400)); return Unit.INSTANCE;
            case 1: target.setValue((String) p1); return Unit.INSTANCE;
            case 2: target.setValue((String) p1); return Unit.INSTANCE;
            case 3: target.setValue((String) p1); return Unit.INSTANCE;
            case 4: target.setValue((String) p1); return Unit.INSTANCE;
            // Lowercases, then removes everything that is not a letter, a decimal digit or a
            // hyphen, so "My Shop!" becomes "myshop" and "Top-10 Deals" becomes "top-10deals".
            case 5: target.setValue(((String) p1).toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{Nd}-]", "")); return Unit.INSTANCE;
            case 6: target.setValue((String) p1); return Unit.INSTANCE;
            case 7: target.setValue(StringsKt.take((String) p1, 300)); return Unit.INSTANCE;
            // Removes every non-digit first and then keeps six, so "12-34 5678" becomes "123456".
            case 8: target.setValue(StringsKt.take(((String) p1).replaceAll("\\P{Nd}", ""), 6)); return Unit.INSTANCE;
            case 9: target.setValue(StringsKt.take((String) p1, 60)); return Unit.INSTANCE;
            case 10: target.setValue(StringsKt.take((String) p1, 100)); return Unit.INSTANCE;
            case 11: RenameDialogBody.Companion.onNameChanged(target, (String) p1); return Unit.INSTANCE;
            // Trims whitespace at both ends; unlike the capped kinds, no length limit applies.
            case 12: target.setValue(StringsKt.trim((CharSequence) p1).toString()); return Unit.INSTANCE;
            case 13: target.setValue((String) p1); return Unit.INSTANCE;
            case 14: target.setValue((String) p1); return Unit.INSTANCE;
            case 15: target.setValue((String) p1); return Unit.INSTANCE;
            case 16: target.setValue((String) p1); return Unit.INSTANCE;
            case 17: target.setValue((String) p1); return Unit.INSTANCE;
            case 18: target.setValue((String) p1); return Unit.INSTANCE;
            case 19: target.setValue((String) p1); return Unit.INSTANCE;
            case 20: target.setValue((String) p1); return Unit.INSTANCE;
            case 21: target.setValue((String) p1); return Unit.INSTANCE;
            case 22: target.setValue((String) p1); return Unit.INSTANCE;
            // The amount text is handed to a helper rather than stored directly.
            case 23: PartnerIncomeCardItem.setAmountFromInput(target, (String) p1); return Unit.INSTANCE;
            case 24: PartnerIncomeCardItem.setNoteText(target, (String) p1); return Unit.INSTANCE;
            case 25: target.setValue((String) p1); return Unit.INSTANCE;
            case 26: target.setValue(StringsKt.take((String) p1, 40)); return Unit.INSTANCE;
            case 27: target.setValue(StringsKt.take((String) p1, 80)); return Unit.INSTANCE;
            case 28: target.setValue(StringsKt.take((String) p1, 60)); return Unit.INSTANCE;
            // Kind 29 and any unlisted kind cap the text at 240 characters.
            default: target.setValue(StringsKt.take((String) p1, 240)); return Unit.INSTANCE;
        }
    }
}
