/*
 * Resolves the content type for a list index by applying the item-based function to the item found
 * there.
 */
package online.torrario.next

class OffersScreenItemContentType(private val contentType: Function1<Any?, Any?>, private val items: List<Any>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
