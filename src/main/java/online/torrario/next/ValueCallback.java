/*
 * Stores the one argument it receives in the captured editor, under a key chosen by kind. Kinds 0
 * to 4, 7 and 8 cast it to Boolean and call setB. Kinds 6 and 9, and every kind outside 0 to 9,
 * cast it to String and call set. Kind 5 hands the String to addGalleryImage.
 */
package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueCallback implements Function1 {
    public final int kind;
    public final Ed editor;

    public ValueCallback(Ed editor, int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind is not checked, so any value outside 0 to 9, negative ones included, writes
        // "cover".
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if a non-Boolean is passed to a flag kind.
                this.editor.setB("show_qr", (Boolean) obj); return Unit.INSTANCE;
            case 1:
                this.editor.setB("show_form", (Boolean) obj); return Unit.INSTANCE;
            case 2:
                this.editor.setB("anim", (Boolean) obj); return Unit.INSTANCE;
            case 3:
                this.editor.setB("show_install", (Boolean) obj); return Unit.INSTANCE;
            case 4:
                this.editor.setB("gate_contact", (Boolean) obj); return Unit.INSTANCE;
            case 5:
                GallerySecContentKt.addGalleryImage(this.editor, (String) obj); return Unit.INSTANCE;
            case 6:
                this.editor.set("tz", (String) obj); return Unit.INSTANCE;
            case 7:
                this.editor.setB("show_hours", (Boolean) obj); return Unit.INSTANCE;
            case 8:
                this.editor.setB("show_status", (Boolean) obj); return Unit.INSTANCE;
            case 9:
                this.editor.set("photo", (String) obj); return Unit.INSTANCE;
            default:
                this.editor.set("cover", (String) obj); return Unit.INSTANCE;
        }
    }
}
