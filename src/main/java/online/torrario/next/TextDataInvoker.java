/*
 * Serves as a Compose restart bridge. invoke receives the Composer and a force value, casts the
 * three untyped captures to the parameter types of the composable that kind selects, and calls it
 * with updateChangedFlags(changed | 1). The force argument is never read. Because the fields are
 * Object, a kind paired with captures of the wrong types fails with ClassCastException only when
 * invoke runs.
 */
package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable bridge over three captures and a {@code changed}
 * bitmask; {@code kind} selects the element composable and how the captures are cast.
 */
public final class TextDataInvoker implements Function2 {
    /**
     * text holds a Function0 for kinds 0 and 5, a List for kinds 1 and 3 and an AppState for kind
     * 4, and kind 2 ignores it.
     */
    public final Object text;
    /**
     * data holds a String for every kind except kind 2, which casts it to Ed.
     */
    public final Object data;
    /**
     * extra holds a Function1 for kinds 0 and 1, a JSONObject for kind 2, a String for kinds 3 and
     * 4 and an AppState for kind 5.
     */
    public final Object extra;
    /**
     * Before it is passed on, changed is ORed with 1, which sets its lowest bit.
     */
    public final int changed;
    public final int kind; // call selector

    /**
     * Here the first two arguments go to data then text, but the next constructor stores them as
     * text then data. A second argument whose static type is String selects that more specific
     * constructor, so the static type decides which field each value lands in.
     */
    public TextDataInvoker(Object data, Object text, Object extra, int changed, int kind) {
        this.kind = kind;
        this.data = data;
        this.text = text;
        this.extra = extra;
        this.changed = changed;
    }

    public TextDataInvoker(Object text, String data, Object extra, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.data = data;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Fixed kind 5. Here extra carries the AppState and text the Function0 callback.
     */
    public TextDataInvoker(online.torrario.next.AppState extra, String data, Function0 text, int changed) {
        this.kind = 5;
        this.extra = extra;
        this.data = data;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // For example, kind 2 calls DesignSec with data cast to Ed and extra cast to JSONObject,
        // and text is not read.
        switch (kind) {
            case 0:
                BookingsKt.NoteDialog((String) data, (Function0) text, (Function1) extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 1:
                CardEditorKt.Chips((java.util.List) text, (String) data, (Function1) extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 2:
                CardEditorKt.DesignSec((Ed) data, (org.json.JSONObject) extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 3:
                PagesKt.InfoSub((java.util.List) text, (String) data, (String) extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 4:
                CardTabNameRowKt.CardNameRow((online.torrario.next.AppState) text, (String) data, (String) extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            // Kind 5 and any unlisted value reach RenameDialog, which casts extra to
            // AppState.
            default:
                RenameDialogBodyKt.RenameDialog((online.torrario.next.AppState) extra, (String) data, (Function0) text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
        }
    }
}
