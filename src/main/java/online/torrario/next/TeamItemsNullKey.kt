package online.torrario.next

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object TeamItemsNullKey : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Returns null for every input, whatever index it is given.
     */
    override fun invoke(index: Any?): Nothing? = null
}
