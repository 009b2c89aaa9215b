package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/** Makes a photo file small enough to store as a profile picture: at most 512 px a side, JPEG. */
class PhotoCompressor(private val context: Context) {

    /** The photo's JPEG bytes, or null when the file is not an image. */
    fun compress(path: String): ByteArray? {
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        val scale = minOf(1f, MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height))
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        } else {
            bitmap
        }
        return ByteArrayOutputStream().use { stream ->
            scaled.compress(Bitmap.CompressFormat.JPEG, 85, stream)
            stream.toByteArray()
        }
    }

    companion object {
        const val MAX_SIDE = 512
    }
}
