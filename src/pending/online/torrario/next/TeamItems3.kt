package online.torrario.next

import c3.c_2
import d3.k_2

// Maps an item index to the content type of that item in the TeamScreen list.
class TeamItems3(
    private val contentType: c_2<Any?, Any?>,
    private val items: List<*>
) : k_2<Any?>(1), c_2<Any?, Any?> {
    /**
     * The index arrives boxed. Any Number is narrowed to Int, and an out-of-range index throws
     * from items[i].
     */
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())
fun invoke(i: Int): Any? = contentType.invoke(items[i])
}
