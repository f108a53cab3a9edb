/*
 * Maps any item to null, so it can serve as the per-item content-type function, for example the
 * one ItemTypeLambda calls.
 */
package online.torrario.next

object NullContentType : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? = null
}
