package online.torrario.next

// Default key: always null, so items are keyed by index.
class ReferralItemsDefaultKey : (Any?) -> Any? {
    /**
     * The item is ignored, so every entry gets the same null key.
     */
    override fun invoke(item: Any?): Any? = null
}
