package unnamed;

import android.widget.ImageView;

/** Loads one image of the full-screen image viewer into its view. */
public interface ViewerImageLoader {
    void loadImage(ImageView imageView, Object image);
}
