package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The continuation a hand-written suspending function takes last and resumes with its result.
 */
public interface ContinuationHandle extends Continuation<Object> {
}
