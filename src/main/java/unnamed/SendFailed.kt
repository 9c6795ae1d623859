package unnamed

/** A refused send; cause is set when the channel was closed with one. */
class SendFailed(@JvmField val cause: Throwable?)
