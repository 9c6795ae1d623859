package unnamed

/** The interaction begun by start has ended. */
class EndEvent(@JvmField val start: StartEvent)
