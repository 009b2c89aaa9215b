/*
 * Holds the state of a list of watch rows in LiveData. loadUsers builds a producer from the chat
 * flows of the user's watches and launches a coroutine on the IO dispatcher with it and an
 * EntityFeeder over the database's group flow. It also starts a one-time sync of watches and
 * groups. showItems publishes rows sorted by last message time and ends loading. buildWatchItems
 * turns watches and their chats into rows with unread counts and message previews.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.parse.ParseUser
import com.obvivel.momo.R
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class WatchListViewModel(
    val context: Context,
    coroutineContext: CoroutineContext,
    private val ioDispatcher: CoroutineDispatcher,
    private val repository: ChatGroupSender,
    private val database: ChatGroupRepository
) : AndroidViewModel(context as Application) {

    private val usersData = MutableLiveData<List<WatchListItem>>()
    val usersLiveData: LiveData<List<WatchListItem>> = usersData

    private val loadingData = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean> = loadingData

    private val errorData = MutableLiveData<String>()

    val stateData = MutableLiveData<Any>()

    private var syncJob: Job? = null
    /**
     * Set in loadUsers and never cleared here, so syncWatches is launched at most once per view
     * model.
     */
    private var syncing = false

    /**
     * Video, image and audio map to localized labels; any other type, null included, shows the
     * message text, or an empty string when that is null.
     */
    fun getMessageTypeLabel(lastMessage: String?, messageType: String?): String {
        return when (messageType) {
            "video" -> context.getString(R.string.message_type_video)
            "image" -> context.getString(R.string.message_type_image)
            "audio" -> context.getString(R.string.message_type_audio)
            else -> lastMessage.orEmpty()
        }
    }

    fun loadUsers(watchUserRelation: List<WatchUser>) {
        Timber.w(null as String?)
        // The loading flag is turned on only while no rows are shown yet, so a reload over an
        // existing list leaves it unchanged.
        usersData.value.let { data ->
            if (data == null || data.isEmpty()) loadingData.value = true
        }
        val currentUser = ParseUser.getCurrentUser()
        // The previous job is cancelled first, so at most one job stored in syncJob runs at a
        // time.
        syncJob?.cancel()

        //Loop through the watches current user has
        val wearerChatFlows =
            //Make a list of FlowWithWearer
            watchUserRelation.mapNotNull { watchUser ->

                watchUser.getWatch()?.let { wearer ->
                    FlowWithWearer(
                        0,
                        SuspendFlow(WatchFlowBuilder(repository, wearer, currentUser, null, 3), 2),
                        wearer
                    )
                }
            }.let { flowsWithClient ->
                //combine the flows in the wearerChatsFlows to a single flow
                //check if flowWithClient is empty
                if (flowsWithClient.isEmpty()) EmptyProducer() else {
                    val juicer = CombinedProducer(flowsWithClient.toList().toTypedArray(), 0)
                    juicer
                }
            }
        val feeder = EntityFeeder(
            database.getGroupsFlow(),
            this,
            currentUser,
            0
        )
        syncJob = viewModelScope.launch(
            ioDispatcher,
            block = WatchFlowBuilder(wearerChatFlows, feeder, this, currentUser, null, 2)
        )
        // The watches are synced only once
        if (syncing) {
            Timber.w(null as String?)
            return
        }
        // The flag is set before launching, so a second loadUsers call returns early even while
        // the first sync is still running.
        syncing = true
        viewModelScope.launch(ioDispatcher) {
            syncWatches(watchUserRelation)
        }
    }

    /** Loads the chats of the watches of [chats] (the WatchUser relations) again. */
    fun updateChats(chats: List<Any>) {
        loadUsers(chats.filterIsInstance<WatchUser>())
    }

    /** The preview of a chat's last message, as [getMessageTypeLabel] gives it. */
    fun formatMessagePreview(lastMessage: String?, messageType: String?): String =
        getMessageTypeLabel(lastMessage, messageType)

    /** Shows the chat list rows, newest last message first, and ends the loading state. */
    fun showItems(items: List<WatchListItem>) {
        // For sentAt values 100, 300 and 0 the rows come out as 300, 100, 0, so watches without
        // chats come after those with later times.
        usersData.postValue(items.sortedByDescending { it.lastMessageSentAt })
        loadingData.postValue(false)
    }

    suspend fun syncWatches(watchUserRelation: List<WatchUser>) {
        Timber.w(null as String?)
        coroutineScope {
            // An empty relation list skips both repository syncs, but the current user's groups
            // are still synced when a user is logged in.
            if (watchUserRelation.isNotEmpty()) {
                repository.syncWatchRelation(watchUserRelation)
                repository.syncWatches(watchUserRelation.mapNotNull { it.getWatch() })
            }
            // The user's groups are cached too, so that the list shows the group chats.
            ParseUser.getCurrentUser()?.let { database.syncGroups(it) }
        }
    }

    companion object {
        /**
         * Declared as an extension in the companion, so callers need a WatchListViewModel
         * receiver, whose repository and getMessageTypeLabel it uses.
         */
        suspend fun WatchListViewModel.buildWatchItems(
            user: ParseUser,
            chats: List<Pair<Wearer, List<ChatEntity>>>
        ): List<WatchListItem> {
            if (chats.isEmpty()) return listOf()
            val items = chats.map { (watch, chatList) ->
                //chatList is the List<ChatEntity>
                val lastChat = chatList.lastOrNull()
                // Any failure to fetch the count becomes 0, but CancellationException is rethrown
                // so coroutine cancellation still propagates.
                val unreadCount = try {
                    repository.getUnreadCount(watch, user).toInt()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.v(null as String?)
                    0
                }
                // objectId is asserted non-null, so a watch without one throws
                // NullPointerException and fails the whole build.
                WatchListItem(
                    id = watch.objectId!!,
                    name = watch.name(),
                    lastMessage = lastChat?.let {
                        getMessageTypeLabel(it.message, it.type)
                    } ?: "",
                    lastMessageSentAt = lastChat?.sentAt ?: 0L,
                    unreadCount = unreadCount,
                    online = false,
                    imageUrl = watch.image?.url,
                    watch = watch,
                    hasPendingMessages = chatList.isNotEmpty(),
                    0
                )
            }
            Timber.w(null as String?)
            return items
        }
    }
}
