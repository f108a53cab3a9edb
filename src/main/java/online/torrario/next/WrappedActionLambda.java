/*
 * Forwards invoke to the wrapped Function0 and returns its result unchanged; every kind takes this
 * same path.
 */
package online.torrario.next;

import kotlin.jvm.functions.Function0;

public final class WrappedActionLambda implements Function0 {
    public final Function0 inner;
    public final int kind;
    /**
     * Stores the action as inner; kind only selects among identical branches.
     */
    public WrappedActionLambda(Function0 action, int kind) {
        this.kind = kind;
        this.inner = action;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return inner.invoke();
            case 1: return inner.invoke();
            case 2: return inner.invoke();
            case 3: return inner.invoke();
            case 4: return inner.invoke();
            default: return inner.invoke();
        }
    }
}
