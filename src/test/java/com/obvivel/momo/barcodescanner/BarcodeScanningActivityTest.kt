/*
 * Feeds the barcode scanner activity bitmaps directly through its detect method instead of camera
 * frames. One bitmap is drawn from a CODE_128 code and the other is blank. NATIVE graphics mode
 * makes Bitmap store real pixels, so the values written with setPixel can be decoded. A found code
 * must finish the activity with RESULT_OK and the text in the "barcode" extra. A blank frame must
 * make detect return false and leave the activity open.
 */
package com.obvivel.momo.barcodescanner

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The scanner returns the ICCID it reads as the "barcode" extra; a frame without a code returns nothing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BarcodeScanningActivityTest {

    /**
     * Renders ZXing's BitMatrix cell by cell into an ARGB bitmap, black where the matrix is set
     * and white elsewhere, sized from the matrix itself rather than the requested 600 by 120.
     */
    private fun barcode(text: String): Bitmap {
        val matrix = MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, 600, 120)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
        return bitmap
    }

    /**
     * Starts the scanner with the "originIntent" extra set to "SIM", the origin used by both
     * tests.
     */
    private fun scanner() = Robolectric.buildActivity(
        BarcodeScanningActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), BarcodeScanningActivity::class.java).putExtra("originIntent", "SIM")
    ).setup().get()

    @Test
    fun scannedIccidIsReturned() {
        val activity = scanner()
        assertTrue(activity.detect(barcode("8934071234567890123")))
        // Idling runs anything that detect posted to the main looper before the result code and
        // result intent are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("8934071234567890123", shadowOf(activity).resultIntent.getStringExtra("barcode"))
    }

    @Test
    fun frameWithoutCodeReturnsNothing() {
        val activity = scanner()
        val blank = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        assertFalse(activity.detect(blank))
        assertFalse(activity.isFinishing)
    }
}
