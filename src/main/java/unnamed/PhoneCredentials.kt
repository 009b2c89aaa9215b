/*
 * Holds two helpers. forwardAll emits each element of a channel into a FlowCollector and, when
 * consume is set, cancels the channel after it finishes or fails. toViewerConfig copies a
 * PhoneAuthCredential into a ViewerConfig, choosing either the phone-number-and-proof fields or
 * the session-and-SMS-code fields.
 */
package unnamed

import android.text.TextUtils
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.PhoneAuthCredential
import kotlinx.coroutines.channels.ReceiveChannel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

// Emits every element of the channel; when consume is set the channel is cancelled afterwards
internal suspend fun <E> FlowCollector<E>.forwardAll(
    channel: ReceiveChannel<E>,
    consume: Boolean
) {
    // A FailedCollector rethrows its stored error before the channel is read.
    if (this is FailedCollector) throw this.error
    try {
        for (e in channel) emit(e)
    } catch (e: Throwable) {
        if (consume) {
            // A cancellation is passed on as the cause; any other failure is wrapped in a
            // CancellationException whose cause is the original error. The original is rethrown
            // either way.
            channel.cancel(
                e as? CancellationException
                    ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(e) }
            )
        }
        throw e
    }
    if (consume) channel.cancel(null)
}

internal fun PhoneAuthCredential.toViewerConfig(): ViewerConfig {
    // A non-empty zzd() picks the proof branch; otherwise sessionInfo and the SMS code are used,
    // and checkNotEmpty throws if either is null or empty.
    if (!TextUtils.isEmpty(zzd())) {
        val phoneNumber = zzb()
        val temporaryProof = zzd()
        val autoCreate = zze()
        val config = ViewerConfig()
        Preconditions.checkNotEmpty(phoneNumber)
        config.phoneNumber = phoneNumber
        Preconditions.checkNotEmpty(temporaryProof)
        config.temporaryProof = temporaryProof
        config.autoCreate = autoCreate
        return config
    }
    val sessionInfo = zzc()
    val smsCode = getSmsCode()
    val autoCreate = zze()
    val config = ViewerConfig()
    Preconditions.checkNotEmpty(sessionInfo)
    config.sessionInfo = sessionInfo
    Preconditions.checkNotEmpty(smsCode)
    config.smsCode = smsCode
    config.autoCreate = autoCreate
    return config
}
