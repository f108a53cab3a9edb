/*
 * Writes a fixed text into an editor when run. Kind 0 writes it under "accent", and any other kind
 * writes it under "template". Both return Unit.
 */
package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyAction implements Function0 {
    public final int kind;
    public final Ed editor;
    public final String text;

    public LazyAction(Ed editor, String text, int kind) {
        this.kind = kind;
        this.editor = editor;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.editor.set("accent", this.text); return Unit.INSTANCE;
            default:
                this.editor.set("template", this.text); return Unit.INSTANCE;
        }
    }
}
