package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvivel.momo.models.Space2
import com.obvivel.momo.models.WatchModel
import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

/**
 * Backs the add-watch flow: holds the screen state and sends one analytics event per step, all
 * tagged with this instance's sessionId.
 */
class AddWatchViewModel(
    private val scope: CoroutineDispatcher,
    private val dispatcherHolder: DispatcherHolder,
    private val repository: SdkAdapter?,
    private val dispatchers: CoroutineDispatchers,
    private val analytics: AnalyticsTracker
) : ViewModel() {

    // Session tracking
    val sessionId: String = UUID.randomUUID().toString()
    val sourceState = MutableLiveData<String?>()

    val nameState = MutableLiveData<SummaryNameState?>()
    val phoneState = MutableLiveData<SummaryPhoneState?>()
    val photoState = MutableLiveData<SummaryPhotoState?>()
    val birthdayState = MutableLiveData<SummaryBirthdayState?>()

    // Track SIM choice for analytics
    var simChoice: String? = null

    // Current wearer
    val wearerState = MutableLiveData<Wearer?>()

    val imeiResultState = MutableLiveData<ImeiStatus?>()
    val progressStep = MutableLiveData<Int>(0)
    val linkResultState = MutableLiveData<Any?>()
    val firstContactState = MutableLiveData<Any?>()
    val bluetoothSyncState = MutableLiveData<Any?>()

    @Volatile
    private var simSelected = false

    @Volatile
    private var imeiSubmitted = false

    @Volatile
    private var watchLinked = false

    private fun startAddingDevice(imei: String) {
        Timber.d("Starting watch link")
        val eventInfo = buildEventInfo("enter_imei")
        // Crashlytics breadcrumb for the device adding screen
        val params = LinkedHashMap<String, Any?>()
        // Context fields that are null are left out rather than logged as null; LinkedHashMap
        // keeps this key order in the formatted message.
        params["flow_id"] = eventInfo.flowId
        params["screen"] = eventInfo.screen
        eventInfo.source?.let { params["country"] = it }
        eventInfo.watchModel?.let { params["watch_model"] = it }
        eventInfo.simPath?.let { params["sim_path"] = it }
        // Matches of the tracker's regex in the name are replaced by "_", and the result is capped
        // at 100 characters.
        val eventName = AnalyticsTracker.eventNameRegex.replace("adding_soymomo_device", "_").take(100)
        val message = AnalyticsTracker.formatEvent(if (eventName.isBlank()) "unknown" else eventName, params)
        FirebaseCrashlytics.getInstance().log(message)
        // The link result is tracked only after linkWatch returns; the job is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch(scope) {
            trackLinkResult(dispatcherHolder.linkWatch(imei))
        }
    }

    private fun trackFirstContactResult(status: FirstContactStatus, result: String, hasPhoto: Boolean) {
        analytics.trackEvent(
            "add_watch_first_contact_result",
            buildEventInfo("first_contact"),
            mapOf("result" to result, "status" to status.name, "has_photo" to hasPhoto)
        )
    }

    private fun trackImeiResult(status: ImeiStatus) {
        // Statuses counted as success, by declaration order
        val result = when (status.ordinal) {
            // Matching is by ordinal, so reordering or inserting ImeiStatus entries silently
            // changes which statuses count as success.
            0, 1, 2, 7, 8 -> "success"
            else -> "error"
        }
        analytics.trackEvent(
            "add_watch_imei_result",
            buildEventInfo("enter_imei"),
            mapOf(
                "result" to result,
                "status" to status.name,
                "has_preinserted_sim" to (status == ImeiStatus.SUCCESS_WITH_SIM_PRE_INSERTED)
            )
        )
    }

    private fun trackLinkResult(status: LinkStatus) {
        // Every status other than LINK_SUCCESS is reported as an error.
        val result = if (status == LinkStatus.LINK_SUCCESS) "success" else "error"
        analytics.trackEvent(
            "add_watch_link_result",
            buildEventInfo("enter_imei"),
            mapOf("result" to result, "status" to status.name)
        )
    }

    fun trackContactPromptResult(
        result: String,
        phoneSource: String? = null,
        hasPhoto: Boolean?,
        notShownReason: String? = null,
        errorType: String? = null
    ) {
        analytics.trackEvent(
            "add_watch_contact_prompt_result",
            buildEventInfo("kid_profile"),
            mapOf(
                "result" to result,
                "phone_source" to phoneSource,
                "has_photo" to hasPhoto,
                "not_shown_reason" to notShownReason,
                "error_type" to errorType
            )
        )
    }

    fun selectSimChoice(choice: String, result: String = "success", hasExtraActivationSteps: Boolean? = null) {
        // Set before tracking so this event's sim_path already carries the new choice.
        simChoice = choice
        analytics.trackEvent(
            "add_watch_sim_choice_selected",
            buildEventInfo("sim_choice"),
            mapOf("choice" to choice, "result" to result, "has_extra_activation_steps" to hasExtraActivationSteps)
        )
    }

    ////////////////////////////////////////////////////
    // Event building helpers
    ////////////////////////////////////////////////////
    fun buildEventInfo(screen: String?): AddWatchContext {
        val source = sourceState.value
        val wearer = wearerState.value
        return AddWatchContext(
            flowId = sessionId,
            screen = screen,
            source = source,
            watchModel = wearer?.model?.let { it::class.simpleName ?: "unknown" },
            simPath = simChoice
        )
    }

    fun getWearerModel(): WatchModel {
        Timber.d("Getting wearer model")
        val wearer = wearerState.value
        if (wearer != null) {
            Timber.i("Found wearer model: ${wearer.model}")
            FirebaseCrashlytics.getInstance().log("Found wearer model: ${wearer.model}")
            return wearer.model
        }
        Timber.w("No wearer found, returning default model Space2")
        FirebaseCrashlytics.getInstance().log("No wearer found, returning default model Space2")
        // Falls back to Space2 until a wearer has been loaded.
        return Space2
    }

    fun hasPreInsertedSim(): Boolean {
        // False while no IMEI result has been posted yet.
        val hasSim = imeiResultState.value == ImeiStatus.SUCCESS_WITH_SIM_PRE_INSERTED
        Timber.d("Watch has pre-inserted SIM: $hasSim")
        FirebaseCrashlytics.getInstance().log("Watch has pre-inserted SIM: $hasSim")
        return hasSim
    }

    fun refreshWearer() {
        Timber.d("Refreshing current wearer")
        FirebaseCrashlytics.getInstance().log("Refreshing current wearer")
        viewModelScope.launch(scope) {
            // Posts null when the repository is absent or it returns no wearer.
            wearerState.postValue(repository?.getCurrentWearer())
        }
    }

    fun setProgressStep(step: Int) {
        Timber.d("Setting progress step: $step")
        FirebaseCrashlytics.getInstance().log("Setting progress step: $step")
        viewModelScope.launch(scope) {
            // postValue is asynchronous; several steps posted before the main thread runs deliver
            // only the last one.
            progressStep.postValue(step)
        }
    }

    fun trackBluetoothSyncResult(result: String, errorType: String?) {
        analytics.trackEvent(
            "add_watch_bluetooth_sync_result",
            buildEventInfo("enable_bluetooth"),
            mapOf("result" to result, "error_type" to errorType)
        )
    }

    fun trackKidProfileResult(
        result: String,
        hasPhoto: Boolean,
        hasPhone: Boolean,
        hasBirthday: Boolean,
        errorType: String?
    ) {
        analytics.trackEvent(
            "add_watch_kid_profile_result",
            buildEventInfo("kid_profile"),
            mapOf(
                "result" to result,
                "has_photo" to hasPhoto,
                "has_phone" to hasPhone,
                "has_birthday" to hasBirthday,
                "error_type" to errorType
            )
        )
    }

    fun submitImei(imei: String, inputMethod: String?) {
        // Only the digit count is logged, never the IMEI itself: "35-1234" gives 6.
        val inputLength = imei.filter { it.isDigit() }.length
        Timber.d("Submitting IMEI")
        analytics.trackEvent(
            "add_watch_imei_submitted",
            buildEventInfo("enter_imei"),
            mapOf("input_method" to inputMethod, "input_length" to inputLength)
        )
        viewModelScope.launch(scope) {
            val status = dispatcherHolder.checkImei(imei)
            // State is posted before tracking, so observers do not wait on the analytics call.
            imeiResultState.postValue(status)
            trackImeiResult(status)
        }
    }
}
