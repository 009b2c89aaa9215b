/*
 * Builds a fullscreen black dialog in code. It holds a fit-centred ImageView that Glide fills from
 * the photo's URL, and a share button in the bottom end corner. Tapping the image dismisses the
 * dialog. The share button's listener is a ClickListener built with this dialog and 0.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.obvivel.momo.R
import com.obvivel.momo.chat.presentation.share.ChatPhotoShareRequest

/**
 * A chat photo full screen, with a share button (ClickListener case 0) that hands the photo to
 * [onShareRequest]. A tap on the photo closes it.
 */
class ChatPhotoViewer(context: Context, private val photo: ChatPhoto) :
    Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    @JvmField
    var onShareRequest: ((ChatPhotoShareRequest) -> Unit)? = null

    init {
        val root = FrameLayout(context)
        root.setBackgroundColor(Color.BLACK)
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.setOnClickListener { dismiss() }
        root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val share = Button(context)
        share.setText(R.string.share)
        share.setOnClickListener(ClickListener(this, 0))
        // The button is added after the image, so the FrameLayout draws it on top and it gets
        // first chance at taps in its area.
        root.addView(share, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        setContentView(root)
        // The image load starts at construction, before the dialog is shown.
        Glide.with(context).load(photo.imageUrl).into(image)
    }

    /**
     * This returns the photo passed to the constructor; this class never makes it null.
     */
    fun getCurrentPhoto(): ChatPhoto? = photo
}
