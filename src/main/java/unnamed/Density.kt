package unnamed

/** How many px a dp is on the screen. */
class Density(@JvmField val scale: Float) {
    fun toPx(dp: Float): Float = dp * scale
}
