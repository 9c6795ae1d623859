package unnamed

/** Something held until release is called. */
fun interface Releasable {
    fun release()
}
