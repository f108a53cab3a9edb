package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * n picks the section and mode is passed through. The constructor takes mode before n, so callers
 * must not swap them.
 */
public final class CardEditorHandler implements Function2 {

    public final int n;
    public final Ed editor;
    public final int mode;

    public CardEditorHandler(Ed editor, int mode, int n) {
        this.n = n;
        this.editor = editor;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // n of 0 selects the links section; any other value selects the contact fields.
        switch (this.n) {
            case 0:
                CardEditorKt.LinksSec(this.editor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.mode | 1)); return Unit.INSTANCE;
            default:
                CardEditorKt.ContactSec(this.editor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.mode | 1)); return Unit.INSTANCE;
        }
    }
}
