package unnamed

/** A cell holding one value: the same as ValueHolder. */
typealias ValueBox = ValueHolder
