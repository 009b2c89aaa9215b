/*
 * Data-binding base for a layout with a main and a secondary shapeable image, a title and
 * subtitle, a progress bar and a floating action button. Each view is exposed as a final field set
 * once by the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeableViewHolder extends ViewDataBinding {
    public static final int DEFAULT_TYPE = 0;
    /**
     * The only non-final field, and the constructor does not set it, so it stays null until
     * assigned.
     */
    public AlertKey binding;
    public final ShapeableImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final ShapeableImageView secondaryImage;
    public final ProgressBar progressBar;
    public final FloatingActionButton actionButton;

    public ShapeableViewHolder(View view, ShapeableImageView shapeableImageView, TextView textView, TextView textView2, ShapeableImageView shapeableImageView2, ProgressBar progressBar, FloatingActionButton floatingActionButton) {
        // Passes no binding component, the root view and zero observed local fields to
        // ViewDataBinding.
        super(null, view, 0);
        this.image = shapeableImageView;
        this.title = textView;
        this.subtitle = textView2;
        this.secondaryImage = shapeableImageView2;
        this.progressBar = progressBar;
        this.actionButton = floatingActionButton;
    }
}
