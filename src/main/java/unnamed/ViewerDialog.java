package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The full-screen image viewer: the first image of the config on black, closed by a tap or by
 * back.
 */
public final class ViewerDialog extends Dialog {
    public ViewerDialog(Context context, ViewerConfig config) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(view -> dismiss());
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!config.images.isEmpty()) {
            ((ViewerImageLoader) config.imageLoader).loadImage(imageView, config.images.get(0));
        }
    }
}
