/*
 * Holds one section: four strings and the list of Video entries shown under it. The constructor
 * rejects a null in any parameter by throwing, so each getter returns non-null.
 */
package online.torrario.next;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Section {

    public static final int $stable = 8;
    private final String id;
    private final String label;
    private final String kick;
    private final String lede;

    /**
     * Kept by reference as given, so the list stays whatever object the caller supplied.
     */
    private final List<Video> videos;

    public Section(String id, String label, String kick, String lede, List<Video> videos) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(kick, "kick");
        Intrinsics.checkNotNullParameter(lede, "lede");
        Intrinsics.checkNotNullParameter(videos, "videos");
        this.id = id;
        this.label = label;
        this.kick = kick;
        this.lede = lede;
        this.videos = videos;
    }

    public final String getId() {
        return this.id;
    }

    public final String getKick() {
        return this.kick;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getLede() {
        return this.lede;
    }

    /**
     * DeferredTask kind 1 reads an element of this list by index, so that index must be below its
     * size.
     */
    public final List<Video> getVideos() {
        return this.videos;
    }
}
