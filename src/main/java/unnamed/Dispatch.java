package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.SendChannel;

public final class Dispatch {
    /**
     * Sends event to target, then dispatches the outcome to the caller through its dispatcher:
     * it always returns COROUTINE_SUSPENDED, as SuspendContinuation drops what it returns.
     */
    public static Object dispatch(SendChannel<Object> target, Object event, ContinuationHandle completion) {
        SuspendContinuation cont;
        if (completion instanceof SuspendContinuation && (((SuspendContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            cont = (SuspendContinuation) completion;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new SuspendContinuation(completion);
        }
        Object result = cont.result;
        ResultKt.throwOnFailure(result);
        if (cont.label == 0) {
            cont.label = 1;
            result = target.send(event, cont);
            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        IntrinsicsKt.intercepted(cont.getCompletion()).resumeWith(result);
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
