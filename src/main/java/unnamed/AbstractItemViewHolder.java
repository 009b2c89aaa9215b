/*
 * Data-binding base for a list row with one shaped image and three text views, plus a mutable
 * field holding the AlertKey the row shows.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AbstractItemViewHolder extends ViewDataBinding {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public final ShapeableImageView imageView;
    public final TextView tertiaryText;
    public final TextView secondaryText;
    public final TextView primaryText;
    public AlertKey item;

    public AbstractItemViewHolder(
            View v,
            ShapeableImageView imageView,
            TextView primaryText,
            TextView secondaryText,
            TextView tertiaryText) {
        // No binding component is passed, and 0 tells ViewDataBinding that no observable local
        // fields are tracked, so changes to the item do not rebind by themselves.
        super(null, v, 0);
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
