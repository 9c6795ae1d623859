package unnamed

/** An interaction has started (a press); its EndEvent refers back to it. */
class StartEvent
