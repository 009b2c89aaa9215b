/*
 * Checks the actions on the subscription detail screen inside SimActivity's navigation graph.
 * subscriptionOf saves a full chain to the Parse store: a payment provider, an operator, a plan, a
 * subscriber record, a SIM and a subscription, all tied to a newly linked watch. openDetail then
 * goes from the settings SIM row to the list, optionally through a filter chip, and taps the first
 * entry. Tests read the nav controller's current destination through destination, and find opened
 * pages in the queue of started ACTION_VIEW intents. Cloud calls that fail show up as a toast
 * instead of an opened page.
 */
package com.obvivel.momo.sim

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.sim.model.MnoProvider
import com.obvivel.momo.sim.model.PaymentProvider
import com.obvivel.momo.sim.model.Sim
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.obvivel.momo.sim.model.SubscriptionsUserInfo
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The subscription detail's actions, from the settings menu's SIM row -> list -> tapped subscription. */
@RunWith(RobolectricTestRunner::class)
class SimDetailJourneyTest {

    /**
     * Null while the controller has no destination yet; comparing null with a destination id is
     * false, so waits keep polling.
     */
    private fun destination(sim: SimActivity) =
        (sim.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_sim) as NavHostFragment).navController.currentDestination?.id

    /**
     * Each call links a new watch and saves new provider, operator and plan objects. Two calls
     * therefore give two separate subscriptions that share the user and, with the default, the ICC
     * id. The defaults give an activated, paid subscription.
     */
    private fun subscriptionOf(
        user: ParseUser, status: String = "ACTIVATED", payment: String = "SUCCEEDED", provider: String = "Apio",
        iccId: String = "8934071234567890123",
    ): Subscription {
        val wearer = Journey.linkWatch(user)
        // The provider's name is written through put on the "name" key rather than through a
        // property.
        val paymentProvider = PaymentProvider().apply { put("name", provider); save() }
        val mno = MnoProvider().apply { name = "Momo"; country = "CL"; save() }
        val plan = SubscriptionPlan().apply {
            title = "Plan Momo"; currency = "$"; currencyCode = "CLP"; billingPeriod = "1"; billingPeriodType = "month"
            mnoProvider = mno; this.paymentProvider = paymentProvider; put("price", 9990); save()
        }
        val subscriber = SubscriptionsUserInfo().apply { setUser(user); save() }
        return Subscription().apply {
            this.plan = plan; watch = wearer; sim = Sim().apply { this.iccId = iccId; mnoProvider = mno; save() }
            this.subscriber = subscriber; this.paymentProvider = paymentProvider
            this.iccId = iccId; this.status = status; put("paymentStatus", payment); save()
        }
    }

    /** The web pages (ACTION_VIEW) that the screens started. */
    private fun pagesOpened(sim: SimActivity) =
        generateSequence { shadowOf(sim).nextStartedActivity }.filter { it.action == Intent.ACTION_VIEW }.toList()

    /** Settings -> SIM -> (the filter chip, if given) -> the first subscription of the list: its detail. */
    private fun openDetail(chip: Int? = null): SimActivity {
        // The activity type comes from the declared variable type, which fixes the type parameter
        // of openSettingsRow.
        val sim: SimActivity = Journey.openSettingsRow(R.id.settings_app_row_sim)
        val list = { sim.findViewById<RecyclerView>(R.id.subscription_list_recycler_view) }
        // Waits for both the list destination and a shown chip group, so that a chip click lands
        // on a view that is laid out.
        Journey.idleUntil { destination(sim) == R.id.subscriptionListFragment && sim.findViewById<View>(R.id.filter_chip_group)?.isShown == true }
        // A snapshot of the list before any chip is tapped. ListAdapter replaces currentList with
        // a new instance when it submits a list, so the identity check below shows when the chip's
        // filtered list has arrived.
        val shown = (list().adapter as ListAdapter<*, *>).currentList
        chip?.let { sim.findViewById<View>(it).performClick() }
        // The list's diff runs in the background: wait for the chip's list and the row of its first entry.
        val row = { list().findViewHolderForAdapterPosition(0)?.itemView }
        // Without a chip only the row matters. With the inactive chip and one terminated
        // subscription, the wait ends once the filtered list has replaced the snapshot and
        // position 0 has a bound view.
        Journey.idleUntil { (chip == null || (list().adapter as ListAdapter<*, *>).currentList !== shown) && row() != null }
        row()!!.performClick()
        // The contact card appearing marks the detail layout as inflated, not just the destination
        // as changed.
        Journey.idleUntil { destination(sim) == R.id.subscriptionDetailFragment && sim.findViewById<View>(R.id.contact_us_card) != null }
        return sim
    }

    @Test
    fun aTerminatedSubscriptionsReactivateButtonOpensTheRestoreAndThenTheSimStep() {
        // The inactive filter chip is tapped on the way in to reach the terminated subscription.
        subscriptionOf(Journey.signIn(), status = "TERMINATED")
        val sim = openDetail(R.id.chip_filter_inactive)
        val button = { sim.findViewById<View>(R.id.subscription_alert_card_button) }
        // The button is looked up again on every poll, since the detail may bind its alert card
        // after the destination changes.
        Journey.idleUntil { button().isShown }
        button().performClick()

        Journey.idleUntil { sim.findViewById<View>(R.id.subscription_restore_button_restore) != null }
        assertEquals(R.id.subscriptionRestoreFragment, destination(sim))
        // Restore leads on to the link-SIM step, whose ICC id input is the marker waited for next.
        sim.findViewById<View>(R.id.subscription_restore_button_restore).performClick()
        Journey.idleUntil { sim.findViewById<View>(R.id.icc_id_input) != null }
        assertEquals(R.id.newSubscriptionLinkSimFragment, destination(sim))
    }

    @Test
    fun aTerminatedSubscriptionWhoseIccIdIsInUseCannotBeReactivated() {
        val user = Journey.signIn()
        subscriptionOf(user, status = "TERMINATED")
        // This second, activated subscription uses the same default ICC id, which is what puts the
        // terminated one's ICC id in use.
        subscriptionOf(user)
        val sim = openDetail(R.id.chip_filter_inactive)
        val subtitle = { sim.findViewById<TextView>(R.id.subscription_alert_card_subtitle) }
        Journey.idleUntil { subtitle().isShown && subtitle().text.isNotEmpty() }

        assertEquals(sim.getString(R.string.subscription_details_status_terminated_iccid_used_subtitle), subtitle().text.toString())
        // INVISIBLE rather than GONE, so the button keeps its place in the card but cannot be
        // seen.
        assertEquals(View.INVISIBLE, sim.findViewById<View>(R.id.subscription_alert_card_button).visibility)
    }

    @Test
    fun contactSupportOpensTheSupportChatWithTheSubscriptionsSim() {
        subscriptionOf(Journey.signIn())
        val sim = openDetail()
        Journey.tap(sim.findViewById(R.id.contact_us_card))

        // single fails the test if no page or more than one page was opened.
        val intent = pagesOpened(sim).single()
        assertTrue(intent.dataString!!, intent.dataString!!.startsWith("https://watch-vendor.example/support/whatsapp?text="))
        // The SIM's ICC id has to appear in the chat link's text query parameter, decoded by Uri.
        assertTrue(intent.data!!.getQueryParameter("text")!!.contains("8934071234567890123"))
    }

    @Test
    fun managePaymentAsksForThePortalWhichTheStandInRefuses() {
        // Only the payment provider's name differs from the default data here.
        subscriptionOf(Journey.signIn(), provider = "Stripe")
        val sim = openDetail()
        Journey.tap(sim.findViewById(R.id.manage_subscription_card))

        // getSubscriptionManagementPortal answers unpaid here: the screen says the page could not be opened.
        Journey.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast carries the link-error string, and no ACTION_VIEW intent was started.
        assertEquals(sim.getString(R.string.subscription_link_error), ShadowToast.getTextOfLatestToast())
        assertTrue(pagesOpened(sim).isEmpty())
    }

    @Test
    fun aFailedPaymentsPayNowAsksForThePendingPaymentPageWhichTheStandInRefuses() {
        // A FAILED payment status is what turns the alert card's button into a pay-now button.
        subscriptionOf(Journey.signIn(), payment = "FAILED")
        val sim = openDetail()
        val button = { sim.findViewById<TextView>(R.id.subscription_alert_card_button) }
        Journey.idleUntil { button().isShown }
        // The label is compared with the resource string, so the check follows the current
        // locale's text.
        assertEquals(sim.getString(R.string.subscription_alert_payment_button_pay_now), button().text.toString())
        button().performClick()

        // getPendingPaymentUrl answers unpaid here: the screen says the page could not be opened.
        Journey.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(sim.getString(R.string.subscription_link_error), ShadowToast.getTextOfLatestToast())
        assertTrue(pagesOpened(sim).isEmpty())
    }
}
