/*
 * Builds the Hilt view-model map from a SingletonComponentImpl and checks it against
 * ModuleHolder.VIEW_MODELS, where the index is the id. Null entries are left out of both the size
 * check and the loop.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.parse.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Hilt's view-model map: each listed class is built by the ServiceProvider id at its index. */
@RunWith(RobolectricTestRunner::class)
class ServiceProviderTest {

    @Before
    fun setUp() = LocalServer.reset()

    @Test
    fun everyIdBuildsTheViewModelListedAtItsIndex() {
        val component = SingletonComponentImpl(ApplicationProvider.getApplicationContext())
        val module = ModuleHolder(component, SavedStateHandle())
        val map = module.hiltViewModelMap
        // The map must hold exactly one entry per non-null class listed.
        assertEquals(ModuleHolder.VIEW_MODELS.count { it != null }, map.size)
        ModuleHolder.VIEW_MODELS.forEachIndexed { id, cls ->
            if (cls == null) return@forEachIndexed // id 44: another version's view model, not built
            // get() on the map's provider builds the view model, and isInstance confirms it is the
            // class listed at that id.
            val viewModel = map[cls]!!.get()
            assertTrue("id $id builds ${viewModel.javaClass.simpleName}, not ${cls.simpleName}", cls.isInstance(viewModel))
        }
    }
}
