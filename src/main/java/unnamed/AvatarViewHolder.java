/*
 * Data-binding holder for a layout with a title, a progress bar, an icon and two shapeable images.
 * It keeps the view references passed to its constructor, so callers reach each view directly
 * without looking it up.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarViewHolder extends ViewDataBinding {
    public final TextView titleView;
    public final ProgressBar progressBar;
    public final ImageView iconView;
    public final ShapeableImageView thumbView;
    public final ShapeableImageView photoView;
    public static final int DEFAULT_VIEW_TYPE = 0;

    /**
     * The constructor never sets this, so it stays null until a caller assigns it.
     */
    public AlertKey actionHelper;

    public AvatarViewHolder(View rootView, TextView titleView, ProgressBar progressBar, ImageView iconView,
                            ShapeableImageView thumbView, ShapeableImageView photoView) {
        // The base binding gets no binding component and a local field count of zero, so it tracks
        // no observable fields.
        super(null, rootView, 0);
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.thumbView = thumbView;
        this.photoView = photoView;
    }
}
