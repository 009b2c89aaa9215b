/*
 * Tests how WearerListViewModel loads and deletes a watch's friendships in the in-memory Parse
 * store. The watch own gets one friendship approved on both sides and one whose other side has not
 * approved. The store also holds a link between two unrelated Wearers. After load, saveStatus
 * carries the unapproved link and updateStatus the approved one. deleteWearer then removes the
 * approved link from updateStatus and from the store. Loading and deleting run on Dispatchers.IO,
 * so idleUntil runs the main looper until the expected status arrives or five seconds pass.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.myfriends.model.WatchWearer
import com.parse.LocalServer
import com.parse.ParseQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class WearerListViewModelTest {

    @Before
    fun setUp() {
        LocalServer.reset()
    }

    @After
    fun tearDown() {
        // Deletes each FirebaseApp registered in the application context, so the next test starts
        // without one.
        FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).forEach { it.delete() }
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun friendship(own: Wearer, other: Wearer, approved: Boolean) = WatchWearer().apply {
        put("watch1", own)
        put("watch2", other)
        // watch1's side is always approved here, so only approved decides whether the link is a
        // friendship or a pending request.
        isWatch1Approved = true
        isWatch2Approved = approved
        save()
    }

    @Test
    fun theFriendsOfAWatchAreListedAndOneIsDeleted() {
        val own = Wearer().apply { firstName = "Ana"; save() }
        val friend = friendship(own, Wearer().apply { firstName = "Ben"; save() }, true)
        val request = friendship(own, Wearer().apply { firstName = "Carl"; save() }, false)
        // This link involves neither own nor its friends, and the load must not list it.
        friendship(Wearer().apply { save() }, Wearer().apply { save() }, true)
        // The scope and the dispatcher are both Dispatchers.IO, so the work runs off the test
        // thread.
        val viewModel = WearerListViewModel(CoroutineScope(Dispatchers.IO), Dispatchers.IO, SwitchedFactory(13))

        viewModel.currentWearer = own
        viewModel.load()
        // Waits for LOAD_SUCCESS on loadStatus before reading saveStatus and updateStatus.
        idleUntil { viewModel.loadStatus.value?.status == OperationState.LOAD_SUCCESS }
        // Ben's approved link is expected in updateStatus and Carl's unapproved one in saveStatus.
        assertEquals(listOf(request.objectId), (viewModel.saveStatus.value!!.data as List<*>).map { (it as WatchWearer).objectId })
        assertEquals(listOf(friend.objectId), (viewModel.updateStatus.value!!.data as List<*>).map { (it as WatchWearer).objectId })

        // As the list's row does: the friendship shown in the list is the one deleted.
        val listed = (viewModel.updateStatus.value!!.data as List<*>).single() as WatchWearer
        // updateStatus is passed as the status to update, so the deletion's result shows up there.
        viewModel.deleteWearer(listed, viewModel.updateStatus, ConfirmListener(null, listed, 1))
        idleUntil { viewModel.updateStatus.value?.status == OperationState.DELETING_SUCCESS }
        assertTrue((viewModel.updateStatus.value!!.data as List<*>).isEmpty())
        // Querying by watch1 = own shows that the store kept only the request.
        assertEquals(listOf(request.objectId), ParseQuery.getQuery(WatchWearer::class.java).whereEqualTo("watch1", own).find().map { it.objectId })
    }
}
