/*
 * Tests SubscriptionHelper.createSubscriptionInfo against the in-memory Parse store while a
 * signed-up user is current. A valid form map is saved as a SubscriptionsUserInfo tied to that
 * user and country. Calling again for the same country returns that same object instead of storing
 * a second one. A form whose email fails validation throws IllegalArgumentException and leaves the
 * store empty.
 */
package unnamed

import android.app.Application
import com.obvivel.momo.sim.model.SubscriptionsUserInfo
import com.parse.LocalServer
import com.parse.ParseQuery
import com.parse.ParseUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The subscriber form's save (SubscriptionHelper.createSubscriptionInfo), as the form's continue button calls it. */
@RunWith(RobolectricTestRunner::class)
class SimSubscriberFormTest {

    @Before
    fun setUp() {
        LocalServer.reset()
        ParseUser.logOut()
        ParseUser().apply { username = "ana@example.com"; email = "ana@example.com"; setPassword("Secret123") }.signUp()
    }

    /**
     * Only email varies between the tests; every other field holds a fixed valid value.
     */
    private fun fields(email: String) = linkedMapOf<String, Any?>(
        "name" to "Ana", "lastname" to "Díaz", "birthday" to "1990-01-02", "personalId" to "12345678-5",
        "email" to email, "phone" to "+34600000000", "address" to "Calle Mayor 1", "city" to "Madrid",
        "state" to "Madrid", "postalCode" to "28013", "country" to "ES",
    )

    private fun savedInfos() = ParseQuery.getQuery(SubscriptionsUserInfo::class.java).find()

    @Test
    fun subscriberDetailsAreSavedForTheUser() {
        // The result is nullable, hence the safe calls on objectId below.
        val info = runBlocking { SubscriptionHelper(12).createSubscriptionInfo(fields("ana@example.com"), "ES") }

        // single() fails unless exactly one info is stored.
        val saved = savedInfos().single()
        assertEquals(info?.objectId, saved.objectId)
        assertEquals(ParseUser.getCurrentUser().objectId, saved.getUser().objectId)
        assertEquals("Díaz", saved.getLastname())
        assertEquals("ES", saved.getCountry())
        // A second save for the same country finds the first one.
        assertEquals(info?.objectId, runBlocking { SubscriptionHelper(12).createSubscriptionInfo(fields("ana@example.com"), "ES") }?.objectId)
        // Still one stored after the second call, so the repeat call reused the first object.
        assertEquals(1, savedInfos().size)
    }

    @Test
    fun invalidEmailIsRefusedAndNothingSaved() {
        // runBlocking rethrows the exception from the suspending call, so assertThrows sees it
        // directly.
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { SubscriptionHelper(12).createSubscriptionInfo(fields("not-an-email"), "ES") }
        }
        // The refused form must leave nothing saved.
        assertEquals(0, savedInfos().size)
    }
}
