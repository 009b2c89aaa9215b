/*
 * Covers two flows of ChatSyncer with a signed-up user and a discount campaign whose operator is
 * saved first. The form order runs SubmitSimRequestTask directly and checks the stored SimOrder
 * and the flags it leaves: result true, loading and pending false. The dialog flow observes plans
 * until they load, selects a plan and requests an eSIM, expecting the error callback with a fixed
 * message.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.obvivel.momo.sim.model.MnoProvider
import com.obvivel.momo.sim.model.SimDiscountCampaign
import com.obvivel.momo.sim.model.SimOrder
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.parse.LocalServer
import com.parse.ParseQuery
import com.parse.ParseUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Requesting a SIM from the main screen: the form's order (SubmitSimRequestTask) and the dialog's eSIM request. */
@RunWith(RobolectricTestRunner::class)
class RequestSimTest {

    private lateinit var user: ParseUser
    private lateinit var campaign: SimDiscountCampaign
    private lateinit var viewModel: ChatSyncer

    @Before
    fun setUp() {
        LocalServer.reset()
        // Logged out first so signUp starts with no current user.
        ParseUser.logOut()
        user = ParseUser().apply { username = "ana@example.com"; email = "ana@example.com"; setPassword("Secret123") }
        user.signUp()
        // Saved before the campaign, which points to it through mnoProvider.
        val mno = MnoProvider().apply { name = "Momo"; country = "CL"; save() }
        campaign = SimDiscountCampaign().apply { mnoProvider = mno; put("discountPercentage", 20); save() }
        val analytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
        // Unconfined runs the view model's coroutines on the thread that starts them.
        viewModel = ChatSyncer(
            Dispatchers.Unconfined, FeedbackRepositoryHolder(), ImageCompressor(13), FeatureExtractor(12), ErrorMapper(12),
            WatchApi(11), SubscriptionRepository(), FirebaseAnalyticsLogger(analytics)
        )
    }

    /** Runs the main looper until done (the Parse stand-in answers on a background thread). */
    private fun runMainUntil(done: () -> Boolean) {
        // At most 300 passes of about 10 ms each, roughly three seconds. Returning without done()
        // leaves the following assertion to fail.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun formOrderIsSavedAndReported() {
        // Set to true first, so the test can see the task set it back to false.
        viewModel.isLoading.value = true
        runBlocking {
            // invoke(this) runs the task inside the runBlocking scope, so it has finished when the
            // block returns.
            SubmitSimRequestTask(viewModel, user, "Ana Díaz", "12345678-5", "ana@example.com", "+56912345678",
                "Av. Providencia 1", null, "Santiago", "Santiago", "7500000", "CL", campaign, null).invoke(this)
        }
        // Idles once to deliver the values the task posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        // single() also requires that exactly one order was saved.
        val order = ParseQuery.getQuery(SimOrder::class.java).find().single()
        assertEquals(user.objectId, order.getParseUser("user")?.objectId)
        assertEquals("Ana Díaz", order.getString("fullName"))
        assertEquals("CL", order.getString("country"))
        assertEquals(true, viewModel.resultState.value)
        assertEquals(false, viewModel.isLoading.value)
        assertEquals(false, viewModel.pendingState.value)
    }

    @Test
    fun dialogListsTheCampaignOperatorsPlansAndTheEsimRequestFailsWithoutServer() {
        // The plan shares the campaign's operator, and the list is expected to hold just this
        // plan.
        val plan = SubscriptionPlan().apply { title = "Basic"; mnoProvider = campaign.mnoProvider; put("price", 5); save() }
        // observeForever makes plans active, which LiveData builders and transformations need
        // before they produce values.
        viewModel.plans.observeForever { }
        runMainUntil { viewModel.plans.value != null }
        assertEquals(listOf(plan.objectId), viewModel.plans.value?.map { it.objectId })

        viewModel.selectPlan(plan)
        var error: String? = null
        // The success callback only records "answered", so reaching the wrong branch shows up in
        // the assertion.
        viewModel.requestEsim(plan, { _, _, _ -> error = "answered" }, { error = it })
        // The cloud call answers on a background thread: the main looper is run until the callback ran.
        runMainUntil { error != null }
        // The eSIM request is expected to fail and pass exactly "Unpaid." to the error callback.
        assertEquals("Unpaid.", error)
    }
}
