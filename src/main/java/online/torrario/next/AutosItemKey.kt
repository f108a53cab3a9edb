package online.torrario.next

/**
 * Maps every item to null, whatever its type.
 */
public object AutosItemKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
