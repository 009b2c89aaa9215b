/*
 * Runs the add-watch view model against the local Parse store: submitting an IMEI links a free
 * watch or asks its admin for access, and a wrong-length IMEI is refused. It also covers the kid
 * profile saver and the first contact. Tests call the view model's entry points, poll its LiveData
 * with idleUntil while the main looper runs, and then query the store to confirm what was saved.
 * Each test starts from a reset store with a freshly signed-up parent.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.watchcontacts.model.Contact
import com.parse.LocalServer
import com.parse.ParseObject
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

/** The add-first-watch flow's view model against the Parse stand-in: link by IMEI, kid profile, first contact. */
@RunWith(RobolectricTestRunner::class)
class AddWatchViewModelTest {

    /**
     * The user signed up in setUp, who is the current user when the flow runs.
     */
    private lateinit var parent: ParseUser

    @Before
    fun setUp() {
        // The flow leaves Crashlytics breadcrumbs, which need the app's Firebase (its init provider does not run here).
        val context = ApplicationProvider.getApplicationContext<Application>()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        // The store is reset before the parent signs up, so each test starts with exactly one
        // user.
        LocalServer.reset()
        parent = ParseUser().apply { username = "parent"; setPassword("secret"); signUp() }
    }

    /**
     * Each test builds its own view model, so no state carries over between tests.
     */
    private fun viewModel() = AddWatchViewModel(
        Dispatchers.IO, DispatcherHolder(), SdkAdapter(13), CoroutineDispatchers(),
        AnalyticsTracker(FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()))
    )

    /**
     * Runs the main looper every 20 ms for up to 5 seconds and returns quietly on timeout; the
     * asserts that follow catch a wait that never finished.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A watch of the store; its IMEI holds the device id as digits 4 to 13. */
    private fun watch(deviceId: String, admin: ParseUser? = null) = Wearer().apply {
        this.deviceId = deviceId
        // Sets userInCharge only when an admin is passed; otherwise the watch is free to link.
        admin?.let { userInCharge = it }
        save()
    }

    @Test
    fun aFreeWatchIsLinkedToTheUserByItsImei() {
        val wearer = watch("1234567890")
        val viewModel = viewModel()

        // "0000" + "1234567890" + "5" gives 15 digits, and characters 4 to 13 are the stored
        // deviceId.
        viewModel.submitImei("0000" + "1234567890" + "5", "typed")
        idleUntil { viewModel.linkResultState.value != null && viewModel.wearerState.value != null }

        assertEquals(ImeiStatus.SUCCESS, viewModel.imeiResultState.value)
        assertEquals(LinkStatus.LINK_SUCCESS, viewModel.linkResultState.value)
        assertEquals(AccountStatus.LINKED, viewModel.accountStatus.value)
        // Linking makes the current parent the watch's userInCharge in the store.
        assertEquals(parent.objectId, ParseQuery.getQuery(Wearer::class.java).get(wearer.objectId).userInCharge?.objectId)
    }

    @Test
    fun aWatchWithAnAdminGetsARequestToThatAdmin() {
        val admin = ParseUser().apply { username = "admin"; setPassword("secret"); put("firstName", "Luis"); signUp() }
        ParseUser.logOut()
        // Signing up the admin made the admin the current user, so the test logs out and logs the
        // parent back in before submitting.
        parent = ParseUser.logIn("parent", "secret")
        watch("2222222222", admin)
        val viewModel = viewModel()

        viewModel.submitImei("0000" + "2222222222" + "5", "typed")
        idleUntil { viewModel.phoneState.value != null }

        assertEquals(ImeiStatus.HAS_ADMIN, viewModel.imeiResultState.value)
        assertEquals(LinkStatus.AUTHORIZATION_REQUESTED, viewModel.linkResultState.value)
        assertEquals("Luis", viewModel.phoneState.value!!.admin!!.first_name)
        val request = ParseQuery.getQuery(WatchUser::class.java).whereEqualTo("user", parent).find().single()
        // The access request is a WatchUser row for the parent that stays inactive until the admin
        // acts on it.
        assertEquals(false, request.active)
    }

    @Test
    fun anImeiOfTheWrongLengthIsRefusedAndNothingIsLinked() {
        val viewModel = viewModel()

        // Five digits is the wrong length, so the IMEI is refused before any lookup or link.
        viewModel.submitImei("12345", "typed")
        idleUntil { viewModel.imeiResultState.value != null }

        assertEquals(ImeiStatus.INVALID_IMEI, viewModel.imeiResultState.value)
        assertNull(viewModel.linkResultState.value)
        assertEquals(0, ParseQuery.getQuery(WatchUser::class.java).count())
    }

    @Test
    fun theKidProfileIsSavedOnTheWatch() {
        val viewModel = viewModel()
        // Sets the wearer directly, so the test skips linking.
        viewModel.wearerState.value = watch("3333333333", parent)

        // saveKidDetails runs inside runBlocking, so the profile is already saved when the asserts
        // run.
        runBlocking { KidDetailsSaver(viewModel, linkedMapOf("firstName" to "Leo", "phone" to "+56911111111"), false).saveKidDetails() }

        assertEquals(ScreenState.KID_DETAILS_SUCCESS, viewModel.photoState.value)
        val saved = ParseQuery.getQuery(Wearer::class.java).whereEqualTo("deviceId", "3333333333").find().single()
        assertEquals("Leo", saved.firstName)
        assertEquals("+56911111111", saved.phone)
    }

    @Test
    fun theFirstContactIsSavedAndSentToTheWatch() {
        val viewModel = viewModel()
        val wearer = watch("4444444444", parent)
        // The contact is saved for an active link between the parent and the watch, which is
        // created here.
        WatchUser().apply { user = parent; watch = wearer; active = true; save() }
        viewModel.wearerState.value = wearer
        viewModel.nameInput.value = "Ana"
        viewModel.lastNameInput.value = "Diaz"
        // The spaces are expected to be removed, so "+56 9 2222 2222" is stored as "+56922222222".
        viewModel.phoneNumberInput.value = "+56 9 2222 2222"

        viewModel.updateWearerLiveData()
        idleUntil { viewModel.birthdayState.value != null }

        assertEquals(ContactSaveState.CONTACT_SAVED, viewModel.birthdayState.value)
        val contact = ParseQuery.getQuery(Contact::class.java).find().single()
        assertEquals("Ana Diaz", contact.name)
        assertEquals("+56922222222", contact.phone)
        // The wContacts command can arrive after the contact-saved state, so this waits for it
        // separately.
        idleUntil { ParseQuery.getQuery<ParseObject>("WatchCommand").whereEqualTo("command", "wContacts").count() == 1 }
        assertEquals(1, ParseQuery.getQuery<ParseObject>("WatchCommand").whereEqualTo("command", "wContacts").count())
    }
}
