/*
 * Holds a SIM subscription flow's state in LiveData and reports its steps to two analytics
 * channels. The flow runs from an ICCID lookup (updateIccId) through country and plans
 * (setSimInfo), plan and period choice, discount (getPrices) and the subscription object
 * (createSubscription) to payment and SIM activation (finishPayment). Background work runs in
 * viewModelScope on the injected dispatcher and reaches LiveData via postValue. eventLogger events
 * get a SimContext, which is null unless flowId is set and analyticsUserId is null; analytics
 * events get an AddWatchContext, null unless analyticsUserId is set. Many later properties are
 * second names for the same LiveData objects.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.map
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseUser
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.sim.model.Sim
import com.obvivel.momo.sim.model.SimDiscountCampaign
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.obvivel.momo.sim.model.SubscriptionsUserInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import java.util.UUID
import unnamed.loadSubscriptionPlans as loadPlansFromRepository
import timber.log.Timber

class SimSubscriptionViewModel(
    @JvmField val dispatcher: CoroutineDispatcher,
    val simRepository: FeedbackRepositoryHolder,
    val subscriptionRepository: FeatureExtractor,
    val userRepository: ErrorMapper,
    val watchRepository: SubscriptionHelper?,
    val sessionManager: WatchApi?,
    val preferences: SubscriptionRepository,
    val analytics: AnalyticsTracker,
    val eventLogger: FirebaseAnalyticsLogger
) : ViewModel() {

    /**
     * Set from the SIM's provider in setSimInfo; the context builders prefer it over currentSim's
     * provider country.
     */
    @JvmField val simCountry = MutableLiveData<String?>()
    val pendingIccid = MutableLiveData<String?>()
    val pendingSimInput = MutableLiveData<List<SubscriptionPlan>?>()
    @JvmField val pendingSimResult = MutableLiveData<List<SubscriptionPlan>?>()
    @JvmField val pendingPhone = MutableLiveData<List<SubscriptionPlan>?>()
    val isBusy = MutableLiveData(false)
    @JvmField val selectedWearer = MutableLiveData<Wearer>()
    @JvmField val selectedPlan = MutableLiveData<SubscriptionPlan>()
    @JvmField val selectedPeriod = MutableLiveData(BillingPeriod.MONTHLY)
    @JvmField val lookupStatus = MutableLiveData(TransferStatus.DEFAULT)
    /**
     * The SIM found by updateIccId. Without it createSubscription returns at once and activateSim
     * takes its no-phone path.
     */
    @JvmField val currentSim = MutableLiveData<Sim?>()
    val pendingSim = MutableLiveData<Sim?>()
    @JvmField val subscriptionSource = MutableLiveData(SubscriptionFormEvent.DEFAULT)
    @JvmField val currentSubscription = MutableLiveData<Subscription?>()
    @JvmField val activationState = MutableLiveData(ActivationState.DEFAULT)
    val pendingAction = MutableLiveData<Any?>()
    val paymentCardsResult = MutableLiveData<Resource<List<*>>?>()
    @JvmField val pendingRequest = MutableLiveData<Any?>()
    val discountRequest = MutableLiveData<Any?>()
    @JvmField val hasDiscount = MutableLiveData(false)
    val discountPercent = MutableLiveData(0f)
    val pendingOffer = MutableLiveData<Any?>()
    val discountCampaign = MutableLiveData<SimDiscountCampaign?>()
    var hasPreinsertedSim = false
    var isDiscountEligible = false
    var maxDiscountPercent = 0f
    /**
     * While set, the flow is tracked as add-watch: startSubscription returns at once,
     * createEventContext returns null and buildAnalyticsParams builds contexts.
     */
    var analyticsUserId: String? = null
    /**
     * Set per flow by startSubscription; createEventContext returns null while it is null.
     */
    var flowId: String? = null
    var entryPoint: String? = null

    @Volatile
    var isPaymentReported = false

    @Volatile
    var isCompletionReported = false
    /**
     * Keeps updateDiscount at no discount until getPrices has loaded the campaign once.
     */
    var isFirstEvaluation = true

    fun startSubscription(entryPoint: String?, hasPrefilledIccid: Boolean) {
        // An add-watch session is already tracked, so no flow id is made and no started event is
        // sent.
        if (analyticsUserId != null) return
        // Must be set before createEventContext below, which returns null without a flow id.
        flowId = UUID.randomUUID().toString()
        this.entryPoint = entryPoint
        isPaymentReported = false
        isCompletionReported = false
        eventLogger.logEvent("sim_sub_started", createEventContext("subscription_start"), mapOf(
            "result" to "success",
            "has_prefilled_iccid" to hasPrefilledIccid
        ))
    }

    fun loadSubscriptionUserInfo(
        user: ParseUser?,
        countryCode: String
    ) {
        Timber.w("NewSubscriptionViewModel: getSubscriptionUserInfo() - Starting for country $countryCode")
        FirebaseCrashlytics.getInstance().log("Getting subscription user info for country $countryCode")
        viewModelScope.launch(dispatcher) {
            // Posted from the dispatcher thread, so subscriptionUserInfo observers see the result
            // only after the main thread delivers it.
            subscriptionUserInfo.postValue(userRepository?.getSubscriptionUserInfo(user, countryCode))
        }
    }

    fun loadSubscriptionPlans(sim: Sim, isQABilling: Boolean) {
        Timber.w("NewSubscriptionViewModel: getSubscriptionPlans() - Starting for SIM, isQA: $isQABilling")
        FirebaseCrashlytics.getInstance().log("Getting subscription plans for SIM, isQA: $isQABilling")
        viewModelScope.launch(dispatcher) {
            // Calls the imported top-level function through its alias; an unqualified
            // loadSubscriptionPlans here would resolve to this member and call itself.
            loadPlansFromRepository(sim, isQABilling)
        }
    }

    fun activateSim() {
        if (currentSim.value != null) {
            Timber.w("NewSubscriptionViewModel: activateSim() - Starting SIM activation")
            FirebaseCrashlytics.getInstance().log("Starting SIM activation")
            viewModelScope.launch(dispatcher) {
                // currentSubscription is read when the coroutine runs, so a plan and subscriber
                // set just before this call (as finishPayment does) are included.
                val currentState = simRepository.activateSim(currentSim.value, currentSubscription.value)
                FirebaseCrashlytics.getInstance().log("SIM activation completed with state: $currentState")
                activationState.postValue(currentState)
            }
        } else {
            Timber.wtf("NewSubscriptionViewModel: activateSim() - Cannot activate SIM - current SIM is null")
            FirebaseCrashlytics.getInstance().log("Cannot activate SIM - current SIM is null")
            // Without a SIM the flow still ends: both results are logged as skipped with
            // sim_missing, and the no-phone success state is posted.
            val currentState = ActivationState.SUBSCRIPTION_SUCCESS_NO_PHONE
            logSubscriptionResult(currentState, "skipped", "sim_missing")
            logActivationResult(currentState, "skipped", "sim_missing", false)
            activationState.postValue(currentState)
        }
    }

    fun logUserInfoResult(result: String?, errorType: String?) {
        // has_phone is always reported as true here.
        eventLogger.logEvent("sim_sub_user_info_result", createEventContext("user_info"), mapOf(
            "result" to result,
            "error_type" to errorType,
            "has_phone" to true
        ))
    }

    fun logSubscriptionCompleted() {
        // Reports once per flow; only startSubscription clears the flag.
        if (isCompletionReported) return
        isCompletionReported = true
        // has_phone is false when there is no subscription or its msisdn is null or blank; for
        // example, an msisdn of "" gives false.
        val subscription = currentSubscription.value
        eventLogger.logEvent("sim_sub_completed", createEventContext("completed"), mapOf(
            "result" to "success",
            "status" to subscription?.subscriptionStatus?.name,
            "has_phone" to !subscription?.msisdn.isNullOrBlank()
        ))
    }

    fun logPaymentResult(
        result: String,
        paymentPath: String?,
        errorType: String?,
        httpStatusCode: Int?
    ) {
        // The first result is always logged; after that only errors are. Example: success then
        // success logs one event; success then error logs two.
        if (isPaymentReported && result != "error") return
        isPaymentReported = true
        eventLogger.logEvent("sim_sub_payment_result", createEventContext("payment"), mapOf(
            "result" to result,
            "payment_path" to paymentPath,
            "error_type" to errorType,
            "http_status_code" to httpStatusCode
        ))
    }

    /**
     * card_count is the size of the saved-card list, or null when paymentCardsResult or its data
     * has not been loaded.
     */
    fun logPaymentPath(path: String?) {
        eventLogger.logEvent("sim_sub_payment_path_selected", createEventContext("payment"), mapOf(
            "result" to "success",
            "payment_path" to path,
            "card_count" to paymentCardsResult.value?.data?.size
        ))
    }

    fun setSubscriptionSource(source: SubscriptionFormEvent) {
        // Posted from a coroutine, so subscriptionSource.value still holds the old value right
        // after this returns; setWearer and setBillingPeriod behave the same way.
        viewModelScope.launch(dispatcher) {
            subscriptionSource.postValue(source)
        }
    }

    fun setWearer(wearer: Wearer) {
        viewModelScope.launch(dispatcher) {
            selectedWearer.postValue(wearer)
        }
    }

    fun setBillingPeriod(period: BillingPeriod?) {
        viewModelScope.launch(dispatcher) {
            selectedPeriod.postValue(period)
        }
    }

    // Only built while no add-watch analytics session is set.
    fun createEventContext(stepId: String?): SimContext? {
        // Returns null while an add-watch session is active or before startSubscription has set
        // flowId; callers pass that null on to eventLogger.
        if (analyticsUserId != null) return null
        val currentFlowId = flowId ?: return null
        // Each field takes the chosen plan's value first, then falls back to the SIM or the
        // selected period. Example: with no plan chosen and selectedPeriod MONTHLY, billingPeriod
        // is MONTHLY's value.
        val plan = selectedPlan.value
        return SimContext(
            flowId = currentFlowId,
            flowType = "new_subscription",
            entryPoint = entryPoint,
            stepId = stepId,
            country = simCountry.value ?: currentSim.value?.mnoProvider?.country,
            model = selectedWearer.value?.modelName(),
            paymentProvider = plan?.paymentProvider?.name
                ?: currentSim.value?.paymentProvider?.name,
            billingPeriod = plan?.billingPeriodType ?: selectedPeriod.value?.value
        )
    }

    fun loadDiscountCampaign() {
        viewModelScope.launch(dispatcher) {
            // Only posts the campaign; unlike getPrices, it leaves eligibility and the discount
            // LiveData unchanged.
            discountCampaign.postValue(userRepository?.getSimDiscountCampaign())
        }
    }

    fun updateDiscount() {
        // Example: eligible with maxDiscountPercent 20 gives hasDiscount true and 20. Before
        // getPrices has run, or with no campaign, the result is false and 0.
        val effective = isDiscountEligible && !isFirstEvaluation
        // Both values are posted, so applyDiscount, which reads discountPercent.value, still sees
        // the old percent until the main thread applies them.
        hasDiscount.postValue(effective)
        discountPercent.postValue(if (effective) maxDiscountPercent else 0f)
    }

    fun applyDiscount(price: Float): Float {
        // The percent is clamped to 0..100, and a missing value counts as 0. Example: price 10 at
        // 20 percent gives 10 × 0.8 = 8; at 150 percent it clamps to 100 and gives 0.
        val percent = (discountPercent.value ?: 0f).coerceIn(0f, 100f)
        return price * (1f - percent / 100f)
    }

    fun logSimSubPlanSelected(plan: SubscriptionPlan) {
        // The plan's own country, provider and billing period replace the flow's values; when the
        // context is null, ?.copy stays null.
        eventLogger.logEvent("sim_sub_plan_selected", createEventContext("choose_plan")?.copy(
            country = plan.paymentProvider.country,
            paymentProvider = plan.paymentProvider.name,
            billingPeriod = plan.billingPeriodType
        ), mapOf(
            "result" to "success",
            "plan_id" to plan.objectId,
            "billing_period" to plan.billingPeriodType,
            "payment_provider" to plan.paymentProvider.name,
            "has_discount" to (hasDiscount.value == true),
            "discount_percent" to discountPercent.value,
            "campaign_id" to discountCampaign.value?.objectId
        ))
    }

    fun logSubscriptionResult(
        state: ActivationState,
        result: String?,
        errorType: String?
    ) {
        val plan = selectedPlan.value
        // Goes to analytics with an AddWatchContext, which is null unless an add-watch session is
        // set; activateSim calls this in either case.
        val context = buildAnalyticsParams(context = "subscription", prevScreen = "soymomo_sim")
        analytics.logEvent("add_watch_subscription_result", context, mapOf(
            "result" to result,
            "status" to state.name,
            "error_type" to errorType,
            "plan_id" to (plan?.objectId),
            "billing_period" to (plan?.billingPeriodType),
            "payment_provider" to (plan?.paymentProvider?.name)
        ))
    }

    fun logActivationResult(
        state: ActivationState,
        result: String?,
        errorType: String? = null,
        hasPhone: Boolean? = null
    ) {
        val plan = selectedPlan.value
        // Goes to eventLogger with the flow context, unlike logSubscriptionResult.
        eventLogger.logEvent("sim_sub_activation_result", createEventContext("subscription"), mapOf(
            "result" to result,
            "status" to state.name,
            "error_type" to errorType,
            "has_phone" to hasPhone,
            "plan_id" to plan?.objectId
        ))
    }

    fun trackSimLookupResult(
        status: TransferStatus,
        inputType: Int? = null,
        country: String? = null,
        prevScreen: String = "soymomo_sim",
        hasPrefilledIccid: Boolean? = null
    ) {
        val context = buildAnalyticsParams(context = "sim_lookup", prevScreen = prevScreen, country = country)
        analytics.logEvent("add_watch_sim_lookup_result", context, mapOf(
            // the result is derived from the position of the status in its enum
            "result" to when (status.ordinal) {
                // The TransferStatus constants at ordinals 3 and 6 count as success and the one at
                // 11 as unavailable, so reordering or inserting constants changes what is
                // reported.
                3, 6 -> "success"
                11 -> "unavailable"
                else -> "error"
            },
            "status" to status.name,
            "input_length" to inputType,
            "has_preinserted_sim" to hasPrefilledIccid
        ))
    }

    fun trackSimIccidResult(
        status: TransferStatus,
        inputLength: Int? = null,
        inputMethod: String? = null,
        country: String? = null,
        hasPrefilledIccid: Boolean? = null
    ) {
        // Country falls back to simCountry, then to the SIM provider's country; the copy is
        // skipped when there is no flow context.
        val context = createEventContext(stepId = "sim_lookup")?.copy(country = country
            ?: simCountry.value ?: currentSim.value?.mnoProvider?.country)
        eventLogger.logEvent("sim_sub_iccid_result", context, mapOf(
            // the result is derived from the position of the status in its enum
            "result" to when (status.ordinal) {
                // Same ordinal mapping as trackSimLookupResult, with the same dependence on
                // TransferStatus order.
                3, 6 -> "success"
                11 -> "unavailable"
                else -> "error"
            },
            "status" to status.name,
            "input_length" to inputLength,
            "input_method" to inputMethod,
            "has_preinserted_sim" to hasPrefilledIccid
        ))
    }

    fun trackAddWatchPlanSelected(plan: SubscriptionPlan) {
        // Country comes from the plan's payment provider rather than from simCountry.
        analytics.logEvent("add_watch_plan_selected", buildAnalyticsParams(context = "choose_plan", prevScreen = "soymomo_sim", country = plan.paymentProvider.country), mapOf(
            "result" to "success",
            "plan_id" to plan.objectId,
            "billing_period" to plan.billingPeriodType,
            "payment_provider" to plan.paymentProvider.name
        ))
    }

    // Context for the add-watch events; null when no add-watch analytics session is set.
    fun buildAnalyticsParams(
        context: String?,
        prevScreen: String?,
        country: String? = null
    ): AddWatchContext? {
        // Without an add-watch user id, no context is built.
        val id = analyticsUserId ?: return null
        // watch is the simple name of the runtime class of the wearer's model, or null when no
        // wearer is selected.
        return AddWatchContext(
            userId = id,
            context = context,
            country = country ?: simCountry.value ?: currentSim.value?.mnoProvider?.country,
            watch = selectedWearer.value?.model?.javaClass?.kotlin?.simpleName,
            prevScreen = prevScreen
        )
    }

    // The choose-plan and link-SIM screens read these states under their own names.
    /** All plans of the SIM. */
    val billingState: MutableLiveData<List<SubscriptionPlan>?> get() = pendingSimInput
    /** The billing period chosen. */
    val duration: MutableLiveData<BillingPeriod> get() = selectedPeriod
    /** The plan chosen. */
    val simInPlan: MutableLiveData<SubscriptionPlan> get() = selectedPlan
    /** Whether a discount applies, and its percent. */
    val monthlyPrice: MutableLiveData<Boolean> get() = hasDiscount
    /**
     * Getters like these return the original LiveData objects, so a write through a second name
     * changes the original and reaches its observers.
     */
    val yearlyPrice: MutableLiveData<Float> get() = discountPercent
    /**
     * selectedAmount, showConvertedPrice, preInsertedSim and selectedSim hold the same objects as
     * the fields they name. Property initializers run in declaration order, so each original must
     * stay declared above its second name.
     */
    @JvmField val selectedAmount = discountPercent
    /** The page of the plan pager shown. */
    val currentFragment = MutableLiveData<Int?>()
    /** What the ICCID lookup found. */
    val simStatus = MutableLiveData(model.SimStatus.DEFAULT)
    /** The signed-in user. */
    val currentUser = MutableLiveData<ParseUser?>()

    /**
     * Delegates to setWearer, so the wearer arrives through postValue.
     */
    fun onWearerSelected(wearer: Wearer) = setWearer(wearer)

    fun updateBillingPeriod(period: BillingPeriod) = setBillingPeriod(period)

    /** Works out whether the user has a SIM discount, then the prices shown. */
    fun getPrices() {
        // A campaign makes the user eligible at its discountPercentage; no campaign gives no
        // eligibility and 0.
        viewModelScope.launch(dispatcher) {
            val campaign = userRepository.getSimDiscountCampaign()
            discountCampaign.postValue(campaign)
            isDiscountEligible = campaign != null
            maxDiscountPercent = campaign?.discountPercentage ?: 0f
            // Cleared before updateDiscount so the eligibility just found takes effect. Example: a
            // 15 percent campaign posts hasDiscount true and discountPercent 15.
            isFirstEvaluation = false
            updateDiscount()
        }
    }

    /** Starts a SIM lookup: the user is read and the lookup state cleared. */
    fun loadSim() {
        // Both values are set with .value, so this must run on the main thread, as
        // LiveData.setValue requires.
        currentUser.value = ParseUser.getCurrentUser()
        simStatus.value = model.SimStatus.DEFAULT
    }

    fun onPaused() {
        Timber.d("NewSubscriptionViewModel: paused")
    }

    /**
     * Looks up a typed or scanned ICCID: 19 or 20 characters are searched; a SIM that exists and
     * has no live subscription is available and becomes the current SIM.
     */
    fun updateIccId(iccId: String) {
        pendingIccid.value = iccId
        // Example: an 18-character ICCID sets ICC_ID_LENGTH and no query runs; a 19- or
        // 20-character ICCID moves on to SEARCHING.
        if (iccId.length != 19 && iccId.length != 20) {
            simStatus.value = model.SimStatus.ICC_ID_LENGTH
            return
        }
        simStatus.value = model.SimStatus.SEARCHING
        viewModelScope.launch(dispatcher) {
            val status = try {
                // Parse's find() blocks, so it runs in the dispatcher coroutine. The provider
                // pointers are included so the SIM's provider fields can be read later.
                val sim = com.parse.ParseQuery.getQuery(Sim::class.java)
                    .whereEqualTo("iccId", iccId)
                    .include("mnoProvider")
                    .include("paymentProvider")
                    .find()
                    .firstOrNull()
                if (sim == null) {
                    model.SimStatus.SIM_NOT_FOUND
                } else {
                    // Any subscription on this ICCID that is ACTIVE or PREACTIVATED marks the SIM
                    // as taken; subscriptions in other states do not.
                    val inUse = com.parse.ParseQuery.getQuery(Subscription::class.java)
                        .whereEqualTo("iccId", iccId)
                        .find()
                        .any { it.subscriptionStatus == SubscriptionStatus.ACTIVE || it.subscriptionStatus == SubscriptionStatus.PREACTIVATED }
                    if (inUse) model.SimStatus.SIM_ALREADY_IN_USE else {
                        // Only an available SIM becomes the current SIM.
                        currentSim.postValue(sim)
                        model.SimStatus.SIM_AVAILABLE
                    }
                }
            } catch (e: Exception) {
                // An exception from either query is reported as SIM_NOT_FOUND, the same as a
                // missing SIM.
                Timber.e(e, "SIM lookup failed")
                model.SimStatus.SIM_NOT_FOUND
            }
            simStatus.postValue(status)
        }
    }

    /** The SIM's country and plans, for the steps after the lookup. */
    fun setSimInfo(sim: Sim) {
        // The country is set with .value on the main thread; the plans load afterwards in the
        // background with QA billing off.
        simCountry.value = sim.mnoProvider.country
        loadSubscriptionPlans(sim, false)
    }

    /** The subscription being made for the SIM, before its plan and payment are chosen. */
    fun createSubscription(user: ParseUser, iccId: String) {
        // Without a current SIM, nothing is built.
        val sim = currentSim.value ?: return
        // The existing subscription is reused only for the same ICCID. Example: if the current one
        // is on ICCID A and this is called with B, a new Subscription is made.
        val subscription = currentSubscription.value?.takeIf { it.iccId == iccId } ?: Subscription()
        subscription.iccId = iccId
        subscription.sim = sim
        subscription.paymentProvider = sim.paymentProvider
        // The watch is set only when a wearer has been chosen; the user is stored under the "user"
        // key.
        selectedWearer.value?.let { subscription.watch = it }
        subscription.put("user", user)
        currentSubscription.value = subscription
    }

    // The payment screens read these states under their own names.
    /** The chosen plan's card colours. */
    val selectedPlanBackground: androidx.lifecycle.LiveData<String?> get() = selectedPlan.map { it.backgroundImageColors }
    /** The user's saved cards (Apio). */
    val userPaymentMethods: MutableLiveData<Resource<List<*>>?> get() = paymentCardsResult
    /** The saved card chosen to pay with. */
    val selectedPaymentMethod = MutableLiveData<Any?>()
    /** The payment page's address, as the auth bypass (createApioAuthBypass) answered it. */
    val applePayPaymentResult: MutableLiveData<Any?> get() = pendingAction

    /** Tracks that the user chose to pay with a new card. */
    fun trackNewCard(paymentPath: String) = logPaymentPath(paymentPath)

    /** Tracks a payment result (the payment screens' name for [logPaymentResult]). */
    fun trackEvent(result: String, paymentPath: String?, errorType: String?, httpStatusCode: Int?) =
        logPaymentResult(result, paymentPath, errorType, httpStatusCode)

    // The subscriber form, the Stripe page and the pre-inserted SIM dialog read these states under
    // their own names.
    /** Whether the plan's price is shown with the discount applied. */
    @JvmField val showConvertedPrice = hasDiscount
    /** The price shown for a plan price: discounted when a discount applies. */
    fun convertPrice(price: Float): Float = applyDiscount(price)
    /** The subscriber's details (SubscriptionsUserInfo) for the plan's country, once given or found. */
    @JvmField val subscriptionUserInfo = MutableLiveData<SubscriptionsUserInfo?>()
    /** The SIM found already inserted in the watch. */
    @JvmField val preInsertedSim = pendingSim
    /** The SIM being subscribed. */
    @JvmField val selectedSim = currentSim

    /** True while a payment page or confirmation is under way; a retry clears it. */
    @JvmField var paymentInProgress = false

    /** Tracks a payment event (the payment error screen's name for [logPaymentResult]). */
    fun trackPaymentEvent(result: String, paymentPath: String?, errorType: String?, httpStatusCode: Int?) =
        logPaymentResult(result, paymentPath, errorType, httpStatusCode)

    /** The payment step is over (paid or skipped): the subscription gets its plan and subscriber, and the SIM is activated. */
    fun finishPayment() {
        // Plan and subscriber are copied in before activateSim, whose coroutine reads
        // currentSubscription; without a current subscription, only the activation runs.
        paymentInProgress = false
        currentSubscription.value?.let { subscription ->
            selectedPlan.value?.let { subscription.plan = it }
            subscriptionUserInfo.value?.let { subscription.subscriber = it }
        }
        activateSim()
    }
}
