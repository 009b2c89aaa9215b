/*
 * Binds the terms-of-service layout to a TermsViewModel in one direction: the view model's
 * termsAccepted LiveData sets the check box. setViewModel and invalidateAll set dirty bits and
 * request a rebind, and onFieldChange sets bit 1 when termsAccepted changes. executeBindings takes
 * and clears the bits under the lock, re-registers the observer on the current termsAccepted, and
 * updates the box only when its state differs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.R;

/**
 * Data binding of fragment_module_terms_of_service. The check box shows the view model's
 * termsAccepted; clicks on it are handled by the fragment.
 */
public final class FragmentModuleTermsOfServiceBinding extends ViewDataBinding {
    /**
     * Views found by id take slots 2 to 6; slot 0 is the root and slot 1 the tagged check box.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.json_animation_login_tos, 2);
        sViewsWithIds.put(R.id.tos_text, 3);
        sViewsWithIds.put(R.id.read_tos_button, 4);
        sViewsWithIds.put(R.id.register_button, 5);
        sViewsWithIds.put(R.id.continue_button, 6);
    }

    public final CheckBox acceptCheckBox;
    public final MaterialButton continueButton;
    public final LottieAnimationView jsonAnimationLoginTos;
    public final MaterialButton readTosButton;
    public final MaterialButton registerButton;
    public final TextView tosText;
    public TermsViewModel mViewModel;
    public long mDirtyFlags;

    public FragmentModuleTermsOfServiceBinding(View root) {
        // 1 observed field: slot 0 termsAccepted.
        super(null, root, 1);
        // Seven slots cover 0 to 6: the root, the tagged check box and the five views found by id.
        Object[] views = ViewDataBinding.mapBindings(root, 7, sViewsWithIds);
        this.acceptCheckBox = (CheckBox) views[1];
        this.jsonAnimationLoginTos = (LottieAnimationView) views[2];
        this.tosText = (TextView) views[3];
        this.readTosButton = (MaterialButton) views[4];
        this.registerButton = (MaterialButton) views[5];
        this.continueButton = (MaterialButton) views[6];
        // Every bit is set here, and invalidateAll below then replaces them with 4, the first-pass
        // bit.
        this.mDirtyFlags = -1L;
        ((View) views[0]).setTag(null);
        this.acceptCheckBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public TermsViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setViewModel(TermsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // A new view model sets bit 2, which falls inside mask 7, so the next pass
            // re-registers on its termsAccepted.
            this.mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    /**
     * Bit 1 is termsAccepted, 2 the view model and 4 the first pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object field) {
        // Only slot 0, the one registered in executeBindings, is observed. Other ids return false.
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            // Clearing under the lock keeps a change that arrives during the pass for the next
            // pass.
            this.mDirtyFlags = 0L;
        }
        TermsViewModel viewModel = this.mViewModel;
        boolean accepted = false;
        // Mask 7 covers all three bits, so any dirty bit leads to reading termsAccepted again.
        if ((dirty & 7L) != 0) {
            LiveData<Boolean> acceptedState = viewModel != null ? viewModel.getTermsAccepted() : null;
            updateRegistration(0, acceptedState);
            Boolean value = acceptedState != null ? acceptedState.getValue() : null;
            // A missing view model, a missing LiveData or a null value all give false. Example: if
            // termsAccepted has never been set, the box is unchecked.
            accepted = value != null && value;
        }
        // Set only when it differs, so no change listener hears its own value again.
        if ((dirty & 7L) != 0 && this.acceptCheckBox.isChecked() != accepted) {
            this.acceptCheckBox.setChecked(accepted);
        }
    }
}
