/*
 * Runs DispatcherHolder's IMEI check and link calls, in order, against one saved Wearer. The calls
 * are made first as the user who links the watch, then as a second user. Order matters:
 * ALREADY_LINKED and HAS_ADMIN are only expected after linkWatch has succeeded.
 */
package unnamed

import android.app.Application
import com.obvivel.momo.models.Wearer
import com.parse.LocalServer
import com.parse.ParseUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DispatcherHolderTest {

    @Before
    fun setUp() = LocalServer.reset()

    private fun signUp(name: String) = ParseUser().apply {
        username = name
        email = "$name@example.com"
        setPassword("secret")
        signUp()
    }

    @Test
    fun imeiOfANewWatchLinksItAndThenReadsAsLinked() = runBlocking {
        signUp("ana")
        // The watch's 10-digit deviceId, 5678901234, sits inside the 15-digit IMEI below at its
        // 5th to 14th digits.
        Wearer().apply { deviceId = "5678901234" }.save()
        val holder = DispatcherHolder()
        val imei = "123456789012345"

        assertEquals(ImeiStatus.SUCCESS, holder.checkImei(imei))
        assertEquals(LinkStatus.LINK_SUCCESS, holder.linkWatch(imei))
        assertEquals(ImeiStatus.ALREADY_LINKED, holder.checkImei(imei))
        // Also 15 digits, but no saved watch matches, so the result is NOT_FOUND.
        assertEquals(ImeiStatus.NOT_FOUND, holder.checkImei("111122223333444"))
        // Only five digits, which is reported as INVALID_IMEI.
        assertEquals(ImeiStatus.INVALID_IMEI, holder.checkImei("12345"))

        ParseUser.logOut()
        signUp("ben")
        // ben sees the watch ana already linked, so his link attempt becomes an authorization
        // request.
        assertEquals(ImeiStatus.HAS_ADMIN, holder.checkImei(imei))
        assertEquals(LinkStatus.AUTHORIZATION_REQUESTED, holder.linkWatch(imei))
    }
}
