package unnamed

/** A scrollable node that flings its scrollLogic. */
class ScrollNode(@JvmField val scrollLogic: ScrollLogic)
