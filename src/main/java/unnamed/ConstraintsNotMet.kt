package unnamed

/** A constraint of a work is not met; reason is the stop reason. */
data class ConstraintsNotMet(@JvmField val reason: Int)
