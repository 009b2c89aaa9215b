/*
 * Tests SimViewModel.loadSubscriptionData, which fills wearersState and subscriptionsState from
 * the in-memory Parse store for the signed-up user. In one test an active WatchUser links a Wearer
 * to the user, and a Subscription exists for that Wearer. Each list is then expected to hold
 * exactly that one object. In the other test the user has no watches, and the subscriptions list
 * must be empty. load waits on subscriptionsState alone and treats null as not loaded yet, so an
 * empty list also ends the wait.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.model.SubscriptionsUserInfo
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

/** The SIM screen's first step: the user's watches and their subscriptions, which decide list or empty screen. */
@RunWith(RobolectricTestRunner::class)
class SimSubscriptionDispatchTest {

    /**
     * Kept as a field so the tests can link watches and subscriber info to the same user that
     * signUp made current.
     */
    private lateinit var user: ParseUser

    @Before
    fun setUp() {
        LocalServer.reset()
        ParseUser.logOut()
        user = ParseUser().apply { username = "ana@example.com"; email = "ana@example.com"; setPassword("Secret123") }
        user.signUp()
    }

    private fun viewModel() = SimViewModel(
        Dispatchers.Unconfined, FeedbackRepositoryHolder(), ImageCompressor(13), FeatureExtractor(12), ErrorMapper(12),
        FirebaseAnalyticsLogger(FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()))
    )

    /** The wearers are fetched on the IO dispatcher and posted to the main thread: idle it until the list arrives. */
    private fun load(viewModel: SimViewModel) {
        viewModel.loadSubscriptionData()
        val deadline = System.currentTimeMillis() + 5_000L
        // The loop also ends after five seconds, which leaves null for the assertions to report.
        while (viewModel.subscriptionsState.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun subscriptionOfTheUsersWatchIsListed() {
        val wearer = Wearer().apply { put("deviceId", "1234567890"); save() }
        WatchUser().apply { this.user = this@SimSubscriptionDispatchTest.user; watch = wearer; active = true; save() }
        val subscriber = SubscriptionsUserInfo().apply { setUser(this@SimSubscriptionDispatchTest.user); save() }
        // The Subscription points at the Wearer and the subscriber saved above, so the load can
        // reach it through the user's watch.
        val subscription = Subscription().apply { watch = wearer; this.subscriber = subscriber; iccId = "8934071234567890123"; status = "ACTIVE"; save() }

        val viewModel = viewModel()
        load(viewModel)

        // wearersState is read without its own wait; the test expects it to be set by the time
        // subscriptionsState is.
        assertEquals(listOf(wearer.objectId), viewModel.wearersState.value?.map { it.objectId })
        assertEquals(listOf(subscription.objectId), viewModel.subscriptionsState.value?.map { it.objectId })
    }

    @Test
    fun userWithoutWatchesHasNoSubscriptions() {
        val viewModel = viewModel()
        load(viewModel)

        assertEquals(emptyList<Subscription>(), viewModel.subscriptionsState.value)
    }
}
