/*
 * Connects the admin-data card layout to its AdminDataBinding base. The constructor maps the
 * form's six views by id and passes them up, and the dirty flag then only tracks whether the
 * single scheduled rebind has run. With no variables or observed fields, executeBindings just
 * clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.obvivel.momo.R;

/**
 * Binds linkwatch_cardview_admin_data. DataBinderMapperImpl builds it; no code in the tree sets a
 * variable on it, so it only finds the form's views.
 */
public final class LinkwatchCardviewAdminDataBinding extends AdminDataBinding {
    /**
     * The form's views take slots 1 to 6; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.first_name_layout, 1);
        sViewsWithIds.put(R.id.last_name_layout, 2);
        sViewsWithIds.put(R.id.country_code_picker, 3);
        sViewsWithIds.put(R.id.phone_layout, 4);
        sViewsWithIds.put(R.id.email_layout, 5);
        sViewsWithIds.put(R.id.error_banner, 6);
    }

    public LinkwatchCardviewAdminDataBinding(View root) {
        // Seven slots: the root at 0 and the six ids of sViewsWithIds. The casts in the next
        // constructor rely on that numbering.
        this(root, ViewDataBinding.mapBindings(root, 7, sViewsWithIds));
    }

    private LinkwatchCardviewAdminDataBinding(View root, Object[] bindings) {
        super(root, (TextInputLayout) bindings[1], (TextInputLayout) bindings[2], (CountryCodePicker) bindings[3],
                (TextInputLayout) bindings[4], (TextInputLayout) bindings[5], (View) bindings[6]);
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the data binding library find it again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings, after which hasPendingBindings reports false.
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
