package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Receives a marker picture loaded by Glide and draws it into the marker icon; a failed load draws
 * the default picture.
 */
class IconTarget(private val renderer: MarkerIconRenderer) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        renderer.drawIcon(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        renderer.drawIcon(null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
