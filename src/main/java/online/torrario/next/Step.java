package online.torrario.next;

import kotlin.jvm.internal.Intrinsics;

public final class Step {

    public static final int $stable = 0;
    private final String text;
    private final String title;

    /**
     * Takes title before text; both are Strings, so swapped arguments still compile.
     */
    public Step(String title, String text) {
        Intrinsics.checkNotNullParameter(title, "t");
        Intrinsics.checkNotNullParameter(text, "d");
        this.title = title;
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }
}
