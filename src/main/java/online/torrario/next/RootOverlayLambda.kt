/*
 * Chooses what fills the root screen from the overlay key and st.signedIn, testing branches in a
 * fixed order: "legal" first for everyone, then the join and login screens for signed-out users,
 * then named and prefixed keys ("p:", "tool:", "sub:") for signed-in users, and Shell when nothing
 * matches. Most screens get a callback built as StateScreenLambda(st, n), remembered in the
 * composition and rebuilt only when st changes. The companion's close functions set st.overlay to
 * null, and a null overlay with a signed-in user leads to Shell.
 */
package online.torrario.next

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Wraps one AppState; each invoke composes exactly one screen for the given overlay key, or
 * nothing for an unknown tool name.
 */
internal class RootOverlayLambda(private val st: AppState) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, overlay: String?) {
        // The composer is used directly so each branch can open its own replaceable group and keep
        // its callback at a stable slot; every start call must be matched by an end call on the
        // same path, or the group structure of the composition breaks.
        val composer = currentComposer
        // rememberedValue returns Composer.Empty when this slot has nothing stored yet, which
        // forces the first creation of a callback.
        val empty = Composer.Empty
        // Tested before any sign-in check, so the legal screen opens for signed-out and signed-in
        // users alike; moving it below the signedIn tests would hide it behind LoginScreen.
        if (overlay == "legal") {
            composer.startReplaceableGroup(658828062)
            composer.startReplaceableGroup(658828434)
            // changed(st) is true when this call's st differs from the one recorded last time, so
            // together with the Empty test the callback is rebuilt for a new state object and
            // reused on every other recomposition; each branch below repeats this pattern.
            val changed = composer.changed(st)
            var value = composer.rememberedValue()
            if (changed || value == empty) {
                value = StateScreenLambda(st, 3)
                composer.updateRememberedValue(value)
            }
            composer.endReplaceableGroup()
            // The cast relies on StateScreenLambda being usable as a () -> Unit; a value of any
            // other type here would fail at runtime.
            LegalScreen(value as () -> Unit)
            composer.endReplaceableGroup()
        } else if (!st.signedIn && overlay == "join") {
            composer.startReplaceableGroup(658830695)
            composer.startReplaceableGroup(658831346)
            val changed = composer.changed(st)
            var value = composer.rememberedValue()
            if (changed || value == empty) {
                value = StateScreenLambda(st, 20)
                composer.updateRememberedValue(value)
            }
            composer.endReplaceableGroup()
            JoinScreen(st, null, value as () -> Unit)
            composer.endReplaceableGroup()
        } else if (!st.signedIn) {
            composer.startReplaceableGroup(658833068)
            LoginScreen(st)
            composer.endReplaceableGroup()
        } else if (overlay == "edit") {
            composer.startReplaceableGroup(658834629)
            composer.startReplaceableGroup(658835218)
            val changed = composer.changed(st)
            var value = composer.rememberedValue()
            if (changed || value == empty) {
                value = StateScreenLambda(st, 4)
                composer.updateRememberedValue(value)
            }
            composer.endReplaceableGroup()
            EditCardScreen(st, value as () -> Unit)
            composer.endReplaceableGroup()
        } else if (overlay != null && overlay.startsWith("p:")) {
            composer.startReplaceableGroup(-1050852929)
            when (overlay) {
                "p:sales" -> {
                    composer.startReplaceableGroup(658841641)
                    composer.startReplaceableGroup(658842354)
                    val changed = composer.changed(st)
                    var value = composer.rememberedValue()
                    if (changed || value == empty) {
                        value = StateScreenLambda(st, 6)
                        composer.updateRememberedValue(value)
                    }
                    composer.endReplaceableGroup()
                    PartnerSalesScreen(st, value as () -> Unit)
                    composer.endReplaceableGroup()
                }
                "p:rewards" -> {
                    composer.startReplaceableGroup(658844203)
                    composer.startReplaceableGroup(658844978)
                    val changed = composer.changed(st)
                    var value = composer.rememberedValue()
                    if (changed || value == empty) {
                        value = StateScreenLambda(st, 7)
                        composer.updateRememberedValue(value)
                    }
                    composer.endReplaceableGroup()
                    // The rewards, income and marketing screens get false here, while
                    // ShellTabLambda shows rewards and marketing as tabs with true.
                    PartnerRewardsScreen(st, false, value as () -> Unit)
                    composer.endReplaceableGroup()
                }
                "p:income" -> {
                    composer.startReplaceableGroup(658839114)
                    composer.startReplaceableGroup(658839858)
                    val changed = composer.changed(st)
                    var value = composer.rememberedValue()
                    if (changed || value == empty) {
                        value = StateScreenLambda(st, 5)
                        composer.updateRememberedValue(value)
                    }
                    composer.endReplaceableGroup()
                    PartnerIncomeScreen(st, false, value as () -> Unit)
                    composer.endReplaceableGroup()
                }
                "p:page" -> {
                    composer.startReplaceableGroup(658849480)
                    composer.startReplaceableGroup(658850162)
                    val changed = composer.changed(st)
                    var value = composer.rememberedValue()
                    if (changed || value == empty) {
                        value = StateScreenLambda(st, 9)
                        composer.updateRememberedValue(value)
                    }
                    composer.endReplaceableGroup()
                    PartnerPageScreen(st, value as () -> Unit)
                    composer.endReplaceableGroup()
                }
                "p:bank" -> {
                    composer.startReplaceableGroup(658851912)
                    composer.startReplaceableGroup(658852594)
                    val changed = composer.changed(st)
                    var value = composer.rememberedValue()
                    if (changed || value == empty) {
                        value = StateScreenLambda(st, 10)
                        composer.updateRememberedValue(value)
                    }
                    composer.endReplaceableGroup()
                    PartnerBankScreen(st, value as () -> Unit)
                    composer.endReplaceableGroup()
                }
                "p:marketing" -> {
                    composer.startReplaceableGroup(658846893)
                    composer.startReplaceableGroup(658847730)
                    val changed = composer.changed(st)
                    var value = composer.rememberedValue()
                    if (changed || value == empty) {
                        value = StateScreenLambda(st, 8)
                        composer.updateRememberedValue(value)
                    }
                    composer.endReplaceableGroup()
                    PartnerMarketingScreen(st, false, value as () -> Unit)
                    composer.endReplaceableGroup()
                }
                else -> {
                    composer.startReplaceableGroup(658854219)
                    composer.startReplaceableGroup(658854994)
                    val changed = composer.changed(st)
                    var value = composer.rememberedValue()
                    if (changed || value == empty) {
                        value = StateScreenLambda(st, 11)
                        composer.updateRememberedValue(value)
                    }
                    composer.endReplaceableGroup()
                    PartnerAccountScreen(st, value as () -> Unit)
                    composer.endReplaceableGroup()
                }
            }
            composer.endReplaceableGroup()
        } else if (overlay == "perms") {
            composer.startReplaceableGroup(658857352)
            composer.startReplaceableGroup(658858034)
            val changed = composer.changed(st)
            var value = composer.rememberedValue()
            if (changed || value == empty) {
                value = StateScreenLambda(st, 12)
                composer.updateRememberedValue(value)
            }
            composer.endReplaceableGroup()
            // Unlike the other screens, PermissionsScreen is called through PermsKt with the
            // composer and 0 passed explicitly.
            PermsKt.PermissionsScreen(st, value as () -> Unit, composer, 0)
            composer.endReplaceableGroup()
        } else if (overlay == "tool:referral") {
            composer.startReplaceableGroup(658860069)
            composer.startReplaceableGroup(658860658)
            val changed = composer.changed(st)
            var value = composer.rememberedValue()
            if (changed || value == empty) {
                value = StateScreenLambda(st, 13)
                composer.updateRememberedValue(value)
            }
            composer.endReplaceableGroup()
            ReferralScreen(st, value as () -> Unit)
            composer.endReplaceableGroup()
        } else if (overlay == "tool:orders") {
            composer.startReplaceableGroup(658862627)
            composer.startReplaceableGroup(658863154)
            val changed = composer.changed(st)
            var value = composer.rememberedValue()
            if (changed || value == empty) {
                value = StateScreenLambda(st, 14)
                composer.updateRememberedValue(value)
            }
            composer.endReplaceableGroup()
            OrdersScreen(st, value as () -> Unit)
            composer.endReplaceableGroup()
        } else if (overlay == "tool:autos") {
            composer.startReplaceableGroup(658865090)
            composer.startReplaceableGroup(658865586)
            val changed = composer.changed(st)
            var value = composer.rememberedValue()
            if (changed || value == empty) {
                value = StateScreenLambda(st, 15)
                composer.updateRememberedValue(value)
            }
            composer.endReplaceableGroup()
            AutosScreen(st, value as () -> Unit)
            composer.endReplaceableGroup()
        } else if (overlay == "tool:team") {
            composer.startReplaceableGroup(658867489)
            composer.startReplaceableGroup(658867954)
            val changed = composer.changed(st)
            var value = composer.rememberedValue()
            if (changed || value == empty) {
                value = StateScreenLambda(st, 16)
                composer.updateRememberedValue(value)
            }
            composer.endReplaceableGroup()
            TeamScreen(st, value as () -> Unit)
            composer.endReplaceableGroup()
        } else if (overlay == "tool:deals") {
            composer.startReplaceableGroup(658869891)
            composer.startReplaceableGroup(658870418)
            val changed = composer.changed(st)
            var value = composer.rememberedValue()
            if (changed || value == empty) {
                value = StateScreenLambda(st, 17)
                composer.updateRememberedValue(value)
            }
            composer.endReplaceableGroup()
            OffersScreen(st, value as () -> Unit)
            composer.endReplaceableGroup()
        } else if (overlay == "tool:bookings") {
            composer.startReplaceableGroup(658872453)
            composer.startReplaceableGroup(658873042)
            val changed = composer.changed(st)
            var value = composer.rememberedValue()
            if (changed || value == empty) {
                value = StateScreenLambda(st, 18)
                composer.updateRememberedValue(value)
            }
            composer.endReplaceableGroup()
            BookingsScreen(st, value as () -> Unit)
            composer.endReplaceableGroup()
        } else if (overlay != null && overlay.startsWith("tool:")) {
            composer.startReplaceableGroup(-1049658251)
            val tool = findTool(overlay.removePrefix("tool:"))
            // When findTool returns null nothing is composed, but the outer group still opens and
            // closes, so the slots stay balanced.
            if (tool != null) {
                composer.startReplaceableGroup(431409841)
                val changed = composer.changed(st)
                var value = composer.rememberedValue()
                if (changed || value == empty) {
                    value = StateScreenLambda(st, 19)
                    composer.updateRememberedValue(value)
                }
                composer.endReplaceableGroup()
                ToolScreen(st, tool, false, value as () -> Unit)
            }
            composer.endReplaceableGroup()
        } else if (overlay != null && overlay.startsWith("sub:")) {
            composer.startReplaceableGroup(658880035)
            SubScreen(st, overlay.removePrefix("sub:"))
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(658882022)
            Shell(st)
            composer.endReplaceableGroup()
        }
    }

    companion object {
        // Stability bits the Compose compiler generated for Store.
        private val storeStable: Int = Store::class.java.getField("\$stable").getInt(null)

        // Each of these closes the open overlay.
        @JvmStatic
        fun closeAutos(state: AppState) {
            // Clearing the overlay is all each close function does; with a null overlay and a
            // signed-in user, invoke picks Shell.
            state.overlay = null
        }

        @JvmStatic
        fun closeTeam(state: AppState) {
            state.overlay = null
        }

        @JvmStatic
        fun closeDeals(state: AppState) {
            state.overlay = null
        }

        @JvmStatic
        fun closeLegal(state: AppState) {
            state.overlay = null
        }

        @JvmStatic
        fun closeMarketing(state: AppState) {
            state.overlay = null
        }

        @JvmStatic
        fun closeBookings(state: AppState) {
            state.overlay = null
        }

        @JvmStatic
        fun closeAccount(state: AppState) {
            state.overlay = null
        }

        @JvmStatic
        fun closeEdit(state: AppState) {
            state.overlay = null
        }

        @JvmStatic
        fun closePage(state: AppState) {
            state.overlay = null
        }

        @JvmStatic
        fun closeReferral(state: AppState) {
            state.overlay = null
        }

        @JvmStatic
        fun closeOrders(state: AppState) {
            state.overlay = null
        }

        @JvmStatic
        fun closeJoin(state: AppState) {
            state.overlay = null
        }

        @JvmStatic
        fun closeBank(state: AppState) {
            state.overlay = null
        }

        @JvmStatic
        fun closeSales(state: AppState) {
            state.overlay = null
        }

        @JvmStatic
        fun closeTool(state: AppState) {
            // Clearing overlay also drops the tool name, which the generic "tool:" branch reads
            // from the overlay string.
            state.overlay = null
        }

        @JvmStatic
        fun closeIncome(state: AppState) {
            state.overlay = null
        }

        @JvmStatic
        fun closePerms(state: AppState) {
            state.overlay = null
        }

        @JvmStatic
        fun closeRewards(state: AppState) {
            state.overlay = null
        }
    }
}
