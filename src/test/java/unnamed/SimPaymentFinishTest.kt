/*
 * Builds a full SIM subscription in the in-memory Parse store and a SimSubscriptionViewModel
 * around it. The store gets a signed-up user, a Wearer, an active WatchUser link, the providers, a
 * SIM, a plan and subscriber info. setUp puts currentSim and currentSubscription on the view model
 * and sets paymentInProgress. The test then defines the activateSimCard cloud function and calls
 * finish, which runs finishPayment and polls the main looper until activationState leaves DEFAULT.
 * A cloud function that returns a saved Subscription with an msisdn is expected to give
 * SUBSCRIPTION_SUCCESS.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.sim.model.MnoProvider
import com.obvivel.momo.sim.model.PaymentProvider
import com.obvivel.momo.sim.model.Sim
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.obvivel.momo.sim.model.SubscriptionsUserInfo
import com.parse.CloudFunctions
import com.parse.LocalServer
import com.parse.ParseUser
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The end of the payment step (skip screen or paid): the SIM activation, which the stand-in answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class SimPaymentFinishTest {

    private lateinit var viewModel: SimSubscriptionViewModel

    @Before
    fun setUp() {
        LocalServer.reset()
        // Logging out first means the signUp below leaves this test's user as the current one.
        ParseUser.logOut()
        val user = ParseUser().apply { username = "ana@example.com"; email = "ana@example.com"; setPassword("Secret123") }
        user.signUp()
        val wearer = Wearer().apply { put("deviceId", "1234567890"); save() }
        WatchUser().apply { this.user = user; watch = wearer; active = true; save() }
        val mno = MnoProvider().apply { name = "Momo"; country = "ES"; save() }
        val payment = PaymentProvider().apply { name = "Apio"; country = "ES"; stripeCustomerPortalUrl = ""; save() }
        val sim = Sim().apply { iccId = "8934071234567890123"; mnoProvider = mno; paymentProvider = payment; save() }
        val plan = SubscriptionPlan().apply { title = "Basic"; mnoProvider = mno; paymentProvider = payment; save() }
        val subscriber = SubscriptionsUserInfo().apply { setUser(user); save() }
        val analytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
        // Dispatchers.Unconfined runs the view model's coroutines on the calling thread until
        // their first suspension.
        viewModel = SimSubscriptionViewModel(
            Dispatchers.Unconfined, FeedbackRepositoryHolder(), FeatureExtractor(12), ErrorMapper(12), SubscriptionHelper(12),
            WatchApi(11), SubscriptionRepository(), AnalyticsTracker(analytics), FirebaseAnalyticsLogger(analytics)
        )
        viewModel.currentSim.value = sim
        viewModel.currentSubscription.value = Subscription().apply {
            // The subscription ties together the objects saved above: the SIM's iccId, the plan,
            // the watch and the subscriber.
            iccId = sim.iccId; this.plan = plan; watch = wearer; this.subscriber = subscriber
        }
        viewModel.paymentInProgress = true
    }

    /** The activation's cloud call answers on a background thread: the main looper is run until the state is set. */
    private fun finish(): SubscriptionResult? {
        viewModel.finishPayment()
        // At most 300 rounds of idling and a 10 ms sleep, so roughly three seconds before giving
        // up.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // DEFAULT counts as not set yet; any other value ends the wait at once and is
            // returned.
            if (viewModel.activationState.value != SubscriptionResult.DEFAULT) return viewModel.activationState.value
            Thread.sleep(10)
        }
        // On timeout this may still be DEFAULT, which fails the assertion instead of hanging.
        return viewModel.activationState.value
    }

    @Test
    fun activationThatTheServerAcceptsSucceeds() {
        // The cloud function must be defined before finish, because finishPayment is what triggers
        // the call.
        CloudFunctions.define("activateSimCard") { Subscription().apply { put("msisdn", "+34600000000"); save() } }
        assertEquals(SubscriptionResult.SUBSCRIPTION_SUCCESS, finish())
    }
}
