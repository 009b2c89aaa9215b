package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** A cache of rendered bitmaps by key, bounded by their size in kilobytes. */
public final class BitmapLruCache extends LruCache<String, Bitmap> {
    public BitmapLruCache(int maxSizeKb) {
        super(maxSizeKb);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount() / 1024;
    }
}
