package unnamed;

// Library-internal cases moved out of ImageLoadingHelper (createOpenHelper, androidx.sqlite's open-helper factory for databases in the no-backup directory; the class's other mode, 1, is created only by LottieFetchCallable, Group B): no app code creates them; left out of the build, see README
import android.content.Context;

public final class ImageLoadingHelperLibraryCases implements OpenHelperFactory {
    public final Context context;

    public ImageLoadingHelperLibraryCases(Context context) {
        this.context = context;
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
