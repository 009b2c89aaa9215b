package unnamed;

import com.parse.ParseObject;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendedCallState extends ContinuationImpl {
    public Object result;
    public int suspendFlags;

    // We hoist the fields from the originating function into the call state.
    public double ratio;
    public final RetryingParseSaver owner;
    public String name;
    public int sizeArg;
    public int pageArg;
    public ParseObject parseObject;

    public SuspendedCallState(RetryingParseSaver owner, Continuation continuation) {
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
