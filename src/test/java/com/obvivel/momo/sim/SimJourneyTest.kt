/*
 * Follows SIM subscriptions as a user reaches them, from the settings SIM row into SimActivity and
 * its navigation graph. Tests seed the Parse store first, either with one complete activated
 * subscription from subscriptionOf or with a watch, SIM and plans but no subscription. They then
 * drive the screens by clicking views, and wait with Journey.idleUntil at each step, because
 * lists, pagers and form fields are filled asynchronously. Progress is asserted through the nav
 * controller's current destination, the text the screens show and the records the flow saves.
 */
package com.obvivel.momo.sim

import android.view.View
import android.widget.CheckBox
import androidx.viewpager2.widget.ViewPager2
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.sim.model.MnoProvider
import com.obvivel.momo.sim.model.PaymentProvider
import com.obvivel.momo.sim.model.Sim
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.obvivel.momo.sim.model.SubscriptionsUserInfo
import com.parse.ParseQuery
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SIM subscriptions as a user reaches them: main toolbar -> settings menu -> SIM row. */
@RunWith(RobolectricTestRunner::class)
class SimJourneyTest {

    private fun openSim(): SimActivity {
        return Journey.openSettingsRow(R.id.settings_app_row_sim)
    }

    private fun destination(sim: SimActivity) =
        (sim.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_sim) as NavHostFragment).navController.currentDestination?.id

    /**
     * Saves a payment provider, an operator, a plan, a subscriber record, a SIM and an activated,
     * paid subscription, all for a newly linked watch of the user.
     */
    private fun subscriptionOf(user: ParseUser): Subscription {
        val wearer = Journey.linkWatch(user)
        val provider = PaymentProvider().apply { put("name", "Apio"); save() }
        val mno = MnoProvider().apply { name = "Momo"; country = "CL"; save() }
        val plan = SubscriptionPlan().apply {
            title = "Plan Momo"; currency = "$"; currencyCode = "CLP"; billingPeriod = "1"; billingPeriodType = "month"
            mnoProvider = mno; paymentProvider = provider; put("price", 9990); save()
        }
        val subscriber = SubscriptionsUserInfo().apply { setUser(user); save() }
        return Subscription().apply {
            this.plan = plan; watch = wearer; sim = Sim().apply { iccId = "8934071234567890123"; mnoProvider = mno; save() }
            this.subscriber = subscriber; paymentProvider = provider
            iccId = "8934071234567890123"; status = "ACTIVATED"; put("paymentStatus", "SUCCEEDED"); save()
        }
    }

    @Test
    fun theSubscriptionListOpensTheDetailOfTheTappedSubscription() {
        subscriptionOf(Journey.signIn())
        val sim = openSim()
        // The list view is looked up once only after the list destination is current, because it
        // does not exist earlier.
        Journey.idleUntil { destination(sim) == R.id.subscriptionListFragment }
        val list = sim.findViewById<RecyclerView>(R.id.subscription_list_recycler_view)
        Journey.idleUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        // The plan header exists only on the detail destination, so its presence marks that the
        // tap navigated there.
        Journey.idleUntil { sim.findViewById<View>(R.id.header_plan_info) != null }

        // The title sits inside the header's included layout and is filled after inflation, hence
        // the wait for non-empty text.
        val title = sim.findViewById<View>(R.id.header_plan_info).findViewById<TextView>(R.id.title)
        Journey.idleUntil { title.text.isNotEmpty() }
        assertEquals("Plan Momo", title.text.toString())
    }

    @Test
    fun aNewSubscriptionGoesFromTheWatchSimPlanAndSubscriberToThePayment() {
        val user = Journey.signIn()
        Journey.linkWatch(user)
        val provider = PaymentProvider().apply { name = "Apio"; country = "CL"; stripeCustomerPortalUrl = ""; save() }
        val mno = MnoProvider().apply { name = "Momo"; country = "CL"; save() }
        // The SIM carries the same ICC id that is typed at the link step, and the same operator
        // and provider as the plans.
        Sim().apply { iccId = "8934071234567890123"; mnoProvider = mno; paymentProvider = provider; save() }
        // Two plans of the same operator, one monthly and one yearly, so each billing-period tab
        // of the plan step has one card.
        for ((name, period) in listOf("Entel Mensual" to "month", "Entel Anual" to "year")) SubscriptionPlan().apply {
            title = name; currency = "$"; currencyCode = "CLP"; billingPeriod = "1"; billingPeriodType = period
            mnoProvider = mno; paymentProvider = provider; put("price", 9990); save()
        }
        val sim = openSim()
        // With no subscription, SimActivity starts on the empty destination, whose subscribe
        // button begins the flow.
        Journey.idleUntil { destination(sim) == R.id.subscriptionEmptyFragment && sim.findViewById<View>(R.id.button_subscribe) != null }
        sim.findViewById<View>(R.id.button_subscribe).performClick()

        val watches = { sim.findViewById<RecyclerView>(R.id.choose_watch_recycler_view) }
        Journey.idleUntil { (watches()?.childCount ?: 0) > 0 }
        watches().getChildAt(0).performClick()
        val next = sim.findViewById<View>(R.id.choose_watch_button_next)
        // Next is enabled only after a watch is selected, so the click is held back until then.
        Journey.idleUntil { next.isEnabled }
        next.performClick()

        Journey.idleUntil { destination(sim) == R.id.newSubscriptionLinkSimFragment && sim.findViewById<View>(R.id.icc_id_input) != null }
        sim.findViewById<TextInputLayout>(R.id.icc_id_input).editText!!.setText("8934071234567890123")
        val linkNext = sim.findViewById<View>(R.id.next_button)
        // The ICC id is typed before this wait, and the next button is enabled only afterwards.
        Journey.idleUntil { linkNext.isEnabled }
        linkNext.performClick()
        Journey.idleUntil { destination(sim) == R.id.newSubscriptionChoosePlanFragment && sim.findViewById<View>(R.id.choose_plan_button_next) != null }
        // One card per tab: the monthly plan, then the yearly one, which goes on to the form.
        val pager = sim.findViewById<ViewPager2>(R.id.choose_plan_view_pager)
        // A ViewPager2's first child is its inner RecyclerView; this reads the plan title of that
        // list's first page, and is null while no page is bound.
        fun card() = (pager.getChildAt(0) as RecyclerView).getChildAt(0)?.findViewById<TextView>(R.id.plan_title)?.text?.toString()
        Journey.idleUntil { card() == "Entel Mensual" }
        // One card for the monthly tab, because the second plan belongs to the yearly period.
        assertEquals(1, pager.adapter?.itemCount)
        sim.findViewById<View>(R.id.billing_period_yearly).performClick()
        Journey.idleUntil { card() == "Entel Anual" }
        assertEquals(1, pager.adapter?.itemCount)
        sim.findViewById<View>(R.id.choose_plan_button_next).performClick()

        Journey.idleUntil { sim.findViewById<View>(R.id.continue_button) != null }
        fun field(id: Int, value: String) = sim.findViewById<TextInputLayout>(id).editText!!.setText(value)
        // The email field is filled by the screen, not the test; the wait ensures the form is
        // bound before the other fields are set.
        Journey.idleUntil { sim.findViewById<TextInputLayout>(R.id.email_layout).editText!!.text.isNotEmpty() }
        // The form's plan card shows the yearly plan chosen on the previous step.
        assertEquals("Entel Anual", sim.findViewById<View>(R.id.plan_card).findViewById<TextView>(R.id.title).text.toString())
        field(R.id.first_name_layout, "Ana"); field(R.id.last_name_layout, "Díaz"); field(R.id.birth_date_layout, "01/02/1985")
        field(R.id.document_number_layout, "12345678-5"); field(R.id.phone_layout, "+56912345678")
        field(R.id.address_layout, "Av. Providencia 1"); field(R.id.city_layout, "Santiago")
        sim.findViewById<CheckBox>(R.id.terms_checkbox).isChecked = true
        sim.findViewById<View>(R.id.continue_button).performClick()
        // Leaving the form destination is the only condition; which destination follows is checked
        // next.
        Journey.idleUntil { destination(sim) != R.id.newSubscriptionForm }

        // The subscriber's details are saved and the plan's payment (Apio) opens with the saved cards, of which the
        // stand-in has none; paying is not reached here (see the report).
        assertEquals(R.id.apioUserCardsFragment, destination(sim))
        // single fails unless the form saved exactly one subscriber record.
        val info = ParseQuery.getQuery(SubscriptionsUserInfo::class.java).find().single()
        assertEquals(user.objectId, info.getParseUser("user")?.objectId)
        // The document number typed into the form is stored under personalId.
        assertEquals("12345678-5", info.getString("personalId"))
    }

    @Test
    fun anActiveSubscriptionShowsTheUpgradeCardAndTheUpgradeEndsInTheCloudsError() {
        val current = subscriptionOf(Journey.signIn())
        // A second plan of the same operator and provider with a higher price, which the upgrade
        // screen offers.
        SubscriptionPlan().apply {
            title = "Plan Momo Plus"; currency = "$"; currencyCode = "CLP"; billingPeriod = "1"; billingPeriodType = "month"
            mnoProvider = current.plan.mnoProvider; paymentProvider = current.paymentProvider; put("price", 14990); save()
        }
        val sim = openSim()
        val list = { sim.findViewById<RecyclerView>(R.id.subscription_list_recycler_view) }
        Journey.idleUntil { (list()?.childCount ?: 0) > 0 }
        list().getChildAt(0).performClick()
        val card = { sim.findViewById<View>(R.id.upgrade_plan_card) }
        // The card is looked up on every poll, and the wait ends only when it is VISIBLE rather
        // than merely present.
        Journey.idleUntil { card()?.visibility == View.VISIBLE }
        Journey.tap(card())

        val plans = { sim.findViewById<RecyclerView>(R.id.plan_upgrade_recycler_view) }
        // Waits for the upgrade destination and at least one bound plan row before tapping the
        // first.
        Journey.idleUntil { destination(sim) == R.id.planUpgradeFragment && (plans()?.childCount ?: 0) > 0 }
        plans().getChildAt(0).performClick()
        // The stand-in answers upgradeSubscriptionPlan unpaid: the screen shows the call's error.
        val error = { sim.findViewById<TextView>(R.id.error_message) }
        Journey.idleUntil { error().isShown && error().text.isNotEmpty() }
        assertEquals(R.id.planUpgradeFragment, destination(sim))
        // The cloud call's error message is shown as it is, in the error view.
        assertEquals("Unpaid.", error().text.toString())
    }

    @Test
    fun theEmptyListsSubscribeCardStartsANewSubscription() {
        // A linked watch without any subscription, so the SIM screen opens on its empty
        // destination.
        Journey.linkWatch(Journey.signIn())
        val sim = openSim()
        Journey.idleUntil { destination(sim) == R.id.subscriptionEmptyFragment && sim.findViewById<View>(R.id.card_subscribe) != null }
        Journey.tap(sim.findViewById(R.id.card_subscribe))

        Journey.idleUntil { destination(sim) == R.id.newSubscriptionChooseWearerFragment }
        assertEquals(R.id.newSubscriptionChooseWearerFragment, destination(sim))
    }

    @Test
    fun theListsAddButtonStartsANewSubscription() {
        subscriptionOf(Journey.signIn())
        val sim = openSim()
        // The add button is part of the list destination, so this needs at least one existing
        // subscription.
        Journey.idleUntil { destination(sim) == R.id.subscriptionListFragment && sim.findViewById<View>(R.id.button_add_subscription) != null }
        sim.findViewById<View>(R.id.button_add_subscription).performClick()

        Journey.idleUntil { sim.findViewById<View>(R.id.choose_watch_recycler_view) != null }
        // The choose-watch list appearing marks the first step of a new subscription.
        assertEquals(R.id.newSubscriptionChooseWearerFragment, destination(sim))
    }
}
