package online.torrario.next

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class TeamItemsKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<*>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The key is computed from the item at index i. An index outside items throws.
     */
    override fun invoke(index: Any?): Any? = invoke((index as Number).toInt())
fun invoke(i: Int): Any? = key.invoke(items[i])
}
