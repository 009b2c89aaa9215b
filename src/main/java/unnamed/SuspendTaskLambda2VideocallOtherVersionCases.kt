@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

// Variant 21 of SuspendTaskLambda2 (its invokeSuspend branch and the pollStats body; the create()/invoke()
// lines stay), written for another version of the video call: a CallConnection whose peerConnection was
// polled for stats every 2 s with StatsReportCallback kind 29 until it closed. CallConnection and
// StatsReportCallback are missing and nothing creates this variant; left out of the build, see README
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.webrtc.PeerConnection
import timber.log.Timber

class SuspendTaskLambda2VideocallOtherVersionCases(var target: Any?, var label: Int, val param: Any?, val variant: Int, completion: Continuation<Any?>?) : SuspendLambda(2, completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            21 -> return pollStats(result)
        }
        return Unit
    }

    private fun pollStats(result: Result<Any?>): Any? {
        val connection = this.param as CallConnection
        val scope = this.target as CoroutineScope
        val state = this.label
        // A first run and a resume after the delay both enter the loop from the top.
        if (state != 0 && state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        while (scope.isActive) {
            val peerConnection = connection.peerConnection
            // A missing peer connection ends polling.
            if (peerConnection == null) {
                Timber.d(null as String?)
                break
            }
            // Only CLOSED ends polling. Any other state keeps requesting stats every 2000 ms.
            if (peerConnection.connectionState() != PeerConnection.PeerConnectionState.CLOSED) {
                try {
                    val current = connection.peerConnection
                    if (current != null) {
                        current.getStats(StatsReportCallback(connection, 29))
                    }
                } catch (e: Exception) {
                    Timber.e(null as String?)
                }
                // The scope is reread from target when the delay resumes, so it is stored before
                // suspending.
                this.target = scope
                this.label = 1
                val value = (suspend { delay(2000L) }).startCoroutineUninterceptedOrReturn(this)
                val suspended = COROUTINE_SUSPENDED
                if (value === suspended) {
                    return suspended
                }
                continue
            }
            Timber.d(null as String?)
            break
        }
        Timber.i(null as String?)
        return Unit
    }
}
