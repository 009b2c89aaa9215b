/*
 * Inflates the child data layout and holds its root together with the toolbar, photo, name field
 * and next button found in it. The companion's inflate builds an instance. It looks each view up
 * once by id, so later code reads the fields instead of searching the view tree again.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputLayout
import com.obvivel.momo.R

/** View binding of the link-watch child data screen (linkwatch_fragment_child_data). */
class ChildDataBinding(
    @JvmField val root: View,
    @JvmField val toolbar: Toolbar,
    @JvmField val photoView: ShapeableImageView,
    @JvmField val nameLayout: TextInputLayout,
    @JvmField val nextButton: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ChildDataBinding {
            // With attachToParent set to false, the root is not added to parent. Parent only
            // supplies layout parameters, and the caller decides where the root goes.
            val root = inflater.inflate(R.layout.linkwatch_fragment_child_data, parent, false)
            return ChildDataBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.photo_view),
                root.findViewById(R.id.name_layout),
                root.findViewById(R.id.button_next),
            )
        }
    }
}
