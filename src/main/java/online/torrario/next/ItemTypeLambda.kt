package online.torrario.next

/**
 * Looks up the content type of the item at index. index must lie within items, or the list lookup
 * throws.
 */
class ItemTypeLambda(private val contentType: Function1<Any?, Any?>, private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
