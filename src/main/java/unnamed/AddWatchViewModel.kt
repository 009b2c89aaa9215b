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
import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator
import com.parse.ParseGeoPoint
import com.parse.ParseQuery
import com.parse.ParseUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Backs the add-watch flow: holds the screen state and sends one analytics event per step, all
 * tagged with this instance's sessionId.
 */
class AddWatchViewModel(
    private val scope: CoroutineDispatcher,
    val dispatcherHolder: DispatcherHolder,
    val repository: SdkAdapter,
    private val dispatchers: CoroutineDispatchers,
    private val analytics: AnalyticsTracker
) : ViewModel() {

    // Session tracking
    val sessionId: String = UUID.randomUUID().toString()
    val sourceState = MutableLiveData<String?>()

    val nameState = MutableLiveData<SummaryNameState?>()
    val phoneState = MutableLiveData<SummaryPhoneState>()
    val photoState = MutableLiveData<SummaryPhotoState?>()
    val birthdayState = MutableLiveData<SummaryBirthdayState?>()

    // Track SIM choice for analytics
    var simChoice: String? = null

    // Current wearer
    val wearerState = MutableLiveData<Wearer?>()

    @JvmField val imeiResultState = MutableLiveData<ImeiStatus?>()
    val progressStep = MutableLiveData<Int>(0)
    val linkResultState = MutableLiveData<Any?>()
    val firstContactState = MutableLiveData<Boolean>()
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
            onLinkResult(dispatcherHolder.linkWatch(imei))
        }
    }

    fun trackFirstContactResult(status: FirstContactStatus, result: String, hasPhoto: Boolean) {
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
            sessionId,
            screen,
            source,
            wearer?.model?.let { it::class.simpleName ?: "unknown" },
            simChoice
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
            wearerState.postValue(currentImei?.let { dispatcherHolder.getWearer(it) })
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
        currentImei = imei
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
            // A watch that the server knows is linked next (a request to its admin, if it has one).
            if (status in LINKABLE) startAddingDevice(imei)
        }
    }

    ////////////////////////////////////////////////////
    // What the add-watch screens read and call
    ////////////////////////////////////////////////////

    companion object {
        /** The IMEI statuses of a watch that the server knows, which the flow links. */
        private val LINKABLE = setOf(
            ImeiStatus.SUCCESS, ImeiStatus.SUCCESS_WITH_SIM_PRE_INSERTED, ImeiStatus.HAS_ADMIN, ImeiStatus.ALREADY_LINKED
        )
    }

    /** The IMEI last submitted: the watch that the flow links and describes. */
    private var currentImei: String? = null

    /** The dispatcher that the merged click handlers launch this model's work on. */
    @JvmField
    val dispatcher: CoroutineDispatcher = scope

    /** LINKED once the watch is linked to this account; the host then asks for the user's location. */
    @JvmField
    val accountStatus = MutableLiveData(AccountStatus.DEFAULT)

    /** The user's last known location (CallbackDispatcher2 case 1 posts it). */
    @JvmField
    val bluetoothState = MutableLiveData<Location?>()

    /** The user's country code, which picks the operators offered. */
    @JvmField
    val locationState = MutableLiveData<String?>()

    /** The mobile network operator chosen for the watch's SIM, or null for a SoyMomo SIM. */
    @JvmField
    val linkState = MutableLiveData<MobileNetworkOperator?>()

    /** The operators of the user's country. */
    val kidProfileState = MutableLiveData<KidProfileState?>()

    /** The first-contact form (FirstContactFragment). */
    val nameInput = MutableLiveData<String?>()
    val lastNameInput = MutableLiveData<String?>()
    val nicknameInput = MutableLiveData<String?>()
    val phoneNumberInput = MutableLiveData<String?>()
    val pickImage = MutableLiveData<Boolean>()

    /** Whether the first contact's phone belongs to a Momo account. */
    val isMomoUser = MutableLiveData<Boolean>()

    /** Posts the link's result (LINKED when the watch is now this account's), then tracks it. */
    private suspend fun onLinkResult(status: LinkStatus) {
        linkResultState.postValue(status)
        when (status) {
            LinkStatus.LINK_SUCCESS, LinkStatus.ALREADY_LINKED -> {
                accountStatus.postValue(AccountStatus.LINKED)
                refreshWearer()
            }
            LinkStatus.AUTHORIZATION_REQUESTED -> loadAdmin()
            else -> Unit
        }
        trackLinkResult(status)
    }

    /** The admin of a watch linked to someone else, for the has-admin screen. */
    private suspend fun loadAdmin() {
        val admin = runCatching {
            currentImei?.let { dispatcherHolder.getWearer(it) }?.userInCharge?.let {
                withContext(Dispatchers.IO) { it.fetch<ParseUser>() }
            }
        }.getOrNull()
        phoneState.postValue(
            SummaryPhoneState(
                admin?.let {
                    SummaryPhoneState.Admin(it.getString("firstName"), it.getString("phone"), it.getParseFile("image")?.url)
                }
            )
        )
    }

    /** Asks for the user's last known location; none is posted when there is no fix or no permission. */
    fun fetchLastLocation(context: Context) {
        try {
            LocationServices.getFusedLocationProviderClient(context).lastLocation
                .addOnSuccessListener { CallbackDispatcher2(viewModelScope, this).invoke(it) }
        } catch (e: SecurityException) {
            Timber.e(e, "Location permission denied when requesting lastLocation")
        }
    }

    /** The user's country (the SIM's, the network's or the device's). */
    fun fetchCountry(context: Context) {
        locationState.value = runCatching { CountryResolver.resolve(context) }.getOrDefault("CL")
    }

    /** Puts the user's location on a watch that has none yet, as its first location. */
    fun setInitialLocation(location: Location) {
        val wearer = wearerState.value ?: return
        if (wearer.lastKnownLocation != null) return
        viewModelScope.launch(scope) {
            runCatching {
                dispatcherHolder.save(wearer, mapOf("lastKnownLocation" to ParseGeoPoint(location.latitude, location.longitude)))
            }.onFailure { Timber.e(it, "Failed to set the watch's initial location") }
        }
    }

    /** Loads the mobile network operators of the country. */
    fun fetchMobileNetworkOperators(country: String) {
        viewModelScope.launch(scope) {
            val operators = runCatching { dispatcherHolder.getMobileNetworkOperators(country) }
                .onFailure { Timber.e(it, "Failed to load the mobile network operators") }
                .getOrDefault(emptyList())
            kidProfileState.postValue(KidProfileState(operators))
        }
    }

    /** The operator chosen for the watch's SIM. */
    fun selectOperator(operator: MobileNetworkOperator?) {
        linkState.value = operator
    }

    /**
     * Sets the chosen operator on the watch. A SoyMomo SIM (isVendorSim) and a SIM of an operator
     * not listed (isOther) leave the watch without one.
     */
    suspend fun setMobileNetworkOperator(operator: MobileNetworkOperator?, isOther: Boolean, isVendorSim: Boolean) {
        val wearer = wearerState.value ?: return
        runCatching { dispatcherHolder.setOperator(wearer.deviceId, if (isOther || isVendorSim) null else operator) }
            .onFailure { Timber.e(it, "Failed to set the watch's mobile network operator") }
    }

    /** Sets the operator of the SIM that came in the watch. */
    fun setNetworkOperator(operator: MobileNetworkOperator) {
        linkState.value = operator
        viewModelScope.launch(scope) { setMobileNetworkOperator(operator, isOther = false, isVendorSim = false) }
    }

    /** Saves the first contact on the watch: the form's name and phone, with the SOS and chat flags. */
    fun updateWearerLiveData() {
        val wearer = wearerState.value ?: return
        val name = listOfNotNull(nameInput.value, lastNameInput.value).filter { it.isNotBlank() }.joinToString(" ")
        val phone = phoneNumberInput.value?.filter { it.isDigit() || it == '+' }.orEmpty()
        // Space2 and later models keep their contacts in the watch's phone book.
        val kind = if (wearer.modelInt >= Space2.modelInt) 1 else 0
        // On the main thread: the save posts its outcome with setValue.
        viewModelScope.launch {
            SaveContactAction(kind, this@AddWatchViewModel, wearer, nicknameInput.value?.ifBlank { null } ?: name, phone, null, false).run()
        }
    }

    /** Loads the flow's watch, then has the first contact saved on it. */
    fun addNewWearerLiveData() {
        viewModelScope.launch(scope) {
            val wearer = currentImei?.let { dispatcherHolder.getWearer(it) } ?: return@launch
            wearerState.postValue(wearer)
            // The first-contact screen saves its form once the watch is there.
            firstContactState.postValue(true)
        }
    }

    /** Posts whether a Momo account has the first contact's phone. */
    fun validateCurrentUserPhone() {
        val phone = phoneNumberInput.value?.filter { it.isDigit() || it == '+' }
        viewModelScope.launch(scope) {
            val found = !phone.isNullOrEmpty() && runCatching {
                withContext(Dispatchers.IO) { ParseQuery.getQuery<ParseUser>("_User").whereEqualTo("phone", phone).count() > 0 }
            }.getOrDefault(false)
            isMomoUser.postValue(found)
        }
    }

    /** The watch has reached the server for the first time: its state is read again. */
    fun onFirstInteraction() {
        refreshWearer()
    }

    /** Looks the watch up again by its IMEI, so that its current admin is shown. */
    fun getAlternativeImei() {
        viewModelScope.launch(scope) { loadAdmin() }
    }
}
