package unnamed;

import kotlin.ResultKt;

/**
 * Lets the values in its channel through one at a time.
 */
public final class Gate {
    public final GateChannel channel;
    public int passed;

    public Gate(GateChannel channel) {
        this.channel = channel;
    }

    /** Waits for the next value, counts and returns it; with close set, closes the channel after it. */
    public Object run(boolean close, ContinuationBase completion) {
        SuspendGate cont;
        if (completion instanceof SuspendGate && (((SuspendGate) completion).label & Integer.MIN_VALUE) != 0) {
            cont = (SuspendGate) completion;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new SuspendGate(this, completion);
        }
        Object result = cont.result;
        ResultKt.throwOnFailure(result);
        if (cont.label == 0) {
            cont.gate = this;
            cont.channel = channel;
            cont.close = close;
            cont.label = 1;
            result = channel.values.receive(cont);
            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        cont.gate.passed++;
        if (cont.close) {
            cont.channel.values.close(null);
        }
        return result;
    }
}
