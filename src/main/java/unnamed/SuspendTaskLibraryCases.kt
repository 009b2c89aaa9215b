/*
 * Builds a session-start event and hands it to a transport. The public constructor fixes the index
 * at 2, and run() sends that index to logSessionStart, while any other index returns Unit.
 * logSessionStart stops early when shouldLogSession rejects the initiator. Otherwise it fetches
 * the installation id, maps each registered subscriber to a collection state, assembles the event
 * from the session details and app info, and logs it.
 */
package unnamed

// Library-internal cases moved out of SuspendTask (2: Firebase sessions start event, with its (SessionInitiator, SessionDetails) constructor): no app code creates them; left out of the build, see README
import android.util.Log

/**
 * _field0 and _field1 are cast back to SessionInitiator and SessionDetails in logSessionStart, so
 * their order must match the public constructor.
 */
internal class SuspendTaskLibraryCases private constructor(private val _index: Int, private val _field0: Any? = null, private val _field1: Any? = null) {
    constructor(initiator: SessionInitiator, sessionDetails: SessionDetails) : this(2, initiator, sessionDetails)

    suspend fun run(): Any? = when (_index) {
        2 -> { logSessionStart(); Unit }
        else -> Unit
    }

    private suspend fun logSessionStart(){
        val initiator = _field0 as SessionInitiator
        if (!SessionInitiator.shouldLogSession(initiator)) {
            return
        }
        val installationId = InstallationId.fetch(initiator.installations)
        val app = initiator.app
        val sessionDetails = _field1 as SessionDetails
        val settings = initiator.settings
        val subscribers = SubscriberRegistry.getSubscribers()

        val performance = subscribers[SubscriberName.PERFORMANCE]
        // A subscriber missing from the map gives SDK_NOT_INSTALLED, one present with collection
        // off gives DISABLED, and any other gives ENABLED; Crashlytics below follows the same
        // rule.
        val performanceState = if (performance == null) {
            CollectionState.COLLECTION_SDK_NOT_INSTALLED
        } else if (performance.subscriber.isDataCollectionEnabled()) {
            CollectionState.COLLECTION_ENABLED
        } else {
            CollectionState.COLLECTION_DISABLED
        }
        val crashlytics = subscribers[SubscriberName.CRASHLYTICS]
        val crashlyticsState = if (crashlytics == null) {
            CollectionState.COLLECTION_SDK_NOT_INSTALLED
        } else if (crashlytics.subscriber.isDataCollectionEnabled()) {
            CollectionState.COLLECTION_ENABLED
        } else {
            CollectionState.COLLECTION_DISABLED
        }

        val sessionEvent = SessionEvent(
            SessionInfo(
                sessionDetails.sessionId,
                sessionDetails.firstSessionId,
                sessionDetails.sessionIndex,
                sessionDetails.timestamp,
                CollectionStatus(performanceState, crashlyticsState, settings.sampleRate()),
                installationId.id,
                installationId.authToken
            ),
            SessionEventFactory.appInfo(app)
        )
        // Only a RuntimeException from the transport is caught and logged, so the start event is
        // lost but run() still completes normally.
        try {
            initiator.transport.log(sessionEvent)
            Log.d("FirebaseSessions", "Successfully logged Session Start event.")
        }
        catch (e: RuntimeException) {
            Log.e("FirebaseSessions", "Error logging Session Start event to DataTransport: ", e)
        }
    }

}
