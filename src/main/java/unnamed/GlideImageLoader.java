/*
 * Binds an image view by loading an image URL through Glide, using the context of the view given
 * at construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class GlideImageLoader implements ImageBinder {

    public final View accessor;

    public GlideImageLoader(View view) {
        this.accessor = view;
    }

    @Override
    public final void bind(ImageView imageView, Object value) {
        // The value must be a String; any other type throws ClassCastException.
        String url = (String) value;
        Logger2 logger = LoggerHolder.LOGGER;
        Logger2.logWarning(new Object[0]);
        com.bumptech.glide.Glide
                .with(this.accessor.getContext())
                .load(url)
                .into(imageView);
    }
}
