package unnamed

/** The pass an event is awaited in: Initial sees it before the Main pass does. */
enum class EventPass {
    Initial,
    Main
}
