package unnamed

object IteratorBuilder {
    /** An iterator over what block yields, computed lazily as it is read. */
    @JvmStatic
    fun build(block: suspend SequenceScope<Any?>.() -> Unit): Iterator<Any?> = iterator(block)
}
