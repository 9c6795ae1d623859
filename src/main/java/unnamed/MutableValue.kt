package unnamed

/** A value that can be replaced. */
class MutableValue(@JvmField var value: Any?) {
    fun setValue(value: Any?) {
        this.value = value
    }
}
