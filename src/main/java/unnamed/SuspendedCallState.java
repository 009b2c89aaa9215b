package unnamed;

import com.parse.ParseObject;

public final class SuspendedCallState extends Continuation3 {
    public Object result;
    public int suspendFlags;

    // We hoist the fields from the originating function into the call state.
    public double ratio;
    public final RetryingParseSaver owner;
    public String name;
    public int sizeArg;
    public int pageArg;
    public ParseObject parseObject;

    public SuspendedCallState(RetryingParseSaver owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;

        // Resume the suspended function, passing this call state back to it.
        return this.owner.saveWithRetry(null, null, 0, this);
    }
}
