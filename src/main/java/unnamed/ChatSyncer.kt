package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.parse.ParseException
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.coroutines.suspendSave
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.sim.model.SimDiscountCampaign
import com.obvivel.momo.sim.model.SimOrder
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.parse.coroutines.callCloudFunction
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import java.util.UUID

/** The request-SIM view model is named RequestSimViewModel by some of its callers. */
typealias RequestSimViewModel = ChatSyncer

/**
 * The main screen's request-SIM view model: offers a SIM for the selected wearer when it has no
 * subscription and the user has no SIM order yet, and submits the request form as a SimOrder.
 */
class ChatSyncer(
    @JvmField val ioDispatcher: CoroutineDispatcher,
    private val feedbackHolder: FeedbackRepositoryHolder,
    private val imageCompressor: ImageCompressor,
    private val subscriptions: FeatureExtractor,
    private val planRepository: ErrorMapper,
    private val simApi: WatchApi,
    private val subscriptionRepository: SubscriptionRepository,
    @JvmField val analytics: FirebaseAnalyticsLogger
) : ViewModel() {

    @JvmField val dispatcher: CoroutineDispatcher = ioDispatcher
    @JvmField val currentUser: ParseUser? = ParseUser.getCurrentUser()

    /** True while the request-SIM dialog is to be offered; the dialog's first option clears it. */
    val showRequestSim = MutableLiveData(false)
    @JvmField val firstOptionState = showRequestSim

    /** True opens the request form; the dialog's second option sets it. */
    val loadingState = MutableLiveData(false)
    @JvmField val secondOptionState = loadingState

    @JvmField val isLoading = MutableLiveData(false)
    @JvmField val pendingState = MutableLiveData(false)
    @JvmField val selectedCampaign = MutableLiveData<SimDiscountCampaign?>(null)
    val resultState = MutableLiveData<Any?>(null)

    /** The request-SIM form's observed states: sending, failed to send (pending a retry), sent. */
    val firstLiveData: MutableLiveData<Boolean> get() = isLoading
    val secondLiveData: MutableLiveData<Boolean> get() = pendingState
    val thirdLiveData: MutableLiveData<Any?> get() = resultState
    val simOrders = MutableLiveData<List<SimOrder>>(emptyList())

    /** The request-SIM dialog's plan chosen by a tap; the request button needs one. */
    val selectedPlan = MutableLiveData<SubscriptionPlan?>(null)
    /** True while the dialog's plans load. */
    val loading = MutableLiveData(false)
    /** The last failure to load the dialog's plans, or null. */
    val error = MutableLiveData<String?>(null)

    /** The dialog's plans: those of the discount campaign's operator, loaded when first observed. */
    val plans: LiveData<List<SubscriptionPlan>> = liveData(ioDispatcher) {
        loading.postValue(true)
        try {
            val campaign = ParseQuery.getQuery(SimDiscountCampaign::class.java).include("mnoProvider").find().firstOrNull()
            emit(if (campaign == null) emptyList() else ParseQuery.getQuery(SubscriptionPlan::class.java)
                .whereEqualTo("mnoProvider", campaign.mnoProvider).include("paymentProvider").find())
        } catch (e: ParseException) {
            error.postValue(e.message)
        } finally {
            loading.postValue(false)
        }
    }

    fun selectPlan(plan: SubscriptionPlan) {
        selectedPlan.value = plan
    }

    /**
     * Asks the server for an eSIM of the plan for the wearer (cloud function requestEsim); the
     * answer says whether the eSIM profile must be installed, the plan's message and whether the
     * activation is pending. A failure goes to onError with its message.
     */
    fun requestEsim(
        plan: SubscriptionPlan,
        onSuccess: (requiresInstall: Boolean, planMessage: String?, activationWaiting: Boolean) -> Unit,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val answer = withContext(ioDispatcher) {
                    callCloudFunction<Map<String, Any?>?>(
                        "requestEsim", mapOf("planId" to plan.objectId, "watchId" to wearer?.objectId)
                    )
                }
                onSuccess(answer?.get("requiresSmdpInstall") == true, answer?.get("planMessage") as String?,
                    answer?.get("isWaitingActivation") == true)
            } catch (e: ParseException) {
                onError(e.message.orEmpty())
            }
        }
    }

    var resumedOnce = false
    var refreshInProgress = false
    var refreshPending = false
    var wearer: Wearer? = null

    /** Reads the wearer's subscriptions, the user's SIM orders and discount campaign. */
    suspend fun refresh(target: Wearer) {
        refreshInProgress = true
        try {
            val user = ParseUser.getCurrentUser() ?: return
            val subscribed = ParseQuery.getQuery(Subscription::class.java)
                .whereEqualTo("watch", target).count() > 0
            // The returned list: a posted value reaches simOrders only later, on the main thread.
            val orders = refreshSimOrders(this)
            selectedCampaign.postValue(ParseQuery.getQuery(SimDiscountCampaign::class.java).find().firstOrNull())
            showRequestSim.postValue(!subscribed && orders.isEmpty() && user.objectId != null)
        } catch (e: Exception) {
            refreshPending = true
        } finally {
            refreshInProgress = false
        }
    }

    fun createSimContext(screen: String, country: String?): SimContext =
        SimContext(UUID.randomUUID().toString(), "request_sim", "main", screen, country, wearer?.modelName(), null, null)

    companion object {
        suspend fun submitSimOrder(
            vm: ChatSyncer, user: ParseUser, firstName: String, lastName: String, birthDate: String,
            address: String, city: String, zipCode: String, emailAddress: String, phoneNumber: String,
            requestSimSource: String, country: String, campaign: SimDiscountCampaign?
        ) {
            val order = SimOrder()
            order.put("user", user)
            order.put("firstName", firstName)
            order.put("lastName", lastName)
            order.put("birthDate", birthDate)
            order.put("address", address)
            order.put("city", city)
            order.put("zipCode", zipCode)
            order.put("email", emailAddress)
            order.put("phone", phoneNumber)
            order.put("source", requestSimSource)
            order.put("country", country)
            vm.wearer?.let { order.put("watch", it) }
            campaign?.let { order.put("campaign", it) }
            order.suspendSave()
        }

        fun campaignParams(campaign: SimDiscountCampaign?): Map<String, Any?> =
            if (campaign == null) emptyMap()
            else mapOf("campaign_id" to campaign.objectId, "discount_percentage" to campaign.discountPercentage)

        /** Posts the user's SIM orders and returns them. */
        fun refreshSimOrders(vm: ChatSyncer): List<SimOrder> {
            val user = ParseUser.getCurrentUser() ?: return emptyList()
            return ParseQuery.getQuery(SimOrder::class.java).whereEqualTo("user", user).find().also { vm.simOrders.postValue(it) }
        }
    }
}
