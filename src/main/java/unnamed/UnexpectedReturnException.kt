package unnamed

/** A wait that only ends by cancellation returned normally. */
class UnexpectedReturnException : IllegalStateException("The wait for cancellation returned")
