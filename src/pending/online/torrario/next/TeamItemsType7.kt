package online.torrario.next

import c3.c_2
import d3.k_2

class TeamItemsType7(
    private val contentType: c_2<Any?, Any?>,
    private val items: List<*>
) : k_2<Any?>(1), c_2<Any?, Any?> {
    /**
     * Same lookup as TeamItems3: the boxed index is narrowed to Int, then the item's type is
     * taken.
     */
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())
fun invoke(i: Int): Any? = contentType.invoke(items[i])
}
