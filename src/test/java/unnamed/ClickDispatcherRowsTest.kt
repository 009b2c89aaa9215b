/*
 * Builds a row holder or a list adapter with a lambda that records what it gets, then calls
 * ClickDispatcher.onClick(null) directly. The test checks that the very object tied to the row
 * reaches that lambda. The view passed is null, so the item must come from the dispatcher's
 * constructor arguments.
 */
package unnamed

import android.app.Application
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Taps on list rows handled by ClickDispatcher reach the callback of their list. */
@RunWith(RobolectricTestRunner::class)
class ClickDispatcherRowsTest {

    @Test
    fun tappingAGroupMemberRowHandsTheMemberToTheListener() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Only an id, a name, a role, a status and a phone are set; the other fields are null or
        // false.
        val member = GroupMember("m1", "Ana", null, false, null, "member", "active", false, "600111222", null, null)
        var tapped: Any? = null
        // A binding around a bare ConstraintLayout with null child views, so no layout is
        // inflated.
        val binding = ActivitySettingsButtonBinding(ConstraintLayout(context), null, null, null, null)
        val holder = MemberViewHolder(binding, "600999888") { tapped = it; Unit }

        // For this kind the member comes first and its holder second. The operator test below
        // passes the adapter first and the operator second.
        ClickDispatcher(17, member, holder).onClick(null)

        // assertSame, so the listener must get the same instance, not an equal one.
        assertSame(member, tapped)
    }

    @Test
    fun tappingAnOperatorCardHandsTheOperatorToTheScreen() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val operator = MobileNetworkOperator()
        var chosen: MobileNetworkOperator? = null
        val adapter = OwnerListAdapter(context, listOf(operator)) { it: Any? -> chosen = it as MobileNetworkOperator; Unit }

        ClickDispatcher(24, adapter, operator).onClick(null)

        assertSame(operator, chosen)
    }
}
