package online.torrario.next;

import androidx.compose.runtime.Composer;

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
        // n of 0 selects the social section; any other value selects contacts.
        switch (this.n) {
            case 0:
                return CardEditorKt.socialSection$lambda$0(this.editor, this.mode, (Composer) obj, ((Number) obj2).intValue());
            default:
                return CardEditorKt.contactSection$lambda$0(this.editor, this.mode, (Composer) obj, ((Number) obj2).intValue());
        }
    }
}
