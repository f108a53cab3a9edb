package online.torrario.next;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Form field with a key, a display label and an int type.
 */
public final class Fld {
    public static final int $stable = 0;
    private final String key;
    private final String label;
    private final int type;

    public Fld(String key, String label, int type) {
        this.key = key;
        this.label = label;
        this.type = type;
    }

    public final String getKey() {
        return key;
    }

    public final String getLabel() {
        return label;
    }

    public final int getType() {
        return type;
    }

    // Default-argument constructor: mask bit 4 means type was left out and becomes 0.
    public Fld(String key, String label, int type, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 with type 7 gives type 0, while mask 0 keeps 7. Other mask bits do not
        // change the result.
        this(key, label, (mask & 4) != 0 ? 0 : type);
    }
}
