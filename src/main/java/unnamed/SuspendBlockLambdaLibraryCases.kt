/*
 * Runs one of several coroutine bodies picked by an integer variant, with two untyped arguments
 * whose roles and types depend on that variant. The coroutine entry point calls runVariant, which
 * routes to the matching private method or inline block. Each method casts firstArg and secondArg
 * to what it expects and returns Unit or a value. The bodies cover constraint tracking, channel
 * sends, flow forwarding, emoji picker refresh, session lifecycle start and preference edits and
 * reads. Only variant 16, the recent-emoji refresh, can be copied through create.
 */
package unnamed

// Library-internal cases moved out of SuspendBlockLambda (1, 2, 3, 4, 9, 10, 11, 12, 13, 15, 16, 17, 18, 19, 27, 28: WorkManager constraint tracking, flow/channel plumbing, emoji picker data, Firebase sessions lifecycle, window activity observer, DataStore preference edit/read): no app code creates them; left out of the build, see README
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.emoji2.emojipicker.EmojiPickerView
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class SuspendBlockLambdaLibraryCases(private val variant: Int, private val firstArg: Any?, private var secondArg: Any?, completion: Continuation<*>?, private val previousRecentCount: Int) : SuspendLambda(2, completion as Continuation<Any?>?), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * Builds the recent-emoji refresh, variant 16: the list becomes firstArg and the view becomes
     * secondArg, the reverse of the order this constructor takes them in.
     */
    constructor(view: EmojiPickerView, recentEmojis: List<*>, previousRecentCount: Int, completion: Continuation<*>?) :
        this(16, recentEmojis, view, completion, previousRecentCount)

    /**
     * Any variant not listed throws IllegalArgumentException. The branches that only consume a
     * flow or run tasks return Unit.
     */
    private suspend fun runVariant(): Any? = when (variant) {
        1 -> trackConstraint()
        2 -> {
            (firstArg as ProducerFlow).collectTo(secondArg as ProducerScope<Any?>)
            Unit
        }
        3 -> {
            (firstArg as OperatorFlow).collectFlow(secondArg as FlowCollector<Any?>)
            Unit
        }
        4 -> sendSignal()
        9 -> (secondArg as suspend (Any?) -> Any?).invoke(firstArg)
        10 -> (secondArg as suspend (Any?) -> Any?).invoke((firstArg as ValueBox).value)
        11 -> {
            TaskRunner.runAll(firstArg as List<*>, secondArg as TaskScope)
            Unit
        }
        12 -> (secondArg as suspend (Any?) -> Any?).invoke((firstArg as PendingEntry).payload)
        13 -> {
            ForwardingFlow.collectInto(firstArg as ForwardingFlow, secondArg as FlowTarget)
            Unit
        }
        15 -> loadEmojiData()
        16 -> refreshRecentEmojis()
        17 -> startSessionLifecycleTracking()
        18 -> {
            (secondArg as Flow<Any?>).collect(ForwardingCollector(firstArg as ProducerScope<Any?>, 4))
            Unit
        }
        19 -> observeActivity()
        27 -> editPreferences()
        28 -> readPreference()
        else -> throw IllegalArgumentException()
    }

    /**
     * firstArg is the constraint watcher and secondArg is the channel the states go to. The
     * listener is added under the tracker's lock so that registering it and reading the current
     * state cannot interleave with other listeners.
     */
    private suspend fun trackConstraint(): Any? {
        val scope = secondArg as ProducerScope<Any?>
        val controller = firstArg as ConstraintWatcher
        val listener = TrackerListener(controller, scope)
        val tracker = controller.tracker
        synchronized(tracker.lock) {
            // If the listener was already registered, add returns false: no state is sent and the
            // tracker is not restarted.
            if (tracker.listeners.add(listener)) {
                // The first listener starts the tracker with a fresh reading.
                if (tracker.listeners.size == 1) {
                    tracker.currentState = tracker.readSystemState()
                    Logger.get().debug(
                        TrackerLogging.TAG,
                        tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                    )
                    tracker.startTracking()
                }
                // A constrained reading is sent as Unmet with the watcher's reason, and anything
                // else is sent as Met.
                val state = if (controller.isConstrained(tracker.currentState)) {
                    ConstraintStateUnmet(controller.reason())
                } else {
                    ConstraintStateMet
                }
                scope.trySend(state)
            }
        }
        // Suspends until the channel is closed or cancelled, then hands ListenerRemoval the
        // watcher and this listener as the close block.
        scope.awaitClose(ListenerRemoval(0, firstArg as ConstraintWatcher, listener))
        return Unit
    }

    private suspend fun sendSignal(): Any? {
        val channel = firstArg as SignalChannel
        // Catching Throwable, cancellation included, means every failure of send comes back
        // wrapped in SendFailure inside the SendOutcome and is not thrown.
        val outcome: Any = try {
            channel.send(Unit)
            Unit
        } catch (e: Throwable) {
            SendFailure(e)
        }
        return SendOutcome(outcome)
    }

    private suspend fun loadEmojiData(): Any? {
        // Loads the data with the Context in secondArg, then refreshes the picker view on the main
        // dispatcher.
        EmojiDataLoader.load(secondArg as Context)
        withContext(Dispatchers.Main, EmojiPickerRefreshBlock(firstArg as EmojiPickerView, null, 0))
        return Unit
    }

    /**
     * For example, with previousRecentCount 3, range.start 10 and a new group size of 5, two items
     * are inserted at 13 and items 10 to 12 are marked changed. With a new size of 1, two items
     * are removed from 11 and one item at 10 is changed.
     */
    private fun refreshRecentEmojis(): Any? {
        val view = secondArg as EmojiPickerView
        val recentItems = view.t
        recentItems.clear()
        recentItems.addAll((firstArg as List<*>).map { EmojiItem(it as String, 0, 4) })
        val items = view.x
        if (items != null) {
            val range = items.groupRange(view.recentItemGroup)
            // Notify only the part of the recent group whose size changed, then refresh the rest.
            if (view.recentItemGroup.size() > previousRecentCount) {
                view.bodyAdapter.notifyItemRangeInserted(
                    range.start + previousRecentCount,
                    view.recentItemGroup.size() - previousRecentCount
                )
            } else if (view.recentItemGroup.size() < previousRecentCount) {
                view.bodyAdapter.notifyItemRangeRemoved(
                    view.recentItemGroup.size() + range.start,
                    previousRecentCount - view.recentItemGroup.size()
                )
            }
            view.bodyAdapter.notifyItemRangeChanged(range.start, min(previousRecentCount, view.recentItemGroup.size()))
            view.f = false
        }
        return Unit
    }

    private suspend fun startSessionLifecycleTracking(): Any? {
        val starter = secondArg as SessionLifecycleStarter
        val settings = starter.settings
        val subscribers = (SubscriberRegistry.getRegisteredSubscribers() as Map<*, *>).values
        // none is also true for an empty registry, so with no registered subscribers the method
        // logs and returns before reading any settings.
        if (subscribers.none { (it as SessionSubscriber).dataCollection.isEnabled() }) {
            LogResults.discard(Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events."))
            return Unit
        }
        // Settings are refreshed first so that the enabled check below reads current values.
        settings.refresh()
        // A local override wins over the remote setting, and when neither gives a value sessions
        // count as enabled.
        val enabled = settings.localOverrides.sessionsEnabled() ?: settings.remoteSettings.sessionsEnabled() ?: true
        if (!enabled) {
            LogResults.discard(Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events."))
        } else {
            val app = starter.firebaseApp
            val listener = AppLifecycleListener(20)
            // The app is checked before the listener is added, so a deleted app fails here rather
            // than being given a listener.
            app.checkNotDeleted()
            app.lifecycleListeners.add(listener)
        }
        return Unit
    }

    private suspend fun observeActivity(): Any? {
        val observer = secondArg as ActivityWindowObserver
        val block = TrackerBlock(observer.tracker, firstArg as Activity, null, 11)
        val flow = FlowOps.adapt(MappedFlow(7, BlockFlow(block, 2), observer))
        flow.collect(ForwardingCollector(observer, 5))
        return Unit
    }

    /**
     * firstArg is passed to the edit block and secondArg is the storage whose data store is
     * updated.
     */
    private suspend fun editPreferences(): Any? {
        val storage = secondArg as JavaDataStorage
        val editInProgress = storage.editInProgress
        // Guards against nested edit() calls on the same thread.
        if (editInProgress.get() == true) {
            throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
        }
        editInProgress.set(true)
        try {
            return storage.dataStore.updateData(
                PreferencesTransform(PreferencesEditBlock(firstArg, null), null, 1)
            ) as PreferencesSnapshot?
        } finally {
            // The flag is cleared in finally, so a failing update does not make every later edit
            // throw.
            editInProgress.set(false)
        }
    }

    private suspend fun readPreference(): Any? {
        // Reads only the first emitted snapshot and looks up the key given in firstArg.
        val snapshot = FlowOps.firstValue((secondArg as JavaDataStorage).dataStore.data) as PreferencesSnapshot?
        if (snapshot != null) {
            var value = snapshot.values[firstArg as PreferenceKey]
            // Byte arrays are copied so callers cannot change the stored value.
            if (value is ByteArray) {
                value = value.copyOf()
            }
            if (value != null) {
                return value
            }
        }
        // A missing snapshot and a missing key both give -1L.
        return -1L
    }

    /**
     * Only variant 16 can be copied, passing its list, view and count back in constructor order;
     * any other variant throws.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> {
        val copy = when (variant) {
            16 -> SuspendBlockLambda(secondArg as EmojiPickerView, firstArg as List<*>, previousRecentCount, completion)
            else -> throw IllegalArgumentException()
        }
        return copy as Continuation<kotlin.Unit>
    }
}
