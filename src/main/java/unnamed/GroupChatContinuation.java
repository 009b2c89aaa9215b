/*
 * Holds the suspended state of ChatGroupRepository.syncChatGroup. The L$ and J$ fields keep its
 * object and long locals across suspension points, label records where to resume, and result holds
 * the value it resumed with.
 */
package unnamed;

import com.obvivel.momo.chat.data.remote.model.ChatGroup;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GroupChatContinuation extends ContinuationImpl {
    public String L$0;
    public MutableResultHolder L$1;
    public MutableValueHolder L$2;
    public ChatGroup L$3;
    public String L$4;
    public List L$5;
    public List L$6;
    public List L$7;
    public Iterator L$8;
    public long J$0;
    public long J$1;
    public int label;
    public Object result;
    public final ChatGroupRepository this$0;

    public GroupChatContinuation(ChatGroupRepository repository, Continuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object v) {
        this.result = v;
        // Setting the sign bit of label lets syncChatGroup see that it is being resumed with this
        // existing continuation, so it does not allocate a new one.
        this.label |= Integer.MIN_VALUE;
        // The null and 0L arguments are not the real inputs; on resume the method works from the
        // state stored in this object.
        return this.this$0.syncChatGroup(null, 0L, this);
    }
}
