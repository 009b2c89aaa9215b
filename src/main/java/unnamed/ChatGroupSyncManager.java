/*
 * Runs chat-group message fetches and membership changes on an injected coroutine context, and
 * tears down the Parse Live Query client. Each fetch or member method logs, builds a block object
 * from its arguments and passes it to BuildersKt.withContext on repository. It returns either the
 * block's result or the coroutine suspension marker through its Continuation. fetchMessagesPage
 * goes through the static loadGroupMessages, whose mask nulls chosen arguments. disconnectClient
 * clears liveQueryClient while holding the manager's monitor. computeBackoffDelay is a standalone
 * helper that gives a capped, jittered wait for a retry attempt.
 */
package unnamed;

import android.content.Context;

import com.parse.ParseUser;
import com.parse.livequery.ParseLiveQueryClient;
import com.obvivel.momo.chat.data.remote.model.ChatGroup;
import com.obvivel.momo.chat.data.remote.model.GroupMessage;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.random.Random;
import kotlinx.coroutines.BuildersKt;
import timber.log.Timber;

/**
 * 仓库职责：协调 Parse Live Query 生命周期和后台数据拉取。
 */
public final class ChatGroupSyncManager
{
    /**
     * Set to null by disconnectClient under the manager's monitor; once it is null, a later
     * disconnect skips the disconnect call.
     */
    public ParseLiveQueryClient liveQueryClient;
    public final SessionSettings configStore;
    /**
     * Dispatcher context for every withContext call in this class, so all fetches and member
     * changes run there and not on the caller's context.
     */
    public final CoroutineContext repository;

    /**
     * 创建群组同步仓库。
     */
    public ChatGroupSyncManager(Context context, SessionSettings configStore, CoroutineContext repository)
    {
        // getClass() on each argument throws NullPointerException at construction when either one
        // is null, not at first use.
        configStore.getClass();
        repository.getClass();
        this.configStore = configStore;
        this.repository = repository;
    }

    /**
     * 计算指数退避时间，并加入随机抖动。
     */
    public static long computeBackoffDelay(int attempt)
    {
        // Shift binds looser than subtraction, so this is 1000 << (n - 1) with n at least 1:
        // attempt 0 or 1 gives 1000, and attempt 3 gives 4000.
        long delay = 1000L << (attempt < 1 ? 1 : attempt) - 1;

        // Caps the base before jitter is added: attempt 6 gives 32000, which drops to 30000.
        delay = delay > 30000 ? 30000 : delay;

        long l = delay / 2L;

        // nextLong needs a positive bound, so the range is kept at least 1; the added jitter lies
        // in [0, delay/2), so a base of 4000 becomes 4000 to 5999.
        l = l < 1 ? 1 : l;
        delay += Random.Default.nextLong(l);

        // The second cap clips jitter added to a large base: attempt 5 stays at 16000 to 23999,
        // while attempt 6 ends at exactly 30000 whatever the jitter.
        return delay > 30000 ? 30000 : delay;
    }

    /**
     * 关闭当前 `ParseLiveQueryClient`。
     * Critical Section：通过同步块串行化，避免重复关闭。
     */
    public static final void disconnectClient(ChatGroupSyncManager manager)
    {
        // Holding the manager's monitor makes the read, the disconnect and the clearing one step,
        // so a second caller finds null and does not disconnect the same client again.
        synchronized (manager) {
            ParseLiveQueryClient parseLiveQueryClient = manager.liveQueryClient;
            if (parseLiveQueryClient != null) {
                // A failing disconnect is caught and logged, so the field is still cleared below
                // and the exception does not reach the caller.
                try {
                    Timber.wtf((String) null);
                    parseLiveQueryClient.disconnect();
                } catch (Exception e) {
                    Timber.v((String) null);
                }
            }
            manager.liveQueryClient = null;
            Timber.wtf((String) null);
        }
    }

    /**
     * 加载群组消息；mask 中置位的参数改用 null。
     */
    public static Object loadGroupMessages(ChatGroupSyncManager manager, ChatGroup group, String from, String until, Integer limit, Continuation continuation, int mask)
    {
        // Bits 2, 4 and 8 null from, until and limit; bit 1 is not checked. fetchMessagesPage
        // passes 12 (4 | 8), which keeps from and nulls until and limit.
        String fromValue = (mask & 2) != 0 ? null : from;
        String untilValue = (mask & 4) != 0 ? null : until;
        Integer limitValue = (mask & 8) != 0 ? null : limit;
        group.getObjectId();
        Timber.w((String) null);

        return BuildersKt.withContext(manager.repository, new GroupRequestBlock(group, fromValue, untilValue, limitValue), continuation);
    }

    /**
     * 拉取最近消息并返回。
     */
    public final Object fetchRecentMessages(ChatGroup group, int limit, Continuation<? super List<GroupMessage>> continuation)
    {
        group.getObjectId();
        Timber.w((String) null);

        GroupMessageFetcher gls = new GroupMessageFetcher(group, limit);

        return BuildersKt.withContext(repository, gls, (Continuation) continuation);
    }

    /**
     * 拉取 lastSyncedCreatedAt 之后的增量消息。
     */
    public final Object fetchMessagesSince(ChatGroup group, long lastSyncedCreatedAt, Continuation continuation)
    {
        Object obj;
        // A zero or negative sync point returns an empty list at once, without dispatching to
        // repository.
        if (lastSyncedCreatedAt <= 0L) {
            obj = CollectionsKt.emptyList();
            return obj;
        }
        group.getObjectId();
        Timber.w((String) null);

        GroupSyncCoroutine gls2;
        gls2 = new GroupSyncCoroutine(group, lastSyncedCreatedAt);

        return BuildersKt.withContext(repository, gls2, continuation);
    }

    public final Object fetchMessagesPage(ChatGroup group, String from, Continuation continuation)
    {
        group.getObjectId();
        Timber.w((String) null);

        return loadGroupMessages(this, group, from, null, null, continuation, 12);
    }

    /**
     * 订阅成员相关 Live Query。
     */
    public final Object subscribeMember(ChatGroup group, ParseUser member, String role, String sessionToken, Continuation continuation)
    {
        group.getObjectId();
        Timber.w((String) null);

        // The trailing int selects the variant: 0 here, 1 in addMember and 2 in removeMember.
        GroupMemberCoroutine gls4 = new GroupMemberCoroutine(group, member, role, 0);

        return BuildersKt.withContext(repository, gls4, continuation);
    }

    /**
     * 邀请用户加入指定群组。
     */
    public final Object addMember(ChatGroup group, ParseUser member, String role, String sessionToken, Continuation continuation)
    {
        group.getObjectId();
        Timber.w((String) null);

        GroupMemberCoroutine gls5 = new GroupMemberCoroutine(group, member, role, 1);

        return BuildersKt.withContext(repository, gls5, continuation);
    }

    /**
     * 从指定群组移除用户。
     */
    public final Object removeMember(ChatGroup group, ParseUser member, String role, String sessionToken, Continuation continuation)
    {
        group.getObjectId();
        Timber.w((String) null);

        GroupMemberCoroutine gls3 = new GroupMemberCoroutine(group, member, role, 2);

        return BuildersKt.withContext(repository, gls3, continuation);
    }
}
