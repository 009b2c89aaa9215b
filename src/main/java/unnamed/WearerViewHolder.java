/*
 * Serves as a data-binding base class that keeps six child views in final fields: three
 * ShapeableImageViews, two TextViews and a ProgressBar. The constructor passes a null binding
 * component, the root view and 0 to ViewDataBinding. item holds the AlertKey currently bound and
 * is the one mutable field.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class WearerViewHolder extends ViewDataBinding {
    public final ShapeableImageView avatarImage;
    public final ShapeableImageView actionImage;
    public AlertKey item;
    public final TextView detailText;
    public final TextView nameText;
    public final ProgressBar progressBar;
    public final ShapeableImageView statusImage;
    public static final int NO_FLAGS;

    public WearerViewHolder(View view, ShapeableImageView avatarImage, TextView nameText, TextView detailText, ProgressBar progressBar, ShapeableImageView statusImage, ShapeableImageView actionImage) {
        super(null, view, 0);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.detailText = detailText;
        this.progressBar = progressBar;
        this.statusImage = statusImage;
        this.actionImage = actionImage;
    }

    static {
        NO_FLAGS = 0;
    }
}
