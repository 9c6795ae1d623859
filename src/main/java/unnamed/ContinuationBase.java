package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A frame on Kotlin's own continuations. Bare, it passes the value it is resumed with on to its
 * completion, so a Kotlin coroutine can hand in its continuation wrapped in one.
 */
public class ContinuationBase extends ContinuationImpl implements ContinuationHandle {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return result;
    }
}
