package online.torrario.next;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Form field with key k, a display label and an int type.
 */
public final class Fld {
    public static final int $stable = 0;
    private final String k;
    private final String label;
    private final int type;

    public Fld(String k, String label, int type) {
        this.k = k;
        this.label = label;
        this.type = type;
    }

    public final String getK() {
        return k;
    }

    public final String getLabel() {
        return label;
    }

    public final int getType() {
        return type;
    }

    // Default-argument constructor: mask bit 4 means type was left out and becomes 0.
    public Fld(String k, String label, int type, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 with type 7 gives type 0, while mask 0 keeps 7. Other mask bits do not
        // change the result.
        this(k, label, (mask & 4) != 0 ? 0 : type);
    }
}
