/*
 * Covers the payment steps that follow the subscriber form of a new subscription. toPayment seeds
 * a watch, SIM and plan for a named payment provider, runs a before hook, and then walks every
 * screen up to the form's submit. The hook runs after seeding but before the SIM screen opens, so
 * that cloud functions it defines are in place for the first call. Each test then checks the
 * destination the provider leads to, the web view's loaded address or the shared view model's
 * state. noSkip clears the remote-config defaults after every test.
 */
package com.obvivel.momo.sim

import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.sim.model.MnoProvider
import com.obvivel.momo.sim.model.PaymentProvider
import com.obvivel.momo.sim.model.PaymentUserCard
import com.obvivel.momo.sim.model.Sim
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.parse.CloudFunctions
import com.parse.ParseException
import com.parse.ParseQuery
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SimSubscriptionViewModel
import unnamed.SubscriptionResult

/** The payment steps of a new subscription, from the launcher: settings menu -> SIM -> subscribe -> ... -> payment. */
@RunWith(RobolectricTestRunner::class)
class SimPaymentJourneyTest {

    @After
    fun noSkip() {
        // Clears the defaults so that the skip-payment flag set by one test does not stay set for
        // the tests after it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    private fun destination(sim: SimActivity) =
        (sim.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_sim) as NavHostFragment).navController.currentDestination?.id

    /**
     * Returns the view model held in the activity's ViewModelStore, so it is the same instance
     * every caller scoped to this activity gets.
     */
    private fun viewModel(sim: SimActivity) =
        androidx.lifecycle.ViewModelProvider(sim)[SimSubscriptionViewModel::class.java]

    /** Signs in with a watch and a SIM of [providerName]'s plan, then walks the new subscription up to its payment step. */
    private fun toPayment(providerName: String, planUrl: String? = null, before: () -> Unit = {}): SimActivity {
        val user = Journey.signIn()
        Journey.linkWatch(user)
        val provider = PaymentProvider().apply { name = providerName; country = "CL"; stripeCustomerPortalUrl = ""; save() }
        val mno = MnoProvider().apply { name = "Momo"; country = "CL"; save() }
        Sim().apply { iccId = "8934071234567890123"; mnoProvider = mno; paymentProvider = provider; save() }
        SubscriptionPlan().apply {
            title = "Plan Momo"; currency = "$"; currencyCode = "CLP"; billingPeriod = "1"; billingPeriodType = "month"
            // planUrl is null unless a test passes one; only the payment-page test does.
            mnoProvider = mno; paymentProvider = provider; this.planUrl = planUrl; put("price", 9990); save()
        }
        // Runs after the seed records exist, so a hook can read or add to them before any screen
        // asks for data.
        before()
        val sim: SimActivity = Journey.openSettingsRow(R.id.settings_app_row_sim)
        Journey.idleUntil { destination(sim) == R.id.subscriptionEmptyFragment && sim.findViewById<View>(R.id.button_subscribe) != null }
        sim.findViewById<View>(R.id.button_subscribe).performClick()

        val watches = { sim.findViewById<RecyclerView>(R.id.choose_watch_recycler_view) }
        Journey.idleUntil { (watches()?.childCount ?: 0) > 0 }
        watches().getChildAt(0).performClick()
        val next = sim.findViewById<View>(R.id.choose_watch_button_next)
        Journey.idleUntil { next.isEnabled }
        next.performClick()

        Journey.idleUntil { destination(sim) == R.id.newSubscriptionLinkSimFragment && sim.findViewById<View>(R.id.icc_id_input) != null }
        sim.findViewById<TextInputLayout>(R.id.icc_id_input).editText!!.setText("8934071234567890123")
        val linkNext = sim.findViewById<View>(R.id.next_button)
        Journey.idleUntil { linkNext.isEnabled }
        linkNext.performClick()
        Journey.idleUntil { destination(sim) == R.id.newSubscriptionChoosePlanFragment && sim.findViewById<View>(R.id.choose_plan_button_next) != null }
        val pager = sim.findViewById<ViewPager2>(R.id.choose_plan_view_pager)
        // Waits until the pager has at least one plan, so next has a plan to carry forward.
        Journey.idleUntil { (pager.adapter?.itemCount ?: 0) > 0 }
        sim.findViewById<View>(R.id.choose_plan_button_next).performClick()

        Journey.idleUntil { destination(sim) == R.id.newSubscriptionForm && sim.findViewById<View>(R.id.email_layout) != null }
        fun field(id: Int, value: String) = sim.findViewById<TextInputLayout>(id).editText!!.setText(value)
        // Safe-call chain, because the email layout or its text can still be missing while the
        // form binds.
        Journey.idleUntil { sim.findViewById<TextInputLayout>(R.id.email_layout)?.editText?.text?.isNotEmpty() == true }
        field(R.id.first_name_layout, "Ana"); field(R.id.last_name_layout, "Díaz"); field(R.id.birth_date_layout, "01/02/1985")
        field(R.id.document_number_layout, "12345678-5"); field(R.id.phone_layout, "+56912345678")
        field(R.id.address_layout, "Av. Providencia 1"); field(R.id.city_layout, "Santiago")
        sim.findViewById<CheckBox>(R.id.terms_checkbox).isChecked = true
        sim.findViewById<View>(R.id.continue_button).performClick()
        // Which destination follows the form depends on the provider and the skip flag; each test
        // checks its own.
        Journey.idleUntil { destination(sim) != R.id.newSubscriptionForm }
        return sim
    }

    @Test
    fun aSavedApioCardIsPickedAndConfirmed() {
        val sim = toPayment("Apio") {
            // The card's digits field is what the final assertion reads back through the view
            // model.
            PaymentUserCard().apply { cardId = "c1"; username = "Ana Díaz"; country = "CL"; type = "credit"; brand = "Visa"; digits = "4242"; save() }
            // The subscriber's saved cards are the PaymentUserCards of the store (the stand-in has none of its own).
            CloudFunctions.define("getApioUserCards") { ParseQuery.getQuery(PaymentUserCard::class.java).find() }
        }
        val cards = { sim.findViewById<RecyclerView>(R.id.subscription_payment_apio_user_cards_recycler_view) }
        Journey.idleUntil { destination(sim) == R.id.apioUserCardsFragment && (cards()?.childCount ?: 0) > 0 }
        // Tapping the saved card goes to the confirm step, where the button becomes enabled.
        cards().getChildAt(0).performClick()

        Journey.idleUntil { destination(sim) == R.id.apioConfirmSubscriptionFragment && sim.findViewById<View>(R.id.button_confirm_subscription)?.isEnabled == true }
        // A second tap finds the confirm step gone and is only logged (the code checks the current destination).
        sim.findViewById<View>(R.id.button_confirm_subscription).apply { performClick(); performClick() }
        // The code confirms a saved card without a server call (see the report).
        Journey.idleUntil { destination(sim) == R.id.newSubscriptionPaymentSuccess }
        // selectedPaymentMethod holds the card picked earlier; the cast fails if it holds anything
        // other than a PaymentUserCard.
        assertEquals("4242", (viewModel(sim).selectedPaymentMethod.value as PaymentUserCard).digits)
    }

    @Test
    fun aNewApioCardOpensThePaymentPageAtTheAuthBypassAddress() {
        // The stand-in answers the auth bypass unpaid; here the test gives the page's address. The page itself (the
        // payment provider's) is not served, so the journey ends once the web view is given it.
        val sim = toPayment("Apio") {
            // The answer nests the address under "data" twice, and the address is built from the
            // subscriberId parameter of the call.
            CloudFunctions.define("createApioAuthBypass") { hashMapOf("data" to hashMapOf("data" to "https://apio.example.com/pay?subscriber=${it["subscriberId"]}")) }
        }
        Journey.idleUntil { destination(sim) == R.id.apioUserCardsFragment && sim.findViewById<View>(R.id.new_apio_card_small) != null }
        sim.findViewById<View>(R.id.new_apio_card_small).performClick()

        Journey.idleUntil { destination(sim) == R.id.apioWebViewFragment && sim.findViewById<View>(R.id.web_view) != null }
        val page = shadowOf(sim.findViewById<WebView>(R.id.web_view))
        Journey.idleUntil { page.lastLoadedUrl != null }
        // The subscriber id from the view model must match the one the screen passed to the cloud
        // call.
        val subscriber = viewModel(sim).subscriptionUserInfo.value!!.objectId
        assertEquals("https://apio.example.com/pay?subscriber=$subscriber", page.lastLoadedUrl)
    }

    @Test
    fun aStripePlanOpensItsPaymentPageForTheUserAndSim() {
        val sim = toPayment("Stripe", planUrl = "https://pay.example.com/plan")
        Journey.idleUntil { destination(sim) == R.id.stripeWebViewFragment && sim.findViewById<View>(R.id.web_view) != null }
        val page = shadowOf(sim.findViewById<WebView>(R.id.web_view))
        Journey.idleUntil { page.lastLoadedUrl != null }
        val user = com.parse.ParseUser.getCurrentUser()
        // The plan's URL with a client reference made of the user id, the ICC id and a fixed
        // suffix joined by underscores, plus the account's email percent-encoded.
        assertEquals("https://pay.example.com/plan?client_reference_id=${user.objectId}_8934071234567890123_watch&prefilled_email=ana%40example.com",
            page.lastLoadedUrl)
    }

    @Test
    fun aSkippedPaymentActivatesTheSimWhichTheStandInAnswersUnpaid() {
        // Setting the remote-config default turns on the skip-payment path for the walk that
        // follows.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("SIM_WORLD_SKIP_PAYMENT" to true))
        val asked = mutableListOf<Map<String, *>>()
        val sim = toPayment("Apio") {
            // Records each call's parameters and then fails it with a SCRIPT_ERROR, so the
            // activation reports an error.
            CloudFunctions.define("activateSimCard") { asked += it; throw ParseException(ParseException.SCRIPT_ERROR, "Unpaid.") }
        }
        Journey.idleUntil { destination(sim) == R.id.subscriptionPaymentSkipFragment }
        // Waits until the activation state leaves DEFAULT, so the next check sees the outcome of
        // the call.
        Journey.idleUntil { viewModel(sim).activationState.value != SubscriptionResult.DEFAULT }
        assertEquals(SubscriptionResult.SUBSCRIPTION_ERROR, viewModel(sim).activationState.value)
        val plan = ParseQuery.getQuery(SubscriptionPlan::class.java).find().single()
        // Exactly one activation call, carrying the typed ICC id and the only plan's object id.
        assertEquals(listOf(listOf("8934071234567890123", plan.objectId)), asked.map { listOf(it["iccId"], it["planId"]) })

        // The skip screen's continue goes on to the end of the flow, as the code has it.
        sim.findViewById<View>(R.id.payment_result_button).performClick()
        // Even after the failed activation, the skip screen's button goes on to the success
        // destination.
        Journey.idleUntil { destination(sim) == R.id.newSubscriptionPaymentSuccess }
    }
}
