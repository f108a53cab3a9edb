/*
 * Holds one tool entry as seven non-null strings: id, title, blurb, path, empty, webPath and key.
 * The second constructor serves the default-argument pattern. It reads a bit mask and, for key
 * only, replaces the passed value with "".
 */
package online.torrario.next;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Tool {

    public static final int $stable = 0;
    private final String blurb;
    private final String empty;
    private final String id;
    private final String key;
    private final String path;
    private final String title;
    private final String webPath;

    /**
     * All seven parameters are Strings, so swapped arguments still compile. Each null-check throws
     * with the parameter name.
     */
    public Tool(String id, String title, String blurb, String path, String empty, String webPath, String key) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(blurb, "blurb");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(empty, "empty");
        Intrinsics.checkNotNullParameter(webPath, "webPath");
        Intrinsics.checkNotNullParameter(key, "key");
        this.id = id;
        this.title = title;
        this.blurb = blurb;
        this.path = path;
        this.empty = empty;
        this.webPath = webPath;
        this.key = key;
    }

    public final String getBlurb() {
        return this.blurb;
    }

    public final String getEmpty() {
        return this.empty;
    }

    public final String getId() {
        return this.id;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getWebPath() {
        return this.webPath;
    }

    /**
     * Bit 0x40 stands for the seventh parameter, key. For example, mask 0x40 gives key "" whatever
     * was passed, mask 0 keeps the passed key, and other bits change nothing.
     */
    public Tool(String id, String title, String blurb, String path, String empty, String webPath, String key, int mask, DefaultConstructorMarker marker) {
        this(id, title, blurb, path, empty, webPath, (mask & 0x40) != 0 ? "" : key);
    }
}
