package online.torrario.next

/**
 * Looks up the key of the item at index. index must lie within items, or the list lookup throws.
 */
class ItemKeyLambda(private val key: Function1<Any?, Any?>, private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
