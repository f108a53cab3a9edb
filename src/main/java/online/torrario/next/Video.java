/*
 * Holds one video entry. title, text and mins are checked for null. mp4 and yt are stored
 * unchecked, so either getter may return null. The mask constructor serves the default-argument
 * pattern and forces those two fields to null.
 */
package online.torrario.next;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** A video entry; mp4 and yt are optional. */
public final class Video {

    public static final int $stable = 0;

    private final String mins;

    private final String mp4;

    private final String text;
    private final String title;
    private final String yt;

    /**
     * The parameter order is title, text, mins, mp4, yt, all Strings, so swapped arguments still
     * compile.
     */
    public Video(String title, String text, String mins, String mp4, String yt) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(mins, "mins");
        this.title = title;
        this.text = text;
        this.mins = mins;
        this.mp4 = mp4;
        this.yt = yt;
    }

    public final String getMins() {
        return this.mins;
    }

    public final String getMp4() {
        return this.mp4;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getYt() {
        return this.yt;
    }

    /**
     * Bit 8 stands for mp4 and bit 16 for yt. For example, mask 24 gives null for both, mask 8
     * nulls only mp4, and mask 0 keeps both passed values.
     */
    public Video(String title, String text, String mins, String mp4, String yt, int mask, DefaultConstructorMarker marker) {
        this(title, text, mins, (mask & 8) != 0 ? null : mp4, (mask & 16) != 0 ? null : yt);
    }
}
