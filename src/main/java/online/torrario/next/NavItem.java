package online.torrario.next;

public final class NavItem {
    public static final int $stable = 0;
    private final c3.e_2 draw;
    private final String label;
    private final j0.f_2 vec;

    public NavItem(String label, j0.f_2 vec, c3.e_2 draw) {
        this.label = label;
        this.vec = vec;
        this.draw = draw;
    }

    public final c3.e_2 getDraw() {
        return this.draw;
    }

    public final String getLabel() {
        return this.label;
    }

    public final j0.f_2 getVec() {
        return this.vec;
    }

    // Bits 2 and 4 of mask leave vec and draw unset.
    public NavItem(String label, j0.f_2 vec, c3.e_2 draw, int mask, d3.e_2 marker) {
        this(label, (mask & 2) != 0 ? null : vec, (mask & 4) != 0 ? null : draw);
    }
}
