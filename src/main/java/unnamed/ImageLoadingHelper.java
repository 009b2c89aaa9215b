package unnamed;

import android.content.Context;
import android.widget.ImageView;
import com.bumptech.glide.Glide;

/**
 * mode selects the Glide call in loadImage; createOpenHelper ignores it.
 */
public final class ImageLoadingHelper implements ImageLoader, OpenHelperFactory {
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
        // obj must be a String; any other non-null type throws ClassCastException.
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

    @Override // unnamed.OpenHelperFactory
    public OpenHelper createOpenHelper(OpenHelperConfiguration configuration) {
        String str = (String) configuration.name;
        LayerPaint layerPaint = (LayerPaint) configuration.callback;
        // A null or empty name is logged and yields null instead of a helper.
        if (str == null || str.length() == 0) {
            Logger3.e("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        }
        return new DatabaseOpenHelper(this.context, str, layerPaint, true, true);
    }
}
