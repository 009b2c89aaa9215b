/*
 * Holds the suspended state of ChatGroupSender.send as a Kotlin coroutine continuation. When
 * resumed, invokeSuspend saves the result, marks the label and calls send again with this
 * continuation in place of its two arguments.
 */
package unnamed;

import com.parse.ParseUser;
import com.obvivel.momo.models.Wearer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WearerContinuation3 extends ContinuationImpl {
    public Wearer wearer;
    public final ChatGroupSender owner;
    public ParseUser user;
    public Object result;
    public int continuationLabel;

    public WearerContinuation3(ChatGroupSender chatGroupSender, Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = chatGroupSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's top bit while keeping the lower bits that hold the resume point.
        this.continuationLabel |= Integer.MIN_VALUE;
        return this.owner.send(null, null, this);
    }
}
