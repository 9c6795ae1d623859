package unnamed;

/**
 * Does an owner's calls: answers a request, and makes the owner's result from the answer.
 */
public interface Delegate {
    /** Returns the answer, or COROUTINE_SUSPENDED and resumes completion with it. */
    Object call(Object request, ContinuationHandle completion);

    Object finish(Object answer);
}
