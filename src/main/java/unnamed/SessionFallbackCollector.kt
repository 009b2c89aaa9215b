/*
 * Emits session data into a flow collector in one of three ways. It can combine the first two
 * entries of a value array, or transform a given value. In fallback, after a failure, it generates
 * a fresh session, logs the exception message and the new session id, and emits that session with
 * the other two fields null.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class SessionFallbackCollector {

    /**
     * Combines the first two values and emits the result.
     */
    suspend operator fun invoke(
        collector: FlowCollector<SessionData>,
        values: Array<Any?>,
        combiner: suspend (Any?, Any?) -> SessionData
    ) {
        // values must hold at least two entries; any entries after index 1 are ignored.
        val sessionData: SessionData = combiner(values[0], values[1])
        collector.emit(sessionData)
    }

    suspend operator fun invoke(
        collector: FlowCollector<SessionData>,
        value: SessionData,
        valueProducer: suspend (SessionData) -> SessionData
    ) = collector.emit(valueProducer(value))

    suspend fun fallback(
        collector: FlowCollector<SessionData>,
        throwable: Throwable,
        dataStore: SessionDataStore
    ) {

        //Here we will be creating a session data
        val sessionDetails = dataStore.sessionGenerator.generateNewSession(null)
        val sessionData: SessionData = SessionData(sessionDetails, null, null)
        Log.d("FirebaseSessions", "Init session datastore failed with exception message: " +
            throwable.message + ". Emit fallback session " + sessionDetails.sessionId)
        collector.emit(sessionData)

    }
}
