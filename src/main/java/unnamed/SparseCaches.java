/*
 * Groups five SparseArray maps with a fixed width and height, plus two mutable slots for an
 * adapter holder and a DRM callback.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseCaches {
    public AdapterHolder adapterHolder;
    public final SparseArray first;
    public final int height;
    public DrmCallback listener;
    public final SparseArray second;
    public final SparseArray third;
    public final int width;
    public final SparseArray fourth = new SparseArray();
    public final SparseArray fifth = new SparseArray();

    /**
     * The first argument is stored as the width and the second as the height. listener and
     * adapterHolder start as null.
     */
    public SparseCaches(int i, int i2) {
        this.width = i;
        this.height = i2;
        this.first = new SparseArray();
        this.second = new SparseArray();
        this.third = new SparseArray();
    }
}
