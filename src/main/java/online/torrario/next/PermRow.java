/*
 * Holds one permission row as five immutable strings exposed through getters. The primary
 * constructor rejects a null key, title or why before storing anything, while perm and note may be
 * null. A second constructor, shaped like a Kotlin default-argument constructor, can default only
 * note to null.
 */
package online.torrario.next;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class PermRow {
    private final String key;
    private final String note;
    private final String perm;
    private final String title;
    private final String why;

    public PermRow(String key, String title, String why, String perm, String note) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(why, "why");
        this.key = key;
        this.title = title;
        this.why = why;
        this.perm = perm;
        this.note = note;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getPerm() {
        return this.perm;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getWhy() {
        return this.why;
    }

    /* Default-argument constructor: bit 0x10 in mask means note was omitted. */
    public PermRow(String key, String title, String why, String perm, String note, int mask, DefaultConstructorMarker marker) {
        // Only bit 16 is tested: mask 16 or 17 gives a null note, mask 0 keeps the passed note,
        // and perm always passes through unchanged.
        this(key, title, why, perm, (mask & 16) != 0 ? null : note);
    }
}
