/*
 * Sends SIM transfer analytics events to the analytics logger. Each public call builds the shared
 * event fields through createEventData, then logs one named event with its own parameters. The
 * session id links events together, and startTransfer replaces it, so events logged before that
 * call carry the id made at construction. Subscription fields are read from subscriptionState when
 * each event is logged, so that state should be set before reporting.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvivel.momo.sim.model.Subscription
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher

class SimTransferReporter(
    private val eventSink: CoroutineDispatcher,
    feedbackRepositoryHolder: FeedbackRepositoryHolder,
    private val transferConfig: FeatureExtractor,
    private val clock: WatchApi,
    private val analytics: FirebaseAnalyticsLogger
) : ViewModel() {

    init {
        MutableLiveData<Any>()
    }

    // Front-end state
    val subscriptionState = MutableLiveData<Subscription>()
    val pendingState = MutableLiveData<Any>()
    val statusState = MutableLiveData<TransferStatus>(TransferStatus.DEFAULT)
    val resultState = MutableLiveData<TransferState>(TransferState.DEFAULT)
    /**
     * Every event built by createEventData carries whatever value this holds at that moment.
     */
    private var sessionId = UUID.randomUUID().toString() // Evento
    private var transferStarted = false

    fun startTransfer() {
        sessionId = UUID.randomUUID().toString()
        transferStarted = true
        val eventData = createEventData("transfer_start")
        analytics.logEvent("sim_transfer_started",
            eventData,
            mapOf(Pair("result", "success")))
    }

    /**
     * A null httpCode or errorType is passed through as a null parameter value.
     */
    fun reportTransferCompleted(result: String, httpCode: Int?, errorType: String?) {
        val eventData = createEventData("transfer_sim")
        analytics.logEvent("sim_transfer_completed", eventData, mapOf(
            Pair("result", result),
            Pair("http_status_code", httpCode),
            Pair("error_type", errorType))
        )
    }

    fun reportIccidResult(status: TransferStatus, inputLength: Int, inputMethod: String, country: String?) {
        // Manual entries shorter than 19 characters log nothing. Any other input method is
        // reported at any length.
        if (inputLength < 19 && inputMethod == "manual") {
            return
        }
        // An explicit country overrides the plan's country. If both are null, simCountry stays
        // null.
        val eventData = createEventData("transfer_sim").copy(
            simCountry = country ?: subscriptionState.value?.plan?.mnoProvider?.country
        )

        // Both success statuses map to "success" and NOT_SUPPORTED maps to "unavailable". Every
        // other status, listed or not, maps to "error", and the exact status name is logged
        // alongside.
        val result = when (status) {
            TransferStatus.SUCCESS, TransferStatus.SUCCESS_COMPATIBLE_SIM -> "success"
            TransferStatus.NOT_SUPPORTED -> "unavailable"
            TransferStatus.NETWORK_ERROR, TransferStatus.SUCCESS_NOT_COMPATIBLE_NXT, TransferStatus.ERROR_IN_ICCID_FORMAT,
            TransferStatus.NOT_FOUND, TransferStatus.ACTIVATED_ICCID, TransferStatus.CANCELED_ICCID, TransferStatus.ERROR_GENERIC -> "error"
            else -> "error"
        }

        analytics.logEvent("sim_transfer_iccid_result", eventData, mapOf(
            Pair("result", result),
            Pair("status", status.name),
            Pair("input_length", inputLength),
            Pair("input_method", inputMethod))
        )
    }

    /**
     * A missing subscription, plan or provider leaves the matching fields null instead of failing.
     */
    private fun createEventData(screenName: String): EventData {
        val subscription = subscriptionState.value
        return EventData(
            sessionId = sessionId,
            offerType = "transfer",
            channel = "sim_center",
            screenName = screenName,
            simCountry = subscription?.plan?.mnoProvider?.country,
            deviceModelName = subscription?.watch?.modelName(),
            paymentMethod = subscription?.plan?.paymentProvider?.name,
            billingCycle = subscription?.plan?.billingPeriodType
        )
    }


}
