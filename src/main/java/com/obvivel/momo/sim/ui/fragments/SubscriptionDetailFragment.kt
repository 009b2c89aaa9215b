/*
 * Shows one subscription's details: a plan header, plan detail lines, the linked watch, the
 * subscriber, a status alert and a set of action cards. onCreateView checks that every required
 * child view exists and packs the ones it uses into binding. onViewCreated then sets up the
 * toolbar, observes the view-model states and the upgrade flag, and wires the card clicks. The
 * other methods take a Subscription and write into binding, so they only work after onCreateView
 * has succeeded. State is shared through the activity-scoped PlanViewModel, plus the
 * lastSubscriptionKey and scrollPending fields kept on this fragment instance.
 */
package com.obvivel.momo.sim.ui.fragments

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvivel.momo.R
import com.obvivel.momo.sim.model.Subscription
import java.text.NumberFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.ActionClickListener2
import unnamed.AlertStyle
import unnamed.ContinuationBlocks
import unnamed.GradientFactory
import unnamed.ImageLoader
import unnamed.ObserverCallback
import unnamed.ObserverWrapper
import unnamed.PaymentStatus
import unnamed.PlanViewModel
import unnamed.ResultViewHolder
import unnamed.ScrollRunnable
import unnamed.SimViewModel
import unnamed.SimTransferReporter
import unnamed.SubscriptionActionListener
import unnamed.SubscriptionPlanBinding
import unnamed.SubscriptionStatus

/**
 * Lives on the fragment instance, not the view, so these fields survive view recreation until the
 * fragment itself is destroyed.
 */
class SubscriptionDetailFragment : Fragment() {
    /**
     * Scoped to the host activity, so other fragments of the same activity see the same instance
     * and state, and it outlives this fragment's view.
     */
    val subscriptionViewModel: PlanViewModel by activityViewModels()

    val sharedViewModel: SimTransferReporter by activityViewModels()
    /**
     * Assigned only by onCreateView after all required views are found; any access before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ResultViewHolder

    /** The view model under the name the Java click handlers read. */
    fun getViewModel(): SimViewModel = subscriptionViewModel

    /**
     * Identity of the last subscription loaded by loadSubscription; a repeated call with the same
     * key does nothing, and null forces the next call to reload.
     */
    var lastSubscriptionKey: String? = null
    /**
     * Becomes true when a scroll to the alert is posted, which blocks further posts from
     * scrollToAlertIfNeeded.
     */
    var scrollPending = false

    companion object {
        /**
         * Exposed as a static method so Java callers can use it without the companion.
         */
        @JvmStatic
        fun formatPrice(
            price: Float,
            currencyCode: String,
            currencySymbol: String
        ): String {
            return try {
                // Currency.getInstance throws IllegalArgumentException for a code that is not an
                // ISO 4217 currency, which sends control to the fallback below.
                val currency = Currency.getInstance(currencyCode)
                // Uses the device's default locale for symbol placement and separators but forces
                // the plan's currency. For example, 9.99f with "EUR" in a US English locale gives
                // "€9.99".
                val formatter = NumberFormat.getCurrencyInstance().apply {
                    this.currency = currency
                    // Rounds to the currency's usual precision. For example, JPY has 0 fraction
                    // digits, so 1200.5f prints as "¥1,200" because the formatter rounds
                    // half-even.
                    maximumFractionDigits = currency.defaultFractionDigits
                }
                formatter.format(price)
            } catch (e: Exception) {
                // On any failure the error is logged to Crashlytics, and the raw float plus the
                // given symbol is returned instead. An unknown code with 9.99f and "€" yields
                // "9.99 €".
                Timber.wtf(null as String?)
                FirebaseCrashlytics.getInstance().let {
                    it.log("Error formatting price with currency code $currencyCode")
                    it.recordException(e)
                }
                "$price $currencySymbol"
            }
        }

        /** [navigateToDestination] under the name the Java click handlers use. */
        @JvmStatic
        fun navigate(fragment: SubscriptionDetailFragment, id: Int) = navigateToDestination(fragment, id)

        /**
         * Navigates only when the id is an action of the current destination, so a second tap
         * after the screen has already moved on is logged and ignored.
         */
        @JvmStatic
        fun navigateToDestination(fragment: SubscriptionDetailFragment, id: Int) {
            // The bundle is always empty, so no arguments reach the target destination.
            val args = bundleOf()
            Timber.w(null as String?)
            val navController = fragment.findNavController()
            // A null current destination also falls through to the else branch.
            if (navController.currentDestination?.getAction(id) != null) {
                navController.navigate(id, args, null)
            } else {
                Timber.d(null as String?)
            }
        }
    }

    /**
     * Throws NullPointerException naming the missing view instead of returning null, so a layout
     * change that drops a required id fails right when the screen opens.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.w(null as String?)
        // The root must be a CoordinatorLayout, because it is cast to one further down.
        val view = inflater.inflate(R.layout.subscription_detail_fragment, container, false)

        // Looks up every required child; the id of the first one missing is reported below
        var missingId = 0
        // Records the id before each lookup, so after a failed lookup missingId still holds the id
        // that returned null.
        fun find(id: Int): View? {
            missingId = id
            return ViewBindings.findChildViewById(view, id)
        }

        // Each lookup exits this block on null. The only normal exit is the return of the layout
        // inside it, so reaching the code after the block means a view was missing. A view that
        // exists but has the wrong type throws ClassCastException instead.
        run bind@{
            // Views not kept in a variable are still required, so removing any of these ids from
            // the layout makes onCreateView throw.
            find(R.id.alert_container) as FrameLayout? ?: return@bind
            find(R.id.app_bar_guide) as Guideline? ?: return@bind
            find(R.id.appBarLayout) as AppBarLayout? ?: return@bind
            val cancelSubscriptionCard = find(R.id.cancel_subscription_card) as MaterialCardView? ?: return@bind
            find(R.id.cancel_subscription_card_arrow) as ShapeableImageView? ?: return@bind
            find(R.id.cancel_subscription_card_image) as ShapeableImageView? ?: return@bind
            find(R.id.cancel_subscription_card_subtitle) as MaterialTextView? ?: return@bind
            find(R.id.cancel_subscription_card_title) as MaterialTextView? ?: return@bind
            find(R.id.collapsing_toolbar) as CollapsingToolbarLayout? ?: return@bind
            val contactUsCard = find(R.id.contact_us_card) as MaterialCardView? ?: return@bind
            find(R.id.contact_us_card_arrow) as ShapeableImageView? ?: return@bind
            find(R.id.contact_us_card_image) as ShapeableImageView? ?: return@bind
            find(R.id.contact_us_card_subtitle) as MaterialTextView? ?: return@bind
            find(R.id.contact_us_card_title) as MaterialTextView? ?: return@bind
            val faqCard = find(R.id.faq_card) as MaterialCardView? ?: return@bind
            find(R.id.faq_card_arrow) as ShapeableImageView? ?: return@bind
            find(R.id.faq_card_image) as ShapeableImageView? ?: return@bind
            find(R.id.faq_card_subtitle) as MaterialTextView? ?: return@bind
            find(R.id.faq_card_title) as MaterialTextView? ?: return@bind
            find(R.id.header) as ConstraintLayout? ?: return@bind
            val headerPlanInfoView = find(R.id.header_plan_info) ?: return@bind
            // The header is an included layout, so it is bound to its own binding class instead of
            // being stored as a plain view.
            val headerPlanInfo = SubscriptionPlanBinding.bind(headerPlanInfoView)
            val manageSubscriptionCard = find(R.id.manage_subscription_card) as MaterialCardView? ?: return@bind
            val manageSubscriptionCardArrow =
                find(R.id.manage_subscription_card_arrow) as ShapeableImageView? ?: return@bind
            find(R.id.manage_subscription_card_image) as ShapeableImageView? ?: return@bind
            val manageSubscriptionCardProgress =
                find(R.id.manage_subscription_card_progress) as CircularProgressIndicator? ?: return@bind
            find(R.id.manage_subscription_card_subtitle) as MaterialTextView? ?: return@bind
            find(R.id.manage_subscription_card_title) as MaterialTextView? ?: return@bind
            find(R.id.managed_by_card) as MaterialCardView? ?: return@bind
            val managedByEmail = find(R.id.managed_by_email) as MaterialTextView? ?: return@bind
            find(R.id.managed_by_info_layout) as LinearLayout? ?: return@bind
            find(R.id.managed_by_layout) as ConstraintLayout? ?: return@bind
            val managedByName = find(R.id.managed_by_name) as MaterialTextView? ?: return@bind
            val managedByPicture = find(R.id.managed_by_picture) as ShapeableImageView? ?: return@bind
            val paymentActivationAlertCard =
                find(R.id.payment_activation_alert_card) as MaterialCardView? ?: return@bind
            find(R.id.payment_activation_alert_card_progress) as CircularProgressIndicator? ?: return@bind
            find(R.id.payment_activation_alert_card_title) as MaterialTextView? ?: return@bind
            find(R.id.sim_managed_by_label) as MaterialTextView? ?: return@bind
            val subscriptionAlertCard = find(R.id.subscription_alert_card) as MaterialCardView? ?: return@bind
            val subscriptionAlertCardButton =
                find(R.id.subscription_alert_card_button) as MaterialButton? ?: return@bind
            val subscriptionAlertCardImage =
                find(R.id.subscription_alert_card_image) as ShapeableImageView? ?: return@bind
            val subscriptionAlertCardSubtitle =
                find(R.id.subscription_alert_card_subtitle) as MaterialTextView? ?: return@bind
            val subscriptionAlertCardTitle =
                find(R.id.subscription_alert_card_title) as MaterialTextView? ?: return@bind
            find(R.id.subscription_description_card) as MaterialCardView? ?: return@bind
            val scrollView = find(R.id.subscription_detail_scroll_view) as NestedScrollView? ?: return@bind
            find(R.id.subscription_details_layout) as ConstraintLayout? ?: return@bind
            find(R.id.subscription_settings_label) as MaterialTextView? ?: return@bind
            find(R.id.subscription_watch_card) as MaterialCardView? ?: return@bind
            val billingPeriodContent =
                find(R.id.subscriptions_description_billing_period_content) as MaterialTextView? ?: return@bind
            find(R.id.subscriptions_description_billing_period_icon) as ShapeableImageView? ?: return@bind
            find(R.id.subscriptions_description_billing_period_layout) as LinearLayout? ?: return@bind
            val coverageContent =
                find(R.id.subscriptions_description_coverage_content) as MaterialTextView? ?: return@bind
            find(R.id.subscriptions_description_coverage_icon) as ShapeableImageView? ?: return@bind
            find(R.id.subscriptions_description_coverage_layout) as LinearLayout? ?: return@bind
            val dataContent =
                find(R.id.subscriptions_description_data_content) as MaterialTextView? ?: return@bind
            find(R.id.subscriptions_description_data_icon) as ShapeableImageView? ?: return@bind
            find(R.id.subscriptions_description_data_layout) as LinearLayout? ?: return@bind
            val iccIdContent =
                find(R.id.subscriptions_description_icc_id_content) as MaterialTextView? ?: return@bind
            find(R.id.subscriptions_description_icc_id_icon) as ShapeableImageView? ?: return@bind
            find(R.id.subscriptions_description_icc_id_layout) as LinearLayout? ?: return@bind
            val pricingContent =
                find(R.id.subscriptions_description_pricing_content) as MaterialTextView? ?: return@bind
            find(R.id.subscriptions_description_pricing_icon) as ShapeableImageView? ?: return@bind
            find(R.id.subscriptions_description_pricing_layout) as LinearLayout? ?: return@bind
            val voiceContent =
                find(R.id.subscriptions_description_voice_content) as MaterialTextView? ?: return@bind
            find(R.id.subscriptions_description_voice_icon) as ShapeableImageView? ?: return@bind
            find(R.id.subscriptions_description_voice_layout) as LinearLayout? ?: return@bind
            val warrantyContent =
                find(R.id.subscriptions_description_warranty_content) as MaterialTextView? ?: return@bind
            find(R.id.subscriptions_description_warranty_icon) as ShapeableImageView? ?: return@bind
            find(R.id.subscriptions_description_warranty_layout) as LinearLayout? ?: return@bind
            val toolbar = find(R.id.toolbar) as Toolbar? ?: return@bind
            val transferSubscriptionCard =
                find(R.id.transfer_subscription_card) as MaterialCardView? ?: return@bind
            find(R.id.transfer_subscription_card_arrow) as ShapeableImageView? ?: return@bind
            find(R.id.transfer_subscription_card_image) as ShapeableImageView? ?: return@bind
            find(R.id.transfer_subscription_card_subtitle) as MaterialTextView? ?: return@bind
            find(R.id.transfer_subscription_card_title) as MaterialTextView? ?: return@bind
            val upgradePlanCard = find(R.id.upgrade_plan_card) as MaterialCardView? ?: return@bind
            find(R.id.upgrade_plan_card_arrow) as ImageView? ?: return@bind
            find(R.id.upgrade_plan_card_image) as ShapeableImageView? ?: return@bind
            find(R.id.upgrade_plan_card_title) as MaterialTextView? ?: return@bind
            find(R.id.watch_associated_to_label) as MaterialTextView? ?: return@bind
            val watchImei = find(R.id.watch_imei) as MaterialTextView? ?: return@bind
            val watchModel = find(R.id.watch_model) as MaterialTextView? ?: return@bind
            val watchName = find(R.id.watch_name) as MaterialTextView? ?: return@bind
            val watchPhone = find(R.id.watch_phone) as MaterialTextView? ?: return@bind
            val watchProfilePicture = find(R.id.watch_profile_picture) as ShapeableImageView? ?: return@bind

            val layout = view as CoordinatorLayout
            binding = ResultViewHolder(
                layout,
                cancelSubscriptionCard, contactUsCard, faqCard, headerPlanInfo, manageSubscriptionCard,
                manageSubscriptionCardArrow, manageSubscriptionCardProgress, managedByEmail, managedByName,
                managedByPicture, paymentActivationAlertCard, subscriptionAlertCard, subscriptionAlertCardButton,
                subscriptionAlertCardImage, subscriptionAlertCardSubtitle, subscriptionAlertCardTitle,
                scrollView, billingPeriodContent, coverageContent, dataContent, iccIdContent,
                pricingContent, voiceContent, warrantyContent, toolbar, transferSubscriptionCard,
                upgradePlanCard, watchImei, watchModel, watchName, watchPhone, watchProfilePicture
            )

            // Returns from onCreateView itself, skipping the throw below.
            return layout
        }
        // Shows the resource entry name of the first id that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.w(null as String?)
        Timber.w(null as String?)
    }

    /**
     * Observers use viewLifecycleOwner, so they detach when the view is destroyed and are
     * registered again on each new view. No extra unregistering is needed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.w(null as String?)
        Timber.w(null as String?)

        // region Toolbar / Actionbar
        val activity = activity as AppCompatActivity
        // The host activity must be an AppCompatActivity, or this cast throws. The binding is always
        // set here, because onViewCreated only runs when onCreateView returned a view.
        activity.setSupportActionBar(binding.toolbar)

        // Set the title and home button of the actionbar
        activity.supportActionBar?.let {
            it.setTitle(getString(R.string.add_watch_button_soymomo_sim))
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setHomeButtonEnabled(true)
        }

        // Set custom colors for the window bars
        activity.window.setStatusBarColor(requireContext().getColor(R.color.background_sim_step_card_title))
        activity.window.setNavigationBarColor(requireContext().getColor(R.color.white))
        // endregion
        Timber.w(null as String?)

        Timber.w(null as String?)
        // The five state streams share one callback class; the second argument tells the callbacks
        // apart, and every wrapper gets the same extra argument.
        subscriptionViewModel.selectedSubscriptionState.observe(
            viewLifecycleOwner,
            ObserverWrapper(ObserverCallback(this, 0), 13)
        )

        subscriptionViewModel.loadingState.observe(
            viewLifecycleOwner,
            ObserverWrapper(ObserverCallback(this, 1), 13)
        )

        subscriptionViewModel.refreshingState.observe(
            viewLifecycleOwner,
            ObserverWrapper(ObserverCallback(this, 2), 13)
        )

        subscriptionViewModel.pendingState.observe(
            viewLifecycleOwner,
            ObserverWrapper(ObserverCallback(this, 3), 13)
        )

        subscriptionViewModel.manageState.observe(
            viewLifecycleOwner,
            ObserverWrapper(ObserverCallback(this, 4), 13)
        )
        // The upgrade card shows once the plans check in loadSubscription finds an upgrade.
        subscriptionViewModel.hasUpgradePlans.observe(viewLifecycleOwner) { binding.cardEight.visibility = if (it == true) View.VISIBLE else View.GONE }
        Timber.w(null as String?)

        // Each action card gets the same listener class with its own index. cardOne uses index 0
        // even though it is wired last.
        binding.cardThree.setOnClickListener(SubscriptionActionListener(this, 1))
        binding.cardTwo.setOnClickListener(SubscriptionActionListener(this, 2))
        binding.cardFour.setOnClickListener(SubscriptionActionListener(this, 3))
        binding.cardSeven.setOnClickListener(SubscriptionActionListener(this, 4))
        binding.cardEight.setOnClickListener(SubscriptionActionListener(this, 5))
        binding.cardOne.setOnClickListener(SubscriptionActionListener(this, 0))
        Timber.w(null as String?)


        // These run before LiveData delivers its first value, because delivery waits until the
        // view lifecycle is started. If hasUpgradePlans is true, its observer later makes
        // cardEight visible again.
        binding.cardEight.visibility = View.GONE
        binding.cardSeven.visibility = View.GONE // transfer subscription
        binding.cardOne.visibility = View.GONE // cancel subscription

        Timber.w(null as String?)
    }

    // Shows appropriate alert based on subscription status and payment status.
    // Uses when statement to handle different status combinations and Set action buttons and click listeners for alerts.
    fun showStatusAlert(subscription: Subscription) {
        val status = subscription.subscriptionStatus
        val paymentStatus = subscription.paymentStatus

        Timber.w(null as String?)

        val alertMessage =
            "SubscriptionDetailFragment: Subscription status: $status, payment status: $paymentStatus"

        FirebaseCrashlytics.getInstance().log(alertMessage)

        // Each branch either hides both alert cards or shows exactly one of cardSix and cardFive.
        // Statuses not listed leave the current alert state as it is.
        when (status) {
            SubscriptionStatus.PENDING,
            SubscriptionStatus.PLACED -> {
                hideAlertCards()
            }

            // A terminated subscription always shows the reactivate alert. It is then downgraded
            // if another subscription on the same SIM is still live.
            SubscriptionStatus.TERMINATED -> {
                val userSubscriptions =
                    subscriptionViewModel.subscriptionsState.value
                // The subscription being shown is terminated, so it never counts itself. A null
                // list counts as having no other subscription.
                val hasOtherActiveSubscription = userSubscriptions?.any {
                    it.iccId == subscription.iccId && it.subscriptionStatus != SubscriptionStatus.TERMINATED
                } ?: false

                val terminationDate = subscription.terminatedAt
                val defaultDateFormat =
                    DateFormat.getDateFormat(binding.rootLayout.context)
                // Falls back to today's date when terminatedAt is null, using the device's short
                // date format.
                val formattedDate = terminationDate?.let { defaultDateFormat.format(it) }
                    ?: defaultDateFormat.format(Date())

                showAlert(
                    subscription,
                    AlertStyle.TERMINATED,
                    R.string.subscription_alert_subscription_status_terminated_title,
                    R.string.subscription_alert_subscription_status_terminated_subtitle,
                    R.string.subscription_alert_payment_button_reactivate,
                    formattedDate
                )
                // Must run after showAlert, because showAlert makes the button visible and writes
                // the subtitle. INVISIBLE hides the reactivate button but keeps its space in the
                // card.
                if (hasOtherActiveSubscription) {
                    binding.actionButton.visibility = View.INVISIBLE
                    binding.textThree.text =
                        getString(R.string.subscription_details_status_terminated_iccid_used_subtitle)
                }
            }

            SubscriptionStatus.ACTIVE -> {
                when (paymentStatus) {
                    // An active subscription with a succeeded or empty payment needs no alert.
                    PaymentStatus.SUCCEEDED,
                    PaymentStatus.EMPTY -> {
                        hideAlertCards()
                    }

                    PaymentStatus.CANCELED -> {
                        showAlert(
                            subscription,
                            AlertStyle.ERROR,
                            R.string.subscription_alert_payment_status_canceled_title,
                            R.string.subscription_alert_payment_status_canceled_subtitle,
                            R.string.subscription_alert_payment_button_restore
                        )
                    }

                    PaymentStatus.FAILED -> {
                        showAlert(
                            subscription,
                            AlertStyle.WARNING,
                            R.string.subscription_alert_payment_status_failed_title,
                            R.string.subscription_alert_payment_status_failed_subtitle,
                            R.string.subscription_alert_payment_button_pay_now
                        )
                    }

                    PaymentStatus.MISSING_PAYMENT_INFORMATION -> {
                        showAlert(
                            subscription,
                            AlertStyle.ERROR,
                            R.string.subscription_alert_payment_status_missing_payment_information_title,
                            R.string.subscription_alert_payment_status_missing_payment_information_subtitle,
                            R.string.subscription_alert_payment_button_fix
                        )
                    }

                    // This error uses the separate cardFive instead of the styled alert, so
                    // cardSix is hidden to keep only one alert visible.
                    PaymentStatus.STRIPE_ERROR -> {
                        binding.cardSix.visibility = View.GONE
                        binding.cardFive.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * When the plan has a logo, the placeholder drawable is passed to ImageLoader along with the
     * logo URL. With no logo, the placeholder is set directly.
     */
    fun bindPlan(subscription: Subscription) {
        Timber.w(null as String?)
        val logo = subscription.plan.logo
        if (logo != null) {
            ImageLoader.load(binding.headerPlanInfo.image, logo.url, R.drawable.ic_soymomo_sim)
        } else {
            binding.headerPlanInfo.image.setImageResource(R.drawable.ic_soymomo_sim)
        }

        binding.headerPlanInfo.title.text = subscription.plan.title
        binding.headerPlanInfo.price.text = formatPrice(
            subscription.plan.price,
            subscription.plan.currencyCode,
            subscription.plan.currency
        )

        // The plan's colors are built into a gradient running from the bottom of the header to the
        // top, which replaces the header background.
        val colors = subscription.plan.backgroundImageColors
        val gradient =
            GradientFactory.create(colors, GradientDrawable.Orientation.BOTTOM_TOP)
        binding.headerPlanInfo.root.background = gradient
    }

    /**
     * Each line fills a format string resource with one plan field. The price line goes through
     * formatPrice, so it shares that method's fallback.
     */
    fun bindPlanDetails(subscription: Subscription) {
        Timber.w(null as String?)
        binding.textEight.text =
            getString(R.string.subscription_list_subscription_label_icc_id, subscription.iccId)
        binding.textSeven.text =
            getString(R.string.subscription_list_subscription_label_data, subscription.plan.data)
        binding.textTen.text =
            getString(R.string.subscription_list_subscription_label_voice, subscription.plan.calls)
        binding.textEleven.text = getString(
            R.string.subscription_list_subscription_label_warranty,
            subscription.plan.warranty
        )
        binding.textNine.text = getString(
            R.string.subscription_list_subscription_label_price, formatPrice(
                subscription.plan.price,
                subscription.plan.currencyCode,
                subscription.plan.currency
            )
        )
        binding.textFive.text = getString(
            R.string.subscription_list_subscription_label_billing_period,
            subscription.plan.billingPeriod
        )
        // Turns the provider's country code into a display name in the device language; for
        // example, "ES" becomes "Spain" on an English device.
        binding.textSix.text = getString(
            R.string.subscription_list_subscription_label_coverage,
            Locale("", subscription.plan.mnoProvider.country).displayCountry
        )

    }

    /**
     * Hides both alert variants; showAlert and the card-specific branch each re-show only one of
     * them.
     */
    fun hideAlertCards() {
        binding.cardSix.visibility = View.GONE
        binding.cardFive.visibility = View.GONE
    }

    /**
     * Does nothing when the current user is not loaded yet, so the cards keep whatever visibility
     * they already had.
     */
    fun hideActionsIfNotOwner(subscription: Subscription) {
        Timber.w(null as String?)
        val currentUser =
            subscriptionViewModel.currentUserState.value ?: return

        // Compares objectIds. If the subscriber has no linked "user", the right side is null, and
        // a non-null current user id then counts as not the owner.
        if (currentUser.objectId != subscription.subscriber.getParseUser("user")?.objectId) {
            Timber.w(null as String?)
            // Hides the upgrade, manage, transfer and cancel cards. The contact and FAQ cards stay
            // available to non-owners.
            binding.cardEight.visibility = View.GONE
            binding.cardFour.visibility = View.GONE
            binding.cardSeven.visibility = View.GONE
            binding.cardOne.visibility = View.GONE
        }
    }

    /**
     * Scrolls only when three things hold: the view model is refreshing, the styled alert card is
     * showing, and no scroll has been posted yet.
     */
    fun scrollToAlertIfNeeded() {
        val isRefreshing = subscriptionViewModel.refreshingState.value == true
        val isAlertVisible = binding.cardSix.visibility == View.VISIBLE

        // Scrolls only once per view
        if (isRefreshing && isAlertVisible && !scrollPending) {
            // Set before posting, so repeated calls in the same frame cannot queue a second
            // scroll.
            scrollPending = true
            // Posting waits until the scroll view has been laid out, so the alert's position is
            // known when the runnable runs.
            binding.scrollView.post(ScrollRunnable(this, 0))
        }
    }

    /**
     * The same drawable id serves as the placeholder in both branches, and also as the image
     * itself when the watch has no image.
     */
    fun bindWatch(subscription: Subscription) {
        Timber.w(null as String?)

        val image = subscription.watch.image
        if (image != null) {
            ImageLoader.load(binding.imageFour, image.url, 2131231856)
        } else {
            ImageLoader.load(binding.imageFour, 2131231856, 2131231856)
        }

        binding.textFourteen.text = subscription.watch.name()
        binding.textThirteen.text =
            getString(R.string.subscription_watch_card_model, subscription.watch.modelName())
        binding.textTwelve.text =
            getString(R.string.subscription_watch_card_imei, subscription.watch.imei())
        binding.textFifteen.text =
            getString(R.string.subscription_watch_card_phone, subscription.watch.phone)
    }

    /**
     * Any exception while filling these views is logged and not rethrown, so fields written before
     * the failure keep their new values.
     */
    fun bindSubscriber(subscription: Subscription) {
        Timber.w(null as String?)
        val user = subscription.subscriber
        try {
            // Missing parts become empty, and trim removes the leftover space. For example, name
            // "A" with a null lastname shows "A", and both null shows an empty text.
            binding.textTwo.text = "${user.name ?: ""} ${user.lastname ?: ""}".trim()
            binding.textOne.text = user.email ?: ""

            // The URL is null when the subscriber has no linked user or that user has no "image"
            // file. The placeholder is passed along for that case.
            val imageUrl = user.getParseUser("user")?.getParseFile("image")?.url
            ImageLoader.load(binding.imageTwo, imageUrl, R.drawable.ic_profile_image_placeholder)
        } catch (e: Exception) {
            Timber.wtf(null as String?)
            Timber.e(e, "Error setting user manager view for subscription ${subscription.iccId}")
        }
    }

    /**
     * Makes cardSix the only visible alert and styles it from the AlertStyle color and icon
     * resources. Every call replaces the button's click listener, so the listener always carries
     * the latest subscription and statuses.
     */
    fun showAlert(
        subscription: Subscription,
        style: AlertStyle,
        titleResId: Int,
        subtitleResId: Int,
        buttonTextResId: Int,
        dateString: String? = null
    ) {
        binding.cardFive.visibility = View.GONE
        binding.cardSix.visibility = View.VISIBLE
        binding.actionButton.visibility = View.VISIBLE
        binding.cardSix.setCardBackgroundColor(requireContext().getColor(style.backgroundColor))
        binding.textFour.text = getString(titleResId)
        binding.textFour.setTextColor(requireContext().getColor(style.textColor))
        // A date is only passed into subtitles whose format string expects one, like the
        // terminated subtitle.
        if (dateString != null) {
            binding.textThree.text = getString(subtitleResId, dateString)
        } else {
            binding.textThree.text = getString(subtitleResId)
        }
        binding.textThree.setTextColor(requireContext().getColor(style.textColor))
        binding.imageThree.imageTintList =
            ColorStateList.valueOf(requireContext().getColor(style.iconTint))
        binding.imageThree.setImageResource(style.iconRes)
        binding.actionButton.setBackgroundColor(requireContext().getColor(style.buttonColor))
        binding.actionButton.text = getString(buttonTextResId)


        val status = subscription.subscriptionStatus
        val paymentStatus = subscription.paymentStatus

        // The statuses are read at the time of binding, so the listener keeps them even if the
        // subscription object changes later.
        binding.actionButton.setOnClickListener(ActionClickListener2(status, paymentStatus, this, subscription, 1))
    }

    /**
     * Returns early and stops loading when the user is not the subscriber or the key is unchanged.
     * Otherwise it starts a background request for qualifying monthly plans.
     */
    fun loadSubscription(
        subscription: Subscription
    ) {
        // Clearing the key makes a later call for the same subscription reload once the user
        // becomes the subscriber.
        if (!subscriptionViewModel.isCurrentUserSubscriber(subscription)) {
            lastSubscriptionKey = null
            binding.cardEight.visibility = View.GONE

            subscriptionViewModel.loadingState.value = false
            return
        }

        // Joins the four object ids, with null ids becoming empty. For example, ids s1, p1, pp1
        // and m1 give "s1|p1|pp1|m1", and a null plan id gives "s1||pp1|m1".
        val key = listOf(
            subscription.objectId.orEmpty(),
            subscription.plan.objectId.orEmpty(),
            subscription.paymentProvider.objectId.orEmpty(),
            subscription.sim.mnoProvider.objectId.orEmpty()
        ).joinToString(separator = "|")

        // Repeated updates for the same subscription, plan, payment provider and network provider
        // end here without starting another request.
        if (key == lastSubscriptionKey) return
        lastSubscriptionKey = key

        subscriptionViewModel.loadingState.value = false

        val viewModel = subscriptionViewModel
        // All four conditions must hold. isQA counts as false when it is null, so only an explicit
        // true excludes the plan.
        val shouldRequestDeactivatedAt =
            subscription.status == "ACTIVATED" &&
                    subscription.paymentProvider.name == "Apio" &&
                    subscription.plan.billingPeriodType == "month" &&
                    subscription.plan.isQA != true

        if (!shouldRequestDeactivatedAt) {
            viewModel.loadingState.value = false
            return
        }
        // Runs in the view model's scope on its dispatcher, so the work continues if this
        // fragment's view is destroyed and is only cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(
            viewModel.dispatcher,
            block = ContinuationBlocks(viewModel, subscription, null, 22) as suspend CoroutineScope.() -> Unit
        )
    }
}
