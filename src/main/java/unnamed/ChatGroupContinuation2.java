/*
 * Coroutine continuation for ChatGroupRepository.sendGroupMessage that keeps the chat group, user
 * and text across a suspension, along with the resumed result and a state label.
 */
package unnamed;

import com.parse.ParseUser;
import com.obvivel.momo.chat.data.remote.model.ChatGroup;
import com.obvivel.momo.chat.data.repository.GroupMessageSendException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatGroupContinuation2 extends ContinuationImpl {
    public ChatGroup chatGroup;
    public ParseUser user;
    public String text;
    public Object result;
    public int label;
    public final ChatGroupRepository repository;

    public ChatGroupContinuation2(ChatGroupRepository parent, Continuation continuation) {
        super(continuation);
        this.repository = parent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The result is stored and the label's top bit is set before re-entry. sendGroupMessage is
        // then called with null for each argument and with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendGroupMessage(null, null, null, this);
    }
}
