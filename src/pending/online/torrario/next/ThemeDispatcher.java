package online.torrario.next;

import runtime.ComposeContext;

import functions.BiCallback;

import functions.Action;

/**
 * kind decides how payload is cast: Action for 0, String for 1, BiCallback otherwise.
 */
public final class ThemeDispatcher implements BiCallback {
    // selects which composable body this instance recomposes
    public final int kind;
    public final int index;
    public final Object payload;

    /**
     * payload's type is not checked here, so a mismatch shows up only as a ClassCastException in
     * invoke.
     */
    public ThemeDispatcher(int index, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }

    @Override // functions.BiCallback
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        int changed = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                return JoinKt.legalScreen((Action) payload, index, composer, changed);
            case 1:
                return PagesKt.kickerEntry((String) payload, index, composer, changed);
            default:
                return ThemeKt.invokeTorrarioTheme((BiCallback) payload, index, composer, changed);
        }
    }
}
