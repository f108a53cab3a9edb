package online.torrario.next

import c3.c_2
import d3.k_2

class TeamItemsKey6(
    private val key: c_2<Any?, Any?>,
    private val items: List<*>
) : k_2<Any?>(1), c_2<Any?, Any?> {
    /**
     * The key is computed from the item at index i. An index outside items throws.
     */
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())
fun invoke(i: Int): Any? = key.invoke(items[i])
}
