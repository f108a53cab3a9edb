package online.torrario.next

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class TeamItemsType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Same lookup as TeamItemsContentType: the boxed index is narrowed to Int, then the item's type is
     * taken.
     */
    override fun invoke(index: Any?): Any? = invoke((index as Number).toInt())
fun invoke(i: Int): Any? = contentType.invoke(items[i])
}
