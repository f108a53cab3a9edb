/*
 * Renders the plan card for a sub screen by passing the app state to PlanCard.
 */
package online.torrario.next

import androidx.compose.runtime.Composable

@Composable
internal fun SubScreenPlanCardItem(state: AppState) {

    PlanCard(state)
}
