package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Puts an image (its URL) into a view. */
interface ImageBinder {
    fun bind(imageView: ImageView, value: Any?)

    companion object {
        /** Loads the URL into the view with Glide; the placeholder shows while loading, on failure and for no URL. */
        @JvmStatic
        fun bind(imageView: ImageView, url: String?, placeholder: Int) {
            Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).fallback(placeholder).into(imageView)
        }
    }
}
