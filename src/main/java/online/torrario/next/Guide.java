/*
 * Holds one guide as data: a kick line, title, lede, time text and a list of Step entries. Each is
 * set once in the constructor into a final field and read through a getter.
 */
package online.torrario.next;

import java.util.List;

public final class Guide {
    public static final int $stable = 8;
    private final String kick;
    private final String lede;
    private final List<Step> steps;
    private final String time;
    private final String title;

    public Guide(String kick, String title, String lede, String time, List<Step> steps) {
        this.kick = kick;
        this.title = title;
        this.lede = lede;
        this.time = time;
        this.steps = steps;
    }

    public final String getKick() {
        return this.kick;
    }

    public final String getLede() {
        return this.lede;
    }

    /**
     * Returns the list passed to the constructor itself, so later changes the caller makes to that
     * list show here.
     */
    public final List<Step> getSteps() {
        return this.steps;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getTitle() {
        return this.title;
    }
}
