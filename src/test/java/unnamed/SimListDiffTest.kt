/*
 * Checks the item comparisons for payment cards and subscription plans and the ordering of
 * reminders. All of them run on plain model objects built in memory and never saved.
 * ContentEquivalence(1) and ContentEquivalence(4) are called through areItemsTheSame and
 * areContentsTheSame. ComparatorLambda(17) is passed to sortedWith as the comparator.
 */
package unnamed

import android.app.Application
import com.obvivel.momo.reminders.model.Reminder
import com.obvivel.momo.sim.model.PaymentUserCard
import com.obvivel.momo.sim.model.SubscriptionPlan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The list comparisons that the SIM screens and the reminder list create (ContentEquivalence, ComparatorLambda). */
@RunWith(RobolectricTestRunner::class)
class SimListDiffTest {

    private fun card(digits: String) = PaymentUserCard().apply { this.digits = digits }

    private fun plan(title: String) = SubscriptionPlan().apply {
        this.title = title
        currency = "$"
        currencyCode = "USD"
        billingPeriod = "month"
        // price is set through put, not through a property like the other fields.
        put("price", 9.99)
    }

    @Test
    fun savedCardsAreMatchedByDigitsAndRebound() {
        val callback = ContentEquivalence(1)
        val old = card("4242")

        assertTrue(callback.areItemsTheSame(old, card("4242")))
        assertFalse(callback.areItemsTheSame(old, card("1111")))
        // The digits match, yet contents still compare false, so a matched card is reported as
        // changed and is bound again.
        assertFalse(callback.areContentsTheSame(old, card("4242")))
    }

    @Test
    fun choosePlanPagesAreMatchedByTitle() {
        val callback = ContentEquivalence(4)

        assertTrue(callback.areItemsTheSame(plan("Plan M"), plan("Plan M")))
        // Two separately built plans with the same fields compare equal in contents as well as in
        // identity.
        assertTrue(callback.areContentsTheSame(plan("Plan M"), plan("Plan M")))
        assertFalse(callback.areItemsTheSame(plan("Plan M"), plan("Plan L")))
    }

    @Test
    fun remindersAreSortedLatestStartFirst() {
        val reminders = listOf("08:00", "18:30", "12:15").map { time -> Reminder().apply { from = time } }

        val sorted = reminders.sortedWith(ComparatorLambda(17))

        // Expects descending start times: 18:30 first, then 12:15, then 08:00, whatever the input
        // order.
        assertEquals(listOf("18:30", "12:15", "08:00"), sorted.map { it.from })
    }
}
