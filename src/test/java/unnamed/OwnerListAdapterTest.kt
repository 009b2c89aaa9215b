package unnamed

import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The new-owner user list: a row is item_user bound through ItemUserBinding. */
@RunWith(RobolectricTestRunner::class)
class OwnerListAdapterTest {

    @Test
    fun userRowBindsItemUser() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val adapter = OwnerListAdapter(arrayListOf<Any>(), null, "device-1")
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as UserViewHolder
        assertNotNull(holder.binding.userName)
        assertEquals(holder.itemView, holder.binding.rootView)
        assertEquals(0, adapter.itemCount)
    }
}
