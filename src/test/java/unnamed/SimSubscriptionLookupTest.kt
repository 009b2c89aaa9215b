/*
 * Tests SimSubscriptionViewModel's ICCID lookup against a store holding two SIMs, of which only
 * the second has an ACTIVE Subscription. setUp builds the view model and calls loadSim before any
 * test runs. lookUp feeds an ICCID through updateIccId, idles the main looper once and returns
 * simStatus. The cases cover four inputs: a free SIM, which also becomes currentSim; a SIM already
 * in use; an unknown nineteen-digit ICCID; and an ICCID too short to look up.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.obvivel.momo.sim.model.MnoProvider
import com.obvivel.momo.sim.model.PaymentProvider
import com.obvivel.momo.sim.model.Sim
import com.obvivel.momo.sim.model.Subscription
import com.parse.LocalServer
import com.parse.ParseUser
import kotlinx.coroutines.Dispatchers
import model.SimStatus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The link-SIM step's ICCID lookup, as the screen's text watcher and scanner call it. */
@RunWith(RobolectricTestRunner::class)
class SimSubscriptionLookupTest {

    private lateinit var viewModel: SimSubscriptionViewModel

    @Before
    fun setUp() {
        LocalServer.reset()
        ParseUser.logOut()
        ParseUser().apply { username = "ana@example.com"; email = "ana@example.com"; setPassword("Secret123") }.signUp()
        val mno = MnoProvider().apply { name = "Momo"; country = "ES"; save() }
        val payment = PaymentProvider().apply { name = "Apio"; country = "ES"; stripeCustomerPortalUrl = ""; save() }
        Sim().apply { iccId = "8934071234567890123"; mnoProvider = mno; paymentProvider = payment; save() }
        Sim().apply { iccId = "8934071234567890999"; mnoProvider = mno; paymentProvider = payment; save() }
        // This Subscription shares the second SIM's iccId, which makes that SIM the in-use case.
        Subscription().apply { iccId = "8934071234567890999"; status = "ACTIVE"; save() }
        val analytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
        viewModel = SimSubscriptionViewModel(
            Dispatchers.Unconfined, FeedbackRepositoryHolder(), FeatureExtractor(12), ErrorMapper(12), SubscriptionHelper(12),
            WatchApi(11), SubscriptionRepository(), AnalyticsTracker(analytics), FirebaseAnalyticsLogger(analytics)
        )
        viewModel.loadSim()
    }

    private fun lookUp(iccId: String): SimStatus? {
        viewModel.updateIccId(iccId)
        // A single idle is all lookUp does, with no polling, so each status is expected to be
        // ready after one pass of the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.simStatus.value
    }

    @Test
    fun freeSimIsAvailable() {
        assertEquals(SimStatus.SIM_AVAILABLE, lookUp("8934071234567890123"))
        // Only the free SIM is checked to become currentSim.
        assertEquals("8934071234567890123", viewModel.currentSim.value?.iccId)
    }

    @Test
    fun simOfAnActiveSubscriptionIsInUse() {
        assertEquals(SimStatus.SIM_ALREADY_IN_USE, lookUp("8934071234567890999"))
    }

    @Test
    fun unknownAndShortIccidsAreRefused() {
        // This ICCID has the same nineteen-digit length as the stored ones, so it fails on lookup
        // rather than on length. The eight-digit one below gives ICC_ID_LENGTH instead.
        assertEquals(SimStatus.SIM_NOT_FOUND, lookUp("8934070000000000000"))
        assertEquals(SimStatus.ICC_ID_LENGTH, lookUp("89340712"))
    }
}
