package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.R;
import com.obvivel.momo.nps.ExpandableHeightGridView;

/**
 * Binds nps_dialog_fragment. DataBinderMapperImpl finds its views, gives it its click callback
 * (mCallback) and builds it; no code in the tree sets a variable on it.
 */
public final class NpsDialogFragmentBinding extends NpsBinding implements BindingListener.Listener {
    /**
     * Views without binding expressions take slots 2 to 8; slot 0 is the root and 1 the comment.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public BindingListener mCallback;

    static {
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.score_grid, 5);
        sViewsWithIds.put(R.id.submit_button, 6);
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.close_button, 8);
    }

    public NpsDialogFragmentBinding(View root, ImageView closeButton, ExpandableHeightGridView scoreGrid,
            MaterialButton submitButton, EditText commentInput) {
        super(root, closeButton, scoreGrid, submitButton, commentInput);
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

    /** The layout's click expression has no variable behind it (none is ever set), so a click does nothing. */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
    }
}
