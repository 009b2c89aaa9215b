package unnamed

import android.app.Application
import android.os.Looper
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.sim.model.MnoProvider
import com.obvivel.momo.sim.model.PaymentProvider
import com.obvivel.momo.sim.model.Sim
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.obvivel.momo.sim.model.SubscriptionsUserInfo
import com.obvivel.momo.sim.model.UpgradePopupTracking
import com.parse.LocalServer
import com.parse.ParseQuery
import com.parse.ParseUser
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class UpgradePlanViewModelTest {

    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun monthlyApioSubscriberIsOfferedTheYearlyPlanAndTheClickIsTracked() {
        LocalServer.reset()
        val user = ParseUser().apply { username = "ana"; email = "ana@example.com"; setPassword("secret") }
        user.signUp()
        val operator = MnoProvider().apply { name = "Operator"; country = "CL" }.also { it.save() }
        val apio = PaymentProvider().apply { name = "Apio"; country = "CL" }.also { it.save() }
        fun plan(type: String, price: Double) = SubscriptionPlan().apply {
            title = type; billingPeriodType = type; mnoProvider = operator; paymentProvider = apio; put("price", price)
        }.also { it.save() }
        val monthly = plan("month", 10.0)
        val yearly = plan("year", 100.0)
        val subscriber = SubscriptionsUserInfo().apply { setUser(user) }.also { it.save() }
        val subscription = Subscription().apply {
            plan = monthly; paymentProvider = apio; this.subscriber = subscriber; status = "ACTIVATED"; iccId = "8956"
            sim = Sim().apply { iccId = "8956"; mnoProvider = operator; paymentProvider = apio }.also { it.save() }
            watch = Wearer().also { it.save() }
        }.also { it.save() }

        val viewModel = UpgradePlanViewModel(Dispatchers.IO, ErrorMapper(12), RetryingParseSaver())
        viewModel.evaluate(listOf(subscription))
        waitFor { viewModel.plan.value != null }
        assertEquals(yearly.objectId, viewModel.plan.value!!.objectId)

        // The popup waits for the third resume.
        viewModel.attempts = 3
        viewModel.startSyncIfReady(false)
        waitFor { viewModel.popupShown.value == true }
        assertTrue(viewModel.popupShown.value == true)

        viewModel.onContinue()
        waitFor { ParseQuery.getQuery(UpgradePopupTracking::class.java).find().firstOrNull()?.ctaClickedAt != null }
        assertTrue(viewModel.navigateToUpgrade.value == true)
        val tracking = ParseQuery.getQuery(UpgradePopupTracking::class.java).find().single()
        assertEquals(user.objectId, tracking.user!!.objectId)
        assertNotNull(tracking.ctaClickedAt)
    }
}
