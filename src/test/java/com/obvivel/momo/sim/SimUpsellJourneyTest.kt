/*
 * Tests, under Robolectric, the plan upgrade popup that the main screen offers to a subscriber
 * with a monthly plan. It checks three things: the popup appears after the screen is shown three
 * times, closing it or tapping its button saves a tracking row, and an earlier close stops the
 * offer. Each test first saves its data through monthlySubscriptionOf and only then launches, so
 * the main screen finds the data when it loads. It then reaches the main screen through launchMain
 * and cycles it with returnTwice. Finally it finds the dialog by tag with popup and reads the
 * saved tracking rows with tracking.
 */
package com.obvivel.momo.sim

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.dispatch.DispatchActivity
import com.obvivel.momo.main.MainActivity
import com.obvivel.momo.sim.model.MnoProvider
import com.obvivel.momo.sim.model.PaymentProvider
import com.obvivel.momo.sim.model.Sim
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.obvivel.momo.sim.model.SubscriptionsUserInfo
import com.obvivel.momo.sim.model.UpgradePopupTracking
import com.parse.ParseQuery
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.Date

/** The plan upgrade popup of the main screen, offered to a monthly Apio subscriber on the third return to it. */
@RunWith(RobolectricTestRunner::class)
class SimUpsellJourneyTest {

    /** A monthly Apio subscription of [user]'s watch, with a yearly plan of the same operator to upgrade to. */
    private fun monthlySubscriptionOf(user: ParseUser): Subscription {
        // The linked watch becomes the subscription's watch.
        val wearer = Journey.linkWatch(user)
        // The payment provider and the operator are saved before the plans, because each plan
        // points to both of them.
        val provider = PaymentProvider().apply { name = "Apio"; country = "CL"; save() }
        val mno = MnoProvider().apply { name = "Momo"; country = "CL"; save() }
        // Local builder for a plan with a one-unit billing period of the given type; the price
        // goes in as a raw field through put.
        fun plan(title: String, type: String, price: Int) = SubscriptionPlan().apply {
            this.title = title; currency = "$"; currencyCode = "CLP"; billingPeriod = "1"; billingPeriodType = type
            mnoProvider = mno; paymentProvider = provider; put("price", price); save()
        }
        val monthly = plan("Plan Momo", "month", 9990)
        // The return value is dropped: this yearly plan is saved only so that the upgrade has a
        // target that shares the monthly plan's operator and payment provider.
        plan("Plan Momo Anual", "year", 99990)
        val subscriber = SubscriptionsUserInfo().apply { setUser(user); save() }
        // The SIM and the subscription carry the same iccId, and the SIM's operator is the plans'
        // operator.
        return Subscription().apply {
            plan = monthly; watch = wearer; sim = Sim().apply { iccId = "8934071234567890123"; mnoProvider = mno; save() }
            this.subscriber = subscriber; paymentProvider = provider
            iccId = "8934071234567890123"; status = "ACTIVATED"; put("paymentStatus", "SUCCEEDED"); save()
        }
    }

    /** The launcher's main screen, kept with its controller so that the user can leave it and come back. */
    private fun launchMain(): ActivityController<MainActivity> {
        // DispatchActivity runs first, as a launch does; its shadow is kept to read the activity
        // it starts next.
        val dispatch = shadowOf(Robolectric.buildActivity(DispatchActivity::class.java).setup().get())
        // Waits until dispatch has started its next activity before reading it.
        Journey.idleUntil { dispatch.peekNextStartedActivity() != null }
        // MainActivity is built from the intent that dispatch started, so it gets the same extras
        // as in a real launch.
        return Robolectric.buildActivity(MainActivity::class.java, dispatch.nextStartedActivity).setup()
    }

    /** The user leaves the main screen and comes back until it has been shown three times. */
    private fun returnTwice(main: ActivityController<MainActivity>) {
        // Both lifecycle cycles run only after the view model has finished its first load, whether
        // it found a plan or failed; cycling earlier could count returns before any data exists.
        Journey.idleUntil { main.get().watchSummaryViewModel.plan.value != null || main.get().watchSummaryViewModel.failed }
        // Each cycle goes pause, stop, restart, start, resume; the two cycles plus the first setup
        // make three shows.
        repeat(2) { main.pause().stop().restart().start().resume() }
    }

    /**
     * A missing tag gives null, and the nullable cast keeps that null.
     */
    private fun popup(main: MainActivity): DialogFragment? =
        main.supportFragmentManager.findFragmentByTag("UpgradePlanPopupDialog") as DialogFragment?

    private fun tracking() = ParseQuery.getQuery(UpgradePopupTracking::class.java).find()

    @Test
    fun theThirdReturnToTheMainScreenShowsTheUpgradePopupAndClosingItIsTracked() {
        val user = Journey.signIn()
        monthlySubscriptionOf(user)
        val main = launchMain()
        returnTwice(main)
        // The dialog's view can appear only after more main-loop work, so the test waits for it
        // rather than reading it at once.
        Journey.idleUntil { popup(main.get())?.view != null }

        val view = popup(main.get())!!.requireView()
        assertNotNull(view.background) // the popup's own panel: its window's background is cleared
        // Each bullet is a layout holding a TextView with id label; bullet reads that text for the
        // given bullet id.
        fun bullet(id: Int) = view.findViewById<View>(id).findViewById<TextView>(R.id.label).text.toString()
        assertEquals(main.get().getString(R.string.upgrade_plan_popup_bullet_data), bullet(R.id.upgrade_popup_bullet_data))
        assertEquals(main.get().getString(R.string.upgrade_plan_popup_bullet_voice), bullet(R.id.upgrade_popup_bullet_voice))
        assertEquals(main.get().getString(R.string.upgrade_plan_popup_bullet_warranty), bullet(R.id.upgrade_popup_bullet_warranty))

        view.findViewById<View>(R.id.upgrade_popup_close).performClick()
        // The tracking row is saved asynchronously; waiting for exactly one row with a close date
        // avoids reading it before the save lands.
        Journey.idleUntil { tracking().singleOrNull()?.popupClosedAt != null }
        val saved = tracking().single()
        assertEquals(user.objectId, saved.user!!.objectId)
        assertNotNull(saved.popupClosedAt)
        assertNull(saved.ctaClickedAt)
        assertNull(popup(main.get()))
    }

    @Test
    fun aUserWhoClosedThePopupBeforeIsNotOfferedItAgain() {
        val user = Journey.signIn()
        monthlySubscriptionOf(user)
        // A saved tracking row with a close date stands for an earlier close by this user.
        UpgradePopupTracking().apply { this.user = user; popupClosedAt = Date(); save() }
        val main = launchMain()
        returnTwice(main)
        // The earlier close counts as a show: the model declines the offer and shows nothing.
        Journey.idleUntil { main.get().watchSummaryViewModel.failed }
        assertTrue(main.get().watchSummaryViewModel.failed)
        assertNull(popup(main.get()))
        // The only row is the seeded one: no new tracking row is written when the offer is
        // declined.
        assertEquals(1, tracking().size)
    }

    @Test
    fun thePopupsUpgradeButtonOpensTheSubscriptionWithItsPlanUpgrade() {
        val subscription = monthlySubscriptionOf(Journey.signIn())
        val main = launchMain()
        returnTwice(main)
        Journey.idleUntil { popup(main.get())?.view != null }
        // The button tap stamps ctaClickedAt, which the following wait then checks.
        popup(main.get())!!.requireView().findViewById<View>(R.id.upgrade_popup_cta_button).performClick()
        Journey.idleUntil { tracking().singleOrNull()?.ctaClickedAt != null }
        assertNotNull(tracking().single().ctaClickedAt)

        // The activity that the main screen started after the tap.
        val sim: SimActivity = Journey.follow(main.get())
        val nav = (sim.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_sim) as NavHostFragment).navController
        val card = { sim.findViewById<View>(R.id.upgrade_plan_card) }
        // Waits for the subscription detail page and for its upgrade card to be visible before
        // tapping it.
        Journey.idleUntil { nav.currentDestination?.id == R.id.subscriptionDetailFragment && card()?.visibility == View.VISIBLE }
        Journey.tap(card())

        val plans = { sim.findViewById<RecyclerView>(R.id.plan_upgrade_recycler_view) }
        // Waits until the plan upgrade page lists at least one plan.
        Journey.idleUntil { nav.currentDestination?.id == R.id.planUpgradeFragment && (plans()?.childCount ?: 0) > 0 }
        assertEquals(R.id.planUpgradeFragment, nav.currentDestination?.id)
        // The intent carries the monthly subscription's objectId as its deep-link extra.
        assertEquals(subscription.objectId, sim.intent.getStringExtra("deepLinkSubscriptionId"))
    }
}
