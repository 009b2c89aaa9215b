/*
 * Binds fragment_missing_data through data binding. mapBindings fills a 17-slot array from the
 * layout; four inputs are kept in step with four LiveData fields of the view model, and the other
 * slots are plain view references. Pending work is kept as bits in mDirtyFlags under the binding's
 * lock: setViewModel, invalidateAll and onFieldChange set bits and ask for a rebind, and
 * executeBindings takes and clears them, re-registers and writes the affected values, and on the
 * first pass adds the text watchers. The watchers carry edits back to the view model, and
 * executeBindings skips text equal to what is shown, so a value written back does not start
 * another write.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.obvivel.momo.R;

/**
 * Data binding of fragment_missing_data. The first name, last name, phone and e-mail inputs are
 * bound both ways to the view model's name, lastName, phoneNumber and email.
 */
public final class FragmentMissingDataBinding extends ViewDataBinding {
    /**
     * Views found by id take slots 5 to 16; slot 0 is the root and slots 1 to 4 are the tagged
     * inputs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 5);
        sViewsWithIds.put(R.id.photo, 6);
        sViewsWithIds.put(R.id.btn_pick_brand, 7);
        sViewsWithIds.put(R.id.error_text_view, 8);
        sViewsWithIds.put(R.id.first_name_layout, 9);
        sViewsWithIds.put(R.id.last_name_layout, 10);
        sViewsWithIds.put(R.id.phone_prefix, 11);
        sViewsWithIds.put(R.id.phone_number_layout, 12);
        sViewsWithIds.put(R.id.email_layout, 13);
        sViewsWithIds.put(R.id.birthday_layout, 14);
        sViewsWithIds.put(R.id.pick_date_button, 15);
        sViewsWithIds.put(R.id.submit_button, 16);
    }

    public final ImageView backButton;
    public final TextInputLayout birthdayLayout;
    public final MaterialButton btnPickBrand;
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    public final TextView errorTextView;
    public final TextInputEditText firstNameInput;
    public final TextInputLayout firstNameLayout;
    public final TextInputEditText lastNameInput;
    public final TextInputLayout lastNameLayout;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneNumberLayout;
    public final CountryCodePicker phonePrefix;
    public final ShapeableImageView photo;
    public final MaterialButton pickDateButton;
    public final MaterialButton submitButton;
    public MissingDataViewModel mViewModel;
    /**
     * Pending rebind bits; they are read and written only inside synchronized(this).
     */
    public long mDirtyFlags;

    public FragmentMissingDataBinding(View root) {
        // 4 observed fields: slots 0 to 3 are name, lastName, phoneNumber and email.
        super(null, root, 4);
        // 17 is one more than the highest slot in sViewsWithIds, so slots 0 to 16 are all filled.
        Object[] views = ViewDataBinding.mapBindings(root, 17, sViewsWithIds);
        this.firstNameInput = (TextInputEditText) views[1];
        this.lastNameInput = (TextInputEditText) views[2];
        this.phoneInput = (TextInputEditText) views[3];
        this.emailInput = (TextInputEditText) views[4];
        this.backButton = (ImageView) views[5];
        this.photo = (ShapeableImageView) views[6];
        this.btnPickBrand = (MaterialButton) views[7];
        this.errorTextView = (TextView) views[8];
        this.firstNameLayout = (TextInputLayout) views[9];
        this.lastNameLayout = (TextInputLayout) views[10];
        this.phonePrefix = (CountryCodePicker) views[11];
        this.phoneNumberLayout = (TextInputLayout) views[12];
        this.emailLayout = (TextInputLayout) views[13];
        this.birthdayLayout = (TextInputLayout) views[14];
        this.pickDateButton = (MaterialButton) views[15];
        this.submitButton = (MaterialButton) views[16];
        // -1 marks everything pending until invalidateAll below replaces it with the first-pass
        // bit.
        this.mDirtyFlags = -1L;
        ((View) views[0]).setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.emailInput.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where data binding looks it up
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentMissingDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_missing_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentMissingDataBinding(root);
    }

    public MissingDataViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setViewModel(MissingDataViewModel viewModel) {
        // The view model is assigned outside the lock; only the dirty bit is set under it.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        requestRebind();
    }

    /**
     * Bits 1, 2, 4 and 8 are the four observed values, 16 the view model and 32 the first pass,
     * which also adds the text watchers.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending bits, which loses nothing: bit 32
            // alone rebinds all four fields.
            this.mDirtyFlags = 32L;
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
        // Example: a change in phoneNumber arrives as localFieldId 2 and sets bit 4; an id outside
        // 0 to 3 sets no bit and returns false.
        if (localFieldId >= 0 && localFieldId <= 3) {
            synchronized (this) {
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // The bits are taken and cleared in one locked step, so a change arriving while
            // binding runs sets a new bit and gets its own pass.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MissingDataViewModel viewModel = this.mViewModel;
        EditText[] inputs = {this.firstNameInput, this.lastNameInput, this.phoneInput, this.emailInput};
        for (int field = 0; field < 4; field++) {
            // Each value is rebound when it changed, when the view model changed or on the first
            // pass.
            if ((dirty & ((1L << field) | 48L)) != 0) {
                LiveData<String> state = viewModel != null ? fieldOf(viewModel, field) : null;
                // updateRegistration moves observation of this slot to the current LiveData, or
                // stops it when state is null, so onFieldChange hears only from the current view
                // model.
                updateRegistration(field, state);
                String value = state != null ? state.getValue() : null;
                CharSequence shown = inputs[field].getText();
                // A null value and empty shown text count as equal, so a view model with no value
                // leaves an empty input untouched.
                if (!TextUtils.equals(value, shown) && !(value == null && shown.length() == 0)) {
                    inputs[field].setText(value);
                }
            }
        }
        // The watchers are added after the first values are written, so writing those values does
        // not send them straight back to the view model.
        if ((dirty & 32L) != 0) {
            for (int field = 0; field < 4; field++) {
                inputs[field].addTextChangedListener(new FieldWatcher(this, field));
            }
        }
    }

    /**
     * Indexes 0, 1 and 2 map to name, lastName and phoneNumber; any other index gives email.
     */
    static MutableLiveData<String> fieldOf(MissingDataViewModel viewModel, int field) {
        switch (field) {
            case 0:
                return viewModel.getName();
            case 1:
                return viewModel.getLastName();
            case 2:
                return viewModel.getPhoneNumber();
            default:
                return viewModel.getEmail();
        }
    }

    /**
     * Writes an edited input back to its view model field; without a view model it is not kept.
     */
    static final class FieldWatcher implements TextWatcher {
        private final FragmentMissingDataBinding binding;
        private final int field;

        FieldWatcher(FragmentMissingDataBinding binding, int field) {
            this.binding = binding;
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The view model is read at edit time, so after setViewModel the next edit already
            // goes to the new one.
            MissingDataViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> state = fieldOf(viewModel, field);
                if (state != null) {
                    state.setValue(s.toString());
                }
            }
        }
    }
}
