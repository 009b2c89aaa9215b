/*
 * Runs two Robolectric tests against the in-memory Parse store. setUp clears the store before each
 * test, so saved objects never carry over between them. The first test saves three Wearers and
 * three WatchWearer links between them. It then checks that SwitchedFactory.queryWatchWearers
 * finds one watch's links whether that watch is watch1 or watch2. The second test signs a user up
 * and saves a Wearer in that user's charge. It checks that MultiTypeFactory(13).callFind answers
 * true for the known deviceId and false for an unknown one, and that exactly one WatchCommand is
 * stored.
 */
package unnamed

import com.obvivel.momo.models.Wearer
import com.obvivel.momo.myfriends.model.WatchWearer
import com.parse.LocalServer
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app cases kept in the shared merged classes after their library cases moved out. */
@RunWith(RobolectricTestRunner::class)
class SharedMergedClassesTest {

    @Before
    fun setUp() = LocalServer.reset()

    @Test
    fun theWearerStoreListsTheFriendshipsOfAWatchOnEitherSide() {
        val ana = Wearer().apply { save() }
        val bea = Wearer().apply { save() }
        val cai = Wearer().apply { save() }
        WatchWearer().apply { put("watch1", ana); put("watch2", bea); save() }
        WatchWearer().apply { put("watch1", cai); put("watch2", ana); save() }
        // ana is watch1 in the first link and watch2 in the second. The third link, bea to cai,
        // leaves ana out, so the expected count is 2.
        WatchWearer().apply { put("watch1", bea); put("watch2", cai); save() }

        val friendships = SwitchedFactory.queryWatchWearers(ana)

        assertEquals(2, friendships.size)
    }

    @Test
    fun findingTheWatchSendsTheCommandToTheUsersOwnWatchOnly() {
        ParseUser().apply { username = "ana"; email = "ana@example.com"; setPassword("secret") }.signUp()
        ParseUser.logIn("ana", "secret")
        Wearer().apply { put("deviceId", "861234"); put("userInCharge", ParseUser.getCurrentUser()); save() }
        val watchCommands = MultiTypeFactory(13)

        // runBlocking waits on the test thread for each callFind to finish before the assertions
        // read its result.
        val sent = runBlocking { watchCommands.callFind(mapOf("deviceId" to "861234")) }
        val unknown = runBlocking { watchCommands.callFind(mapOf("deviceId" to "000000")) }

        // The result comes back untyped, hence the casts to Boolean.
        assertTrue(sent as Boolean)
        assertFalse(unknown as Boolean)
        // Both calls ran, yet only one command is stored: the unknown deviceId adds none.
        val commands = ParseQuery.getQuery<ParseObject>("WatchCommand").find()
        assertEquals(listOf("wFind"), commands.map { it.getString("command") })
    }
}
