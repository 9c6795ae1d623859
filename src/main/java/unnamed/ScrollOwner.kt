package unnamed

/** Something the user scrolls through its scrollLogic. */
class ScrollOwner(@JvmField val scrollLogic: ScrollLogic)
