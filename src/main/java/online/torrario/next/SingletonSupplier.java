/*
 * Runs one of a few actions on shared singletons or static handlers, chosen by index alone, with
 * no captured state.
 */
package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SingletonSupplier implements Function0 {
    // Selects which action invoke() runs.
    public final int index;

    public SingletonSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Indexes 0 and 1 both call save.
                Look.INSTANCE.save(); return Unit.INSTANCE;
            case 1:
                Look.INSTANCE.save(); return Unit.INSTANCE;
            case 2:
                // reset and the tab back handlers take no arguments, so nothing but the index is
                // stored.
                Look.INSTANCE.reset(); return Unit.INSTANCE;
            case 3:
                ShellTabLambda.onMarketingTabBack(); return Unit.INSTANCE;
            case 4:
                ShellTabLambda.onRewardsTabBack(); return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE; // Ndef's default onServed action: nothing to do when no tap is counted.
            // Any index other than 0 to 5 also does nothing and returns Unit.
            default:
                return Unit.INSTANCE;
        }
    }
}
