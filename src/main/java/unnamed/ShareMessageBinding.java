/*
 * Data-binding holder for a share-message row. The constructor maps six view slots, clears their
 * tags, stores itself under R.id.dataBinding and requests a first bind. executeBindings atomically
 * takes and clears dirtyFlags. If bit 1 or 2 is set, it binds boundItem's timestamp to the title,
 * its image URL to the image view, and shows the progress bar only while that URL is null.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;

public final class ShareMessageBinding extends ViewHolderBase {
    /**
     * Maps two view ids to slots 4 and 5 of the six-slot bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.messageBox, 4);
        sparseIntArray.put(R.id.shareButton, 5);
    }

    public ShareMessageBinding(View bindingComponent) {
        this(bindingComponent, ViewDataBinding.mapBindings(bindingComponent, 6, sViewsWithIds));
    }

    private ShareMessageBinding(View bindingComponent, Object[] bindings) {
        super(bindingComponent, (TextView) bindings[3], (ShapeableImageView) bindings[1], (ProgressBar) bindings[2], (FloatingActionButton) bindings[5]);
        // dirtyFlags is narrowed to bit 2 under the lock just before requestRebind, so the first
        // bind passes the mask 3 check.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.progressBar.setTag(null);
        bindingComponent.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int visibility;
        long timestamp;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AlertKey alertKey = this.boundItem;
        String imageUrl = null;
        // Mask 3 covers bits 1 and 2. If neither is set, nothing below is applied.
        if ((dirty & 3) != 0) {
            if (alertKey != null) {
                imageUrl = alertKey.imageUrl;
                timestamp = alertKey.timestamp;
            } else {
                // With no item bound, the title gets timestamp 0, the image gets a null URL, and
                // the progress bar stays visible.
                timestamp = 0;
            }
            boolean isNull = imageUrl == null;
            if ((dirty & 3) != 0) {
                dirty = isNull ? dirty | 8 : dirty | 4;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, a null imageUrl leaves the
            // progress bar visible.
            visibility = isNull ? 0 : 8;
        } else {
            visibility = 0;
            timestamp = 0;
        }
        if ((dirty & 3) != 0) {
            BindingAdapters.setTimestamp(this.titleView, timestamp);
            BindingAdapters.setImageUrl(this.imageView, imageUrl);
            this.progressBar.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending while any dirty bit remains set.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // Always returns false, so no field change ever marks this binding dirty.
        return false;
    }
}
