/*
 * Runs two shared helpers the way their callers do. The first clears a fragment back stack that
 * holds three entries. The second has the groups flow's LiveQuery update callback forward an
 * updated group into a channel.
 */
package unnamed

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.obvivel.momo.R
import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.parse.ParseQuery
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** App cases of the shared Java merged classes, as their callers use them. */
@RunWith(RobolectricTestRunner::class)
class SharedJavaMergedClassesTest {

    @Test
    fun clearingTheBackStackLeavesOnlyTheCurrentScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        val fragments = activity.supportFragmentManager
        // Each transaction is executed before the next one is added, so the count reaches exactly
        // three.
        repeat(3) {
            fragments.beginTransaction().add(Fragment(), "step$it").addToBackStack("step$it").commit()
            fragments.executePendingTransactions()
        }
        assertEquals(3, fragments.backStackEntryCount)

        // The pops are run by executePendingTransactions before the count is read.
        FragmentManagerUtils.clearBackStack(fragments)
        fragments.executePendingTransactions()

        assertEquals(0, fragments.backStackEntryCount)
    }

    @Test
    fun aGroupUpdatedOnTheServerReachesTheGroupsFlow() = runBlocking {
        val group = ChatGroup()

        // The LiveQuery update callback of the groups flow (ActionDispatcher kind 19) sends the group on.
        val updates = produce<Any?> {
            // onEvent is called directly with a ChatGroup query and the group, as a LiveQuery
            // update would call it.
            ActionDispatcher(19, null, this).onEvent(ParseQuery.getQuery(ChatGroup::class.java), group)
        }

        // assertSame, so the very group object must come through the channel.
        assertSame(group, updates.receive())
    }
}
