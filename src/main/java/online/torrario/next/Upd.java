/*
 * Holds one update entry, filled once by the constructor. name, url, sha and notes are checked for
 * null. code, size and force are primitives with no range check, so a zero or negative value is
 * stored as given. size is a long, so values above 2147483647 fit.
 */
package online.torrario.next;

import kotlin.jvm.internal.Intrinsics;

/** Update descriptor: version code and name, download url, sha, size, notes and whether it is forced. */
public final class Upd {

    public static final int $stable = 0;
    private final int code;
    private final boolean force;

    private final String name;
    private final String notes;
    private final String sha;
    private final long size;

    private final String url;

    /**
     * The order is code, name, url, sha, size, notes, force. name, url and sha are adjacent
     * Strings, so swapped arguments still compile.
     */
    public Upd(int code, String name, String url, String sha, long size, String notes, boolean force) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(sha, "sha");
        Intrinsics.checkNotNullParameter(notes, "notes");
        this.code = code;
        this.name = name;
        this.url = url;
        this.sha = sha;
        this.size = size;
        this.notes = notes;
        this.force = force;
    }

    public final int getCode() {
        return this.code;
    }

    public final boolean getForce() {
        return this.force;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final String getSha() {
        return this.sha;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getUrl() {
        return this.url;
    }
}
