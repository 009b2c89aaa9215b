/*
 * Runnable that shows a place's image area according to the current PlaceUpdate. It first hides
 * the failure view, then acts only when both image flags are true. A ready image is loaded by a
 * coroutine in the holder's scope. A loading or placeholder state gets a themed drawable, and an
 * error is handed to the holder. Any other update type ends in noBranchMatched.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.libraries.places.widget.model.Orientation;
import com.obvivel.momo.R;

public final class PlaceImageUpdater implements Runnable {
    public final PlaceDetailsViews holder;
    public final boolean loadImage;
    public final boolean imageEnabled;
    public final PlaceUpdate update;
    public final int imageSize;
    public final boolean setFocus;

    public PlaceImageUpdater(PlaceDetailsViews holder, boolean showImage, boolean loadImage, PlaceUpdate update, int imageSize, boolean setFocus) {
        this.holder = holder;
        // The showImage argument is stored in loadImage and the loadImage argument in
        // imageEnabled; run needs both to be true.
        this.loadImage = showImage;
        this.imageEnabled = loadImage;
        this.update = update;
        this.imageSize = imageSize;
        this.setFocus = setFocus;
    }

    @Override
    public final void run() {
        PlaceDetailsViews holder = this.holder;
        View rootView = holder.rootView;
        int themeResId = holder.themeResId;
        // 8 is View.GONE, so any earlier failure message is cleared even when no image is shown.
        rootView.findViewById(R.id.image_loading_failure).setVisibility(8);
        if (loadImage && imageEnabled) {
            ImageView view = (ImageView) rootView.findViewById(R.id.place_image);
            View container = rootView.findViewById(R.id.place_image_container);
            // 0 is View.VISIBLE; the image and its container are both made visible before the
            // update type is checked.
            view.setVisibility(0);
            container.setVisibility(0);
            PlaceUpdate update = this.update;
            boolean ready = update instanceof ImageReady;
            int imageSize = this.imageSize;
            if (ready) {
                // A ready image is loaded asynchronously in the holder's coroutine scope, with the
                // size and focus flag passed through.
                CoroutineLauncher.launch(holder.scope, null, null, new LoadPlaceImageTask(holder, setFocus, imageSize, update, view, null), 3);
                return;
            }
            if (update instanceof ImageLoading) {
                holder.setImageLoading(imageSize, false);
                // The placeholder drawables are resolved against the holder's theme resource, so
                // they follow the widget's theme rather than the activity's.
                view.setImageDrawable(rootView.getContext().getResources()
                        .getDrawable(R.drawable.place_details_image_loading_background,
                        new ContextThemeWrapper(rootView.getContext(), themeResId).getTheme()));
                return;
            }
            if (update instanceof ImagePlaceholder) {
                // The placeholder shape follows the holder's orientation: horizontal uses the
                // horizontal drawable, and every other orientation uses the vertical one.
                int drawable = holder.orientation == Orientation.HORIZONTAL ? R.drawable.place_details_placeholder_horizontal
                        : R.drawable.place_details_placeholder_vertical;
                view.setImageDrawable(rootView.getContext().getResources()
                        .getDrawable(drawable, new ContextThemeWrapper(rootView.getContext(), themeResId).getTheme()));
                return;
            }
            if (update instanceof ImageError) {
                holder.showImageError(view);
                return;
            }
            // Reached only by a PlaceUpdate that is none of the four handled types.
            WhenErrors.noBranchMatched();
        }
    }
}
