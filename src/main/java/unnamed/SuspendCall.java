/*
 * Continuation for owner.call. On resumption it stores the result, sets label's sign bit and
 * re-enters owner.call with null and itself.
 */
package unnamed;

public final class SuspendCall extends ContinuationBase {
    public Delegate delegate;
    public Object result;
    public final Owner owner;
    public int label;

    public SuspendCall(Owner owner, ContinuationHandle continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.call(null, this);
    }
}
