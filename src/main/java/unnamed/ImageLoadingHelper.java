/*
 * Loads an image from a string address into an ImageView with Glide, using the stored context. The
 * object passed in must be a String, or the cast throws ClassCastException. Both mode branches
 * make the same Glide call.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import com.bumptech.glide.Glide;

/**
 * mode selects the Glide call in loadImage.
 */
public final class ImageLoadingHelper extends ImageLoader implements ViewerImageLoader {
    public final int mode;
    public final Context context;

    public ImageLoadingHelper(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override // unnamed.ImageLoader
    public void loadImage(ImageView imageView, Object obj) {
        int i = this.mode;
        Context context = this.context;
        String str = (String) obj;
        switch (i) {
            case 0:
                Glide.with(context).load(str).into(imageView);
                return;
            default:
                Glide.with(context).load(str).into(imageView);
                return;
        }
    }
}
