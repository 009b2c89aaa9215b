/*
 * Abstract view holder that keeps the title, image, progress bar and badge views its subclasses
 * pass in, plus a mutable state field. It passes null, the item view and 0 to the vi5 constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemViewHolder extends vi5 {
    /**
     * TYPE is zero, the same value given to the superclass constructor.
     */
    public static final int TYPE = 0;
    public final TextView titleView;
    public final ImageView badgeView;
    public AlertKey state;
    public final ShapeableImageView imageView;
    public final ProgressBar progressBar;

    public ItemViewHolder(View itemView, TextView titleView, ShapeableImageView imageView,
                          ProgressBar progressBar, ImageView badgeView) {
        super(null, itemView, 0);
        this.titleView = titleView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.badgeView = badgeView;
    }
}
