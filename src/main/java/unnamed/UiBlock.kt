package unnamed

/**
 * A suspend block run with one value, picked by selector.
 */
class UiBlock(@JvmField val target: Any?, @JvmField val selector: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = when (selector) {
        // Applies the action in target to value.
        1 -> (target as UnaryAction).invoke(value)
        else -> throw IllegalArgumentException("Unknown selector $selector")
    }
}
