/*
 * Drives SessionStore's link step with IMEIs built around a saved wearer's deviceId. It also
 * covers Dispatcher's operator setter and the completed-step counter kept in ReminderStore's
 * preferences. Each test starts from a reset with a signed-up parent and waits on the main looper
 * for values computed on IO.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator
import com.obvivel.momo.models.Wearer
import com.parse.LocalServer
import com.parse.ParseQuery
import com.parse.ParseUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The link-watch flow's view model: the link step's search by IMEI, and the operator of the watch's SIM. */
@RunWith(RobolectricTestRunner::class)
class SessionStoreTest {

    @Before
    fun setUp() {
        LocalServer.reset()
        // Every test runs with parent as the current user.
        ParseUser().apply { username = "parent"; setPassword("secret"); signUp() }
    }

    private fun store(): SessionStore {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The store and its WearerRepository both use Dispatchers.IO, so results arrive off the
        // test thread.
        return SessionStore(Dispatchers.IO, ReminderStore(context), WearerRepository(Dispatchers.IO), FirebaseAnalytics.getInstance(context))
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theLinkStepLinksTheWatchOfTheImeiAndCountsTheStep() {
        Wearer().apply { deviceId = "5555555555"; save() }
        val store = store()

        // 0000 + the 10-digit deviceId + 0 makes a 15-digit IMEI that contains the saved watch's
        // id.
        store.searchWearer("0000" + "5555555555" + "0")
        // Waits for both the status and the step count, since they can be set at different times.
        idleUntil { store.searchWearerStatus.value == LinkStepStatus.LINKED && store.completedStepsActivity.value == 1 }

        assertEquals(LinkStepStatus.LINKED, store.searchWearerStatus.value)
        assertEquals("5555555555", store.wearer.value?.deviceId)
        assertEquals(1, store.completedStepsActivity.value)
    }

    @Test
    fun anUnknownImeiIsNotFoundAndAShortOneIsNotSearched() {
        val store = store()

        // Five digits: no search runs and no status is set, so the check needs no wait.
        store.searchWearer("12345")
        assertNull(store.searchWearerStatus.value)

        // The right length, but no saved watch has 9999999999.
        store.searchWearer("0000" + "9999999999" + "0")
        idleUntil { store.searchWearerStatus.value == LinkStepStatus.NOT_FOUND }
        assertEquals(LinkStepStatus.NOT_FOUND, store.searchWearerStatus.value)
        assertNull(store.wearer.value)
    }

    @Test
    fun theOtherCompanyChosenIsSetOnTheWatch() {
        val operator = MobileNetworkOperator().apply { name = "Movil"; save() }
        Wearer().apply { deviceId = "6666666666"; save() }

        runBlocking {
            // The saved operator is the only one listed.
            assertEquals(listOf("Movil"), Dispatcher().getMobileNetworkOperators().map { it.name })
            Dispatcher().setMobileNetworkOperator("6666666666", operator)
        }

        // include() fetches the pointed operator together with the watch.
        val saved = ParseQuery.getQuery(Wearer::class.java).whereEqualTo("deviceId", "6666666666").include("mobileNetworkOperator").find().single()
        assertEquals(operator.objectId, saved.mobileNetworkOperator?.objectId)
    }

    @Test
    fun aCompletedStepIsSavedWithTheNewCount() {
        val store = store()

        // From a count of 0, one call stores 1, and it is read straight away without waiting.
        store.addCompletedStep("child")

        // A new ReminderStore reads the same preferences, so the value checked is the stored one.
        assertEquals(1, ReminderStore(ApplicationProvider.getApplicationContext<Application>()).preferences.getInt("completedSteps", 0))
    }
}
