/*
 * When invoked, sets state.statsDays to the day count given at construction.
 */
package online.torrario.next

class StatsDaysSelect(private val state: AppState, private val days: Int) {
    operator fun invoke() {
        state.statsDays = days
    }
}
