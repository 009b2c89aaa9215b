/*
 * Checks the suspend wrappers over the Parse SDK against the local store: sign-up, log-in, saves
 * and queries. onMainLooper starts a suspend block and keeps running the main looper until it
 * completes, since the SDK delivers results there; parseError uses it to pull out the
 * ParseException a failing call throws.
 */
package com.parse.coroutines

import android.app.Application
import android.os.Looper
import com.parse.LocalServer
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ParseCoroutinesTest {

    @Before
    fun setUp() = LocalServer.reset()

    /** Runs the block while the main looper delivers the SDK's callbacks, as on a device. */
    private fun <T> onMainLooper(block: suspend () -> T): T {
        // With the Unconfined dispatcher the block starts on the calling thread and runs until its
        // first suspension.
        val result = CoroutineScope(Dispatchers.Unconfined).async { block() }
        // Runs the main looper every 5 ms until the deferred completes; the loop has no deadline.
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // await returns the result or throws the block's exception, which is how failures reach
        // parseError.
        return runBlocking { result.await() }
    }

    /**
     * If the block succeeds, or throws something other than a ParseException, the cast itself
     * throws and the test fails.
     */
    private fun parseError(block: suspend () -> Any): ParseException =
        runCatching { onMainLooper(block) }.exceptionOrNull() as ParseException

    @Test
    fun signedUpUserLogsInOnlyWithItsPassword() {
        val user = ParseUser().apply {
            username = "ana"
            email = "ana@example.com"
            setPassword("secret")
        }
        onMainLooper { user.suspendSignUp() }
        // Logging out first means the current user checked below can only come from the log-in.
        ParseUser.logOut()

        val loggedIn = onMainLooper { parseLogIn("ana", "secret") }
        assertEquals(user.objectId, loggedIn.objectId)
        assertEquals("ana@example.com", loggedIn.email)
        assertSame(loggedIn, ParseUser.getCurrentUser())

        // A wrong password is expected to fail with OBJECT_NOT_FOUND.
        assertEquals(ParseException.OBJECT_NOT_FOUND, parseError { parseLogIn("ana", "wrong") }.code)
        val twin = ParseUser().apply {
            username = "ana"
            setPassword("other")
        }
        // A second sign-up with the same username is expected to fail with USERNAME_TAKEN.
        assertEquals(ParseException.USERNAME_TAKEN, parseError { twin.suspendSignUp() }.code)
    }

    @Test
    fun savedObjectsAreWhatQueriesFind() = runBlocking {
        val bea = ParseObject("Contact").apply {
            put("name", "Bea")
            put("age", 9)
        }
        bea.suspendSave()
        ParseObject("Contact").apply {
            put("name", "Carl")
            put("age", 12)
        }.suspendSave()

        // With ages 9 and 12, only the second contact passes the greater-than-10 filter.
        val older = ParseQuery.getQuery<ParseObject>("Contact").whereGreaterThan("age", 10).suspendFind()
        assertEquals(listOf("Carl"), older.map { it.getString("name") })
        assertEquals(bea.objectId, ParseQuery.getQuery<ParseObject>("Contact").whereEqualTo("name", "Bea").first().objectId)
    }
}
