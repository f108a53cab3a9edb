/*
 * Gives the lazy list a key per index by applying the key function to that item.
 */
package online.torrario.next

class OffersScreenItemKey(private val key: Function1<Any?, Any>, private val items: List<Any>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
