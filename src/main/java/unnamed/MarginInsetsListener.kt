/*
 * Sets a view's margins from window insets, in one of three modes chosen at construction: mode 1
 * sets only the start margin, mode 2 sets only the end margin, and any other mode sets the top
 * margin and both side margins. Start and end are matched to the layout direction, so in RTL the
 * start margin takes the right inset. The extra margin is added only to the side margins. The
 * insets are returned unchanged, so other listeners and children still receive them.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.libraries.places.widget.internal.placedetails.photoviewer.PlacesLightboxActivity

class MarginInsetsListener private constructor(
    private val mode: Int,
    private val margin: Float
 ) : OnApplyWindowInsetsListener {

    constructor(
        activity: PlacesLightboxActivity,
        margin: Float,
        mode: Int,
    ) : this(
        margin = margin,
        mode = mode,
    )

    /**
     * Mode 0 uses the else branch: the top and side margins follow the insets exactly, with
     * nothing added.
     */
    constructor() : this(
        margin = 0f,
        mode = 0,
    )

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat? {
        return when (mode) {
            1 -> {
                val insets = windowInsets.getInsets(519)
                // The cast throws ClassCastException unless the view's parent gives it
                // MarginLayoutParams, and assigning layoutParams back makes the view lay out
                // again.
                v.layoutParams = (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // margin.toInt() truncates; for example, an LTR view with a left inset of 24
                    // and a margin of 8.7 gets marginStart 32.
                    marginStart = (if (v.layoutDirection == View.LAYOUT_DIRECTION_RTL) insets.right else insets.left) + margin.toInt()
                }
                windowInsets
            }
            2 -> {
                val insets = windowInsets.getInsets(519)
                v.layoutParams = (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginEnd = (if (v.layoutDirection == View.LAYOUT_DIRECTION_RTL) insets.left else insets.right) + margin.toInt()
                }
                windowInsets
            }
            else -> {
                val insets = windowInsets.getInsets(519)
                v.layoutParams = (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // The top margin takes the inset alone; the extra margin is not added here.
                    topMargin = insets.top
                    marginStart = (if (v.layoutDirection == View.LAYOUT_DIRECTION_RTL) insets.right else insets.left) + margin.toInt()
                    marginEnd = (if (v.layoutDirection == View.LAYOUT_DIRECTION_RTL) insets.left else insets.right) + margin.toInt()
                }
                windowInsets
            }
        }
    }
}
