package online.torrario.next;

public final class Step {

    public static final int $stable = 0;
    private final String d;
    private final String t;

    /**
     * Takes t before d; both are Strings, so swapped arguments still compile.
     */
    public Step(String t, String d) {
        d3.j_2.e(t, "t");
        d3.j_2.e(d, "d");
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
