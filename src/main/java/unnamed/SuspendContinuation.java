/*
 * Continuation that, on resumption, stores the result, flags label and passes itself to
 * Dispatch.dispatch. It then always returns COROUTINE_SUSPENDED, whatever dispatch produced.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed after a suspension.
        this.label |= Integer.MIN_VALUE;
        Dispatch.dispatch(null, null, this);
        return CoroutineState.COROUTINE_SUSPENDED;
    }

    public SuspendContinuation(ContinuationHandle continuation) {
        super(continuation);
    }
}
