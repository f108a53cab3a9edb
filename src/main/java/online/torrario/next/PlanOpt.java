/*
 * Immutable plan option: four strings and three prices are set once in the constructor and read
 * back through plain getters, with no derived values.
 */
package online.torrario.next;

import kotlin.jvm.internal.Intrinsics;

public final class PlanOpt {
    public static final int $stable = 0;
    private final String key;
    private final String name;
    private final String per;
    private final double price;
    private final double priceNfc;
    private final String tag;
    private final double was;

    /**
     * The argument order (key, name, tag, per) differs from the field order, so positional callers
     * must pass tag before per. Null strings throw from checkNotNullParameter, while the prices
     * accept any double, including negative values or NaN.
     */
    public PlanOpt(String key, String name, String tag, String per, double price, double priceNfc, double was) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(per, "per");
        this.key = key;
        this.name = name;
        this.tag = tag;
        this.per = per;
        this.price = price;
        this.priceNfc = priceNfc;
        this.was = was;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPer() {
        return this.per;
    }

    public final double getPrice() {
        return this.price;
    }

    public final double getPriceNfc() {
        return this.priceNfc;
    }

    public final String getTag() {
        return this.tag;
    }

    public final double getWas() {
        return this.was;
    }
}
