package unnamed

/** Holds the value its animations move. */
class AnimationHolder(@JvmField val animatable: AnimatedValue)
