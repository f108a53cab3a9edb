package online.torrario.next

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Maps an item index to the content type of that item in the TeamScreen list.
class TeamItemsContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The index arrives boxed. Any Number is narrowed to Int, and an out-of-range index throws
     * from items[i].
     */
    override fun invoke(index: Any?): Any? = invoke((index as Number).toInt())
fun invoke(i: Int): Any? = contentType.invoke(items[i])
}
