package online.torrario.next

import c3.c_2
import d3.k_2

object TeamItemsEmpty5 : k_2<Any?>(1), c_2<Any?, Any?> {
    /**
     * Returns null for every input, whatever index it is given.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
