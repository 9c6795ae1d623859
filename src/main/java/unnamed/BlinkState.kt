package unnamed

/** A cursor that blinks when blinks is set; alpha is how visible it is now. */
class BlinkState(@JvmField val blinks: Boolean) {
    @JvmField
    val alpha = AnimatedValue(0.0F)
}
