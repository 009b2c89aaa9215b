/*
 * Base for a data-binding layout that exposes a title, an image, a progress bar and a floating
 * action button, plus the item it currently shows.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ViewHolderBase extends ViewDataBinding {
    public static final int NONE;
    public final TextView titleView;
    /**
     * Not set by the constructor; stays null until code assigns an item.
     */
    public AlertKey boundItem;
    public final FloatingActionButton fab;
    public final ProgressBar progressBar;
    public final ShapeableImageView imageView;

    static {
        NONE = 0;
    }

    public ViewHolderBase(View view
            , TextView titleText
            ,ShapeableImageView imageView
            , ProgressBar progressBar
            ,FloatingActionButton fab
    ) {
        // No binding component and 0 as the third argument are passed to ViewDataBinding.
        super(null,view,0);
        this.titleView=titleText;
        this.imageView=imageView;
        this.progressBar=progressBar;
        this.fab=fab;
    }
}
