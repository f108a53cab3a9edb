/*
 * A function that ignores its argument and always returns null.
 */
package online.torrario.next

object OffersScreenNoKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
