/*
 * Continuation for Gate.run. On resumption it stores the value, sets label's sign bit and returns
 * target.run(false, this). The constructor keeps its gate argument in target, not in the gate
 * field.
 */
package unnamed;

public final class SuspendGate extends ContinuationBase {
    public final Gate target;
    public Object result;
    public int label;
    public Gate gate;
    public GateChannel channel;
    public boolean close;

    public SuspendGate(Gate gate, ContinuationBase continuation) {
        super(continuation);
        this.target = gate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.target.run(false, this);
    }
}
