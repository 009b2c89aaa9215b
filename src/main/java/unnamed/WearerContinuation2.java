/*
 * Continuation for WatchDataSource.queryWatch that keeps that call's saved locals (user, wearer,
 * start time) and its last result across suspensions.
 */
package unnamed;

import com.parse.ParseUser;
import com.obvivel.momo.models.Wearer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WearerContinuation2 extends ContinuationImpl {
    public int bitField;
    public final WatchDataSource owner;
    public Object result;
    public long startTime;
    public ParseUser user;
    public Wearer wearer;

    public WearerContinuation2(WatchDataSource watchDataSource, Continuation continuation) {
        super(continuation);
        this.owner = watchDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit before re-entering queryWatch with null and zero arguments lets it
        // see a resumption and read its state from this object.
        this.bitField |= Integer.MIN_VALUE;
        return this.owner.queryWatch(null, null, 0L, this);
    }
}
