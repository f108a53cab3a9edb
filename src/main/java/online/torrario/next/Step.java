package online.torrario.next;

import kotlin.jvm.internal.Intrinsics;

public final class Step {

    public static final int $stable = 0;
    private final String d;
    private final String t;

    /**
     * Takes t before d; both are Strings, so swapped arguments still compile.
     */
    public Step(String t, String d) {
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(d, "d");
        this.t = t;
        this.d = d;
    }

    public final String getD() {
        return this.d;
    }

    public final String getT() {
        return this.t;
    }
}
