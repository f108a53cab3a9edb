package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyAction implements Function0 {
    public final int kind;
    public final Ed editor;
    public final String text;

    /**
     * Kind 0 applies text through setAccent; any other kind applies it through setTemplate.
     */
    public LazyAction(Ed editor, String str, int kind) {
        this.kind = kind;
        this.editor = editor;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Ed editor = this.editor;
                editor.set("accent", this.text); return Unit.INSTANCE;
            default:
                Ed editor2 = this.editor;
                editor2.set("template", this.text); return Unit.INSTANCE;
        }
    }
}
