/*
 * Holds the suspended state of a loadGroups call on a ChatGroupRepository. Arguments, the current
 * group, the fetched and stored lists, the iterator and the results sit in public fields between
 * steps. invokeSuspend re-enters loadGroups with this object.
 */
package unnamed;

import com.obvivel.momo.chat.data.remote.model.ChatGroup;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatGroupLoadContinuation extends ContinuationImpl {
    public int label;
    public String firstArg;
    public String secondArg;
    public ChatGroupRepository currentRepository;
    public ChatGroup group;
    public String groupId;
    public List groups;
    public List fetchedGroups;
    public List storedGroups;
    public Iterator iterator;
    public List resultGroups;
    public Object result;
    public final ChatGroupRepository repository;

    public ChatGroupLoadContinuation(ChatGroupRepository chatGroupRepository, Continuation continuation) {
        super(continuation);
        this.repository = chatGroupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the top bit, so the lower bits survive; for example,
        // label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadGroups(null, null, this);
    }
}
