package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Data binding of item_watch_info_app (an app of the watch: an icon and three texts).
 * DataBinderMapperImpl finds its views and builds it; no code in the tree sets a variable on it.
 */
public final class ItemWatchInfoAppBinding extends ViewDataBinding {
    public final ShapeableImageView firstBoundView;
    public final TextView secondBoundView;
    public final TextView thirdBoundView;
    public final TextView fourthBoundView;
    public long mDirtyFlags;

    public ItemWatchInfoAppBinding(View root, ShapeableImageView firstBoundView, TextView thirdBoundView,
            TextView secondBoundView, TextView fourthBoundView) {
        super(null, root, 0);
        this.firstBoundView = firstBoundView;
        this.secondBoundView = secondBoundView;
        this.thirdBoundView = thirdBoundView;
        this.fourthBoundView = fourthBoundView;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
