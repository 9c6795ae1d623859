/*
 * Calls the delegate through a continuation-based state machine. The first pass saves the delegate
 * in the continuation and sends the request, returning the suspension marker if the delegate
 * suspends. A resumed pass, at label 1, goes straight to finish with the saved delegate.
 */
package unnamed;

import kotlin.ResultKt;

/**
 * Calls through its delegate.
 */
public final class Owner {
    public final Delegate delegate;

    public Owner(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Suspends until the delegate answers request; the same delegate then makes the result. */
    public Object call(Object request, ContinuationHandle completion) {
        SuspendCall cont;
        // The given SuspendCall is reused only when its label has the sign bit set, and that bit
        // is cleared. Otherwise the completion is wrapped in a new SuspendCall.
        if (completion instanceof SuspendCall && (((SuspendCall) completion).label & Integer.MIN_VALUE) != 0) {
            cont = (SuspendCall) completion;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new SuspendCall(this, completion);
        }
        Object result = cont.result;
        ResultKt.throwOnFailure(result);
        if (cont.label == 0) {
            cont.delegate = delegate;
            cont.label = 1;
            result = delegate.call(request, cont);
            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return cont.delegate.finish(result);
    }
}
