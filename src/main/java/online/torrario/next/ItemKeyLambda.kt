package online.torrario.next

/**
 * Looks up the key of the item at idx. idx must lie within items, or the list lookup throws.
 */
class ItemKeyLambda(private val key: Function1<Any?, Any?>, private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(idx: Int): Any? = key.invoke(items[idx])
}
