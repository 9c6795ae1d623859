package unnamed

/** Who a scroll runs for. */
enum class MutationPriority {
    UserInput
}
