/*
 * Composes the body of one shell tab chosen by an integer: 0 to 3 and 10 to 12 map to fixed tabs,
 * and any other value shows PartnerMoreTab. Each case runs in its own replaceable group, so
 * remembered state from one tab is not reused by another. Tabs 11 and 12 reuse the partner
 * marketing and rewards screens with true where RootOverlayLambda passes false, and give them a
 * callback remembered once per slot.
 */
package online.torrario.next

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

internal class ShellTabLambda(private val st: AppState) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, tab: Int) {
        val composer = currentComposer
        // Values 4 to 9 have no case and fall to the else branch, as do 13 and above.
        when (tab) {
            0 -> {
                composer.startReplaceableGroup(189235964)
                CardTab(st)
                composer.endReplaceableGroup()
            }
            1 -> {
                composer.startReplaceableGroup(189236541)
                LeadsTab(st)
                composer.endReplaceableGroup()
            }
            2 -> {
                composer.startReplaceableGroup(189237149)
                StatsTab(st)
                composer.endReplaceableGroup()
            }
            3 -> {
                composer.startReplaceableGroup(189237756)
                MoreTab(st)
                composer.endReplaceableGroup()
            }
            10 -> {
                composer.startReplaceableGroup(189238844)
                EarnTab(st)
                composer.endReplaceableGroup()
            }
            11 -> {
                composer.startReplaceableGroup(189239487)
                composer.startReplaceableGroup(189240851)
                var value = composer.rememberedValue()
                // Only the Empty test guards creation, with no changed(st) check, because
                // SingletonSupplier is built without st; once stored it stays for as long as this
                // group remains in the composition.
                if (value == Composer.Empty) {
                    value = SingletonSupplier(3)
                    composer.updateRememberedValue(value)
                }
                composer.endReplaceableGroup()
                PartnerMarketingScreen(st, true, value as () -> Unit)
                composer.endReplaceableGroup()
            }
            12 -> {
                composer.startReplaceableGroup(189241213)
                composer.startReplaceableGroup(189242515)
                var value = composer.rememberedValue()
                if (value == Composer.Empty) {
                    value = SingletonSupplier(4)
                    composer.updateRememberedValue(value)
                }
                composer.endReplaceableGroup()
                PartnerRewardsScreen(st, true, value as () -> Unit)
                composer.endReplaceableGroup()
            }
            else -> {
                composer.startReplaceableGroup(189242915)
                PartnerMoreTab(st)
                composer.endReplaceableGroup()
            }
        }
    }

    companion object {
        // Stability bits the Compose compiler generated for Store.
        private val storeStable: Int = Store::class.java.getField("\$stable").getInt(null)

        // Back actions of the marketing and rewards tabs; both do nothing.
        @JvmStatic
        fun onMarketingTabBack() {
        }

        @JvmStatic
        fun onRewardsTabBack() {
        }
    }
}
