/*
 * Hosts the real reminders navigation graph in a test activity whose activity-level view model is
 * the one built in setUp. It then edits a stored reminder through EditReminderDetailsFragment. The
 * static hostViewModel hands that instance to the activity's factory, so setUp must run before the
 * activity is built. A blank title must leave the stored reminder unchanged and show a dialog. A
 * real title must save the change, keep the time and return to the list.
 */
package unnamed

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.obvivel.momo.R
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.reminders.model.RemindersRepository
import com.obvivel.momo.reminders.ui.EditReminderDetailsFragment
import com.parse.LocalServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RemindersViewModelTest {

    private lateinit var wearer: Wearer
    private lateinit var viewModel: RemindersViewModel

    /** Hosts a reminder screen with the view model under test as its activity view model. */
    class HostActivity : AppCompatActivity() {
        /**
         * Any view model the activity asks for is hostViewModel cast to the requested class, so
         * the factory is only correct for RemindersViewModel requests.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = hostViewModel as T
            }

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is applied before super.onCreate so the screens inflate with the app's
            // theme.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            // The container gets the id that the NavHostFragment is added to.
            setContentView(FrameLayout(this).apply { id = R.id.nav_host_fragment })
            val navHost = NavHostFragment.create(R.navigation.nav_reminders)
            // commitNow and the primary-navigation flag make the host reachable through
            // primaryNavigationFragment as soon as setup() returns.
            supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, navHost)
                .setPrimaryNavigationFragment(navHost).commitNow()
        }
    }

    @Before
    fun setUp() {
        LocalServer.reset()
        wearer = Wearer().apply { save() }
        // IO scope and dispatcher put saves off the main thread, so the test polls with waitFor.
        viewModel = RemindersViewModel(CoroutineScope(Dispatchers.IO), Dispatchers.IO, RemindersRepository())
        viewModel.wearer = wearer
        // Assigned before any activity is built, because the activity's factory reads it.
        hostViewModel = viewModel
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * A new repository reads what is stored, not what the view model holds.
     */
    private fun storedReminders() = RemindersRepository().getReminders(wearer)

    @Test
    fun anEditedReminderIsSavedOnlyWithATitle() {
        // Stored with time 17:00, a seven-entry day list with the first five set, and an emoji.
        val reminder = RemindersRepository().createReminder(wearer, "Homework", "17:00", listOf(1, 1, 1, 1, 1, 0, 0), "📚")
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Opening a reminder from the list (as its row does) fills the form with it.
        viewModel.onReminderLoaded(reminder)
        // The fragment is reached through the graph's action, the same route the list screen uses.
        navHost.navController.navigate(R.id.action_remindersListFragment_to_editReminderDetailsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as EditReminderDetailsFragment
        // The form is filled asynchronously, so the test waits until the title shows Homework.
        waitFor { fragment.binding.titleReminder.text.toString() == "Homework" }

        // Without a title nothing is saved: a dialog asks for the missing information.
        fragment.binding.titleReminder.setText("  ")
        fragment.binding.buttonAccept.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The screen's dialog is an androidx AlertDialog, which ShadowAlertDialog does not track.
        assertNotNull(ShadowDialog.getLatestDialog())
        // The stored name is still Homework, so the blank title saved nothing.
        assertEquals("Homework", storedReminders().single().name)

        fragment.binding.titleReminder.setText("Read a book")
        fragment.binding.buttonAccept.performClick()
        // Returning to the list is taken as the end of the save before the stored reminder is
        // read.
        waitFor { navHost.navController.currentDestination?.id == R.id.remindersListFragment }
        assertEquals("Read a book", storedReminders().single().name)
        // The time was not edited and must be kept as 17:00.
        assertEquals("17:00", storedReminders().single().from)
    }

    companion object {
        /**
         * Static so the activity, which Robolectric builds without arguments, can reach the
         * instance made in setUp.
         */
        lateinit var hostViewModel: RemindersViewModel
    }
}
