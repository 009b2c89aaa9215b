package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads an image (URL, file or drawable id) into a view with Glide; errorDrawable shows when it fails.
 * The app-wide image loader (ImageLoadingHelper, the image viewer's loader) extends it.
 */
open class ImageLoader {
    companion object {
        @JvmStatic
        fun load(target: ImageView, source: Any?, errorDrawable: Int) {
            Glide.with(target).load(source).error(errorDrawable).into(target)
        }
    }
}
