/*
 * Saves the suspended state of AddGroupMembersViewModel.loadGroup, including its label, result and
 * the group being loaded, so the call can resume after a suspension.
 */
package unnamed;

import com.obvivel.momo.chat.data.remote.model.ChatGroup;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatGroupContinuation extends ContinuationImpl {
    public Object result;
    public final AddGroupMembersViewModel this$0;
    public int labelState;
    public ChatGroup group;

    public ChatGroupContinuation(AddGroupMembersViewModel addGroupMembersViewModel, Continuation continuationImpl) {
        super(continuationImpl);
        this.this$0 = addGroupMembersViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption before loadGroup is re-entered with this
        // continuation and a null argument.
        this.labelState |= Integer.MIN_VALUE;
        return this.this$0.loadGroup(null, this);
    }
}
