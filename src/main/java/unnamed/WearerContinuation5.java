/*
 * Keeps the locals and the resume step of a suspended ChatGroupSender.send call, and resuming
 * re-enters send with this object.
 */
package unnamed;

import com.parse.ParseUser;
import com.obvivel.momo.models.Wearer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of ChatGroupSender.send
public final class WearerContinuation5 extends ContinuationImpl {
    public Wearer L$0;
    public ParseUser L$1;
    public String L$2;

    public int label;
    public Object result;

    public final ChatGroupSender owner;

    public WearerContinuation5(ChatGroupSender sender, Continuation completion) {
        super(completion);
        owner = sender;

    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of label on top of the stored step, then calls send with null
        // arguments and this object, so the state travels in these fields.
        this.label |= 0x80000000;
        return owner.send(null, null, null, this);
    }
}
