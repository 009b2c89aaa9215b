/*
 * Loader that claims MediaStore URIs only on API 29 and later. For each URI it builds a
 * LoadRequest whose cache key is the URI, paired with a MediaStoreUriFetcher. The fetcher gets
 * both delegate loaders, the two size ints, the options and the requested data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class MediaStoreUriLoaderFactory implements DataLoader {
    public MediaStoreUriLoaderFactory(Context context, DataLoader uriLoader, DataLoader fileLoader, Class dataClass) {
        // The application context is kept instead of the passed one, so this long-lived loader
        // holds no reference to a shorter-lived context.
        this.context = context.getApplicationContext();
        this.uriLoader = uriLoader;
        this.fileLoader = fileLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Object uri) {
        // On older versions the check fails before the URI is inspected, so no MediaStore URI is
        // handled there.
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUris.isMediaStoreUri((Uri) uri);
    }

    @Override
    public final LoadRequest buildLoadData(Object uri, int i, int i2, LoadOptions options) {
        Uri uri2 = (Uri) uri;
        return new LoadRequest(new CacheKey(uri2), new MediaStoreUriFetcher(this.context, this.uriLoader, this.fileLoader, uri2, i, i2, options, this.dataClass));
    }

    public final DataLoader fileLoader;
    public final Context context;
    public final Class dataClass;
    public final DataLoader uriLoader;

}
