package unnamed

import kotlinx.coroutines.Job

/** A scroll task that is running, held so that it can be cancelled. */
class RunningTask(@JvmField val job: Job)
