/*
 * Calls each ResultContracts kind directly through createIntent and parseResult, without launching
 * any activity. The outgoing side checks the intent's action and extras. The incoming side checks
 * how a result code and data intent become a value.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's activity-result contracts: gallery (0), permission (3), camera (6) and crop (8). */
@RunWith(RobolectricTestRunner::class)
class ResultContractsTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun galleryAndCameraIntents() {
        // Kind 0 builds a content-picking intent for the given MIME type.
        assertEquals(Intent.ACTION_GET_CONTENT, ResultContracts(0).createIntent(context, "image/*").action)
        val uri = Uri.parse("content://momo/photo.jpg")
        // The camera intent carries the target Uri under "output", the key MediaStore uses for
        // EXTRA_OUTPUT.
        val camera = ResultContracts(6).createIntent(context, uri)
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.action)
        assertEquals(uri, camera.getParcelableExtra<Uri>("output"))
        // RESULT_OK with no data still counts as success, since the photo goes to the Uri given up
        // front.
        assertEquals(true, ResultContracts(6).parseResult(Activity.RESULT_OK, null))
    }

    @Test
    fun permissionResult() {
        // The requested permission is put into an array under the androidx permissions extra.
        val request = ResultContracts(3).createIntent(context, "android.permission.CAMERA")
        assertEquals(listOf("android.permission.CAMERA"),
            request.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")!!.toList())
        // 0 is PackageManager.PERMISSION_GRANTED.
        val granted = Intent().putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", intArrayOf(0))
        assertEquals(true, ResultContracts(3).parseResult(Activity.RESULT_OK, granted))
        // A cancelled result gives false even when a granted array is present.
        assertEquals(false, ResultContracts(3).parseResult(Activity.RESULT_CANCELED, granted))
    }

    @Test
    fun cropResultGivesThePath() {
        // The crop result carries the path as a string under imageUri.
        val result = Intent().putExtra("imageUri", "/data/crop.jpg")
        assertEquals("/data/crop.jpg", ResultContracts(8).parseResult(Activity.RESULT_OK, result))
        // Cancelled gives null, even with the path present.
        assertNull(ResultContracts(8).parseResult(Activity.RESULT_CANCELED, result))
    }
}
