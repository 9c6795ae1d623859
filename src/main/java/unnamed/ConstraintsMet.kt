package unnamed

/** The constraints of a work are met. */
class ConstraintsMet private constructor() {
    override fun toString() = "ConstraintsMet"

    companion object {
        @JvmField
        val INSTANCE = ConstraintsMet()
    }
}
