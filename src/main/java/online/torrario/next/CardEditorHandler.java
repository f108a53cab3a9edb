package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * kind picks the section and changed is passed through. The constructor takes changed before kind, so callers
 * must not swap them.
 */
public final class CardEditorHandler implements Function2 {

    public final int kind;
    public final Ed editor;
    public final int changed;

    public CardEditorHandler(Ed editor, int changed, int kind) {
        this.kind = kind;
        this.editor = editor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind value 0 selects the links section; any other value selects the contact fields.
        switch (this.kind) {
            case 0:
                CardEditorKt.LinksSec(this.editor, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)); return Unit.INSTANCE;
            default:
                CardEditorKt.ContactSec(this.editor, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)); return Unit.INSTANCE;
        }
    }
}
