package unnamed

/** Sends every new tracker state to producer, as the controller judges it. */
class TrackerListener(private val controller: ConstraintController, private val producer: Producer) {
    fun onConstraintChanged(state: Any?) {
        producer.trySend(if (controller.isConstrained(state)) ConstraintsNotMet(controller.reason()) else ConstraintsMet.INSTANCE)
    }
}
