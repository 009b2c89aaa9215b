package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvivel.momo.R;

/**
 * Data binding of chat_item_group_message_from_image. No code in the tree reads its views or sets a variable
 * on it (the chat list that shows it is not in the tree), so it binds its root only;
 * DataBinderMapperImpl builds it.
 */
public final class ChatItemGroupMessageFromImageBinding extends ViewDataBinding {
    public long mDirtyFlags;

    public ChatItemGroupMessageFromImageBinding(View root) {
        super(null, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(root, 1, null);
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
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
