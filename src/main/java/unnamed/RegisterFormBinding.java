/*
 * Binds a registration form layout to a RegisterViewModel. It pulls views out of the inflated
 * root, ties five MutableLiveData fields of the model to five text inputs, and installs a text
 * watcher on each input. Pending work is kept as bits in dirtyFlags: 0x01 through 0x10 for the
 * five observed fields, 0x20 for a new view model and 0x40 for a full rebind. setViewModel,
 * markAllDirty and onFieldChange set the bits and lead to a rebind. executeBindings then consumes
 * the bits and writes the values into the inputs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.obvivel.momo.R;

public final class RegisterFormBinding extends ViewDataBinding {

    /**
     * Maps view IDs to slots 6 to 18 of the array that mapBindings builds. Slots 0 to 5 hold the
     * root and the five inputs, which mapBindings locates through their layout tags instead.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // Views with IDs
    public final ImageView backArrow;
    public final MaterialButton phoneHintButton;
    public final MaterialButton registerButton;
    public final CountryCodePicker countryCodePicker;
    public final TextView errorMessage;
    public final LottieAnimationView portraitAnimation;

    public final TextInputLayout emailLayout;
    public final TextInputLayout lastNameLayout;
    public final TextInputLayout nameLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout phoneLayout;

    // Text-watchers for each EditText
    public final DispatchHolder firstWatcher;
    public final Dispatcher2 secondWatcher;
    public final MultiPurposeHelper thirdWatcher;
    public final TypedHolder fourthWatcher;
    public final PasswordWatcher fifthWatcher;

    /**
     * Read and written under this binding's monitor everywhere except the constructor's first
     * assignment.
     */
    public long dirtyFlags;

    /**
     * Read without the lock in executeBindings. A null model gives every observed field a null
     * value, so each input is set to null text and every observer link is removed.
     */
    public RegisterViewModel viewModel;

    // EditTexts
    public final TextInputEditText emailInput;
    public final TextInputEditText firstNameInput;
    public final TextInputEditText lastNameInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText passwordInput;

    static {
        VIEWS_WITH_IDS.put(R.id.momo_portrait, 6);
        VIEWS_WITH_IDS.put(R.id.card_view, 7);
        VIEWS_WITH_IDS.put(R.id.back_arrow, 8);
        VIEWS_WITH_IDS.put(R.id.textView, 9);
        VIEWS_WITH_IDS.put(R.id.error_message, 10);
        VIEWS_WITH_IDS.put(R.id.til_email, 11);
        VIEWS_WITH_IDS.put(R.id.til_name, 12);
        VIEWS_WITH_IDS.put(R.id.til_last_name, 13);
        VIEWS_WITH_IDS.put(R.id.ccp, 14);
        VIEWS_WITH_IDS.put(R.id.til_phone, 15);
        VIEWS_WITH_IDS.put(R.id.button_phone_hint, 16);
        VIEWS_WITH_IDS.put(R.id.til_password, 17);
        VIEWS_WITH_IDS.put(R.id.button_register, 18);
    }

    public RegisterFormBinding(View root) {
        // The 5 is the number of observed fields, matching indices 0 to 4 in onFieldChange and
        // updateRegistration.
        super(null, root, 5);

        // Flatten all IDs that might need binding
        Object[] views = ViewDataBinding.mapBindings(root, 19, VIEWS_WITH_IDS);

        // Assign references
        this.backArrow = (ImageView) views[8];
        this.phoneHintButton = (MaterialButton) views[16];
        this.registerButton = (MaterialButton) views[18];
        // Views without fields; cast to check their types
        MaterialCardView cardView = (MaterialCardView) views[7];
        this.countryCodePicker = (CountryCodePicker) views[14];
        this.errorMessage = (TextView) views[10];
        this.portraitAnimation = (LottieAnimationView) views[6];
        TextView titleText = (TextView) views[9];

        this.emailLayout = (TextInputLayout) views[11];
        this.lastNameLayout = (TextInputLayout) views[13];
        this.nameLayout = (TextInputLayout) views[12];
        this.passwordLayout = (TextInputLayout) views[17];
        this.phoneLayout = (TextInputLayout) views[15];

        // Initialize watchers
        this.firstWatcher = new DispatchHolder(this, 14);
        // The watchers are created here but attached only when executeBindings sees the
        // full-rebind bit 0x40.
        this.secondWatcher = new Dispatcher2(this, 16);
        this.thirdWatcher = new MultiPurposeHelper(this, 16);
        this.fourthWatcher = new TypedHolder(this, 16);
        this.fifthWatcher = new PasswordWatcher(this, 16);

        // markAllDirty below replaces this with 0x40; until then hasPendingBindings() reports pending changes.
        this.dirtyFlags = -1L;

        // Clear tags and store this binding on the root
        ((FrameLayout) views[0]).setTag(null);
        this.emailInput = (TextInputEditText) views[1];
        this.emailInput.setTag(null);
        this.firstNameInput = (TextInputEditText) views[2];
        this.firstNameInput.setTag(null);
        this.lastNameInput = (TextInputEditText) views[3];
        this.lastNameInput.setTag(null);
        this.phoneInput = (TextInputEditText) views[4];
        this.phoneInput.setTag(null);
        this.passwordInput = (TextInputEditText) views[5];
        this.passwordInput.setTag(null);

        // Stores the binding on the root under the dataBinding ID, which is where the data binding
        // library looks for an existing binding on a view.
        root.setTag(R.id.dataBinding, this);

        // Mark everything dirty and request a rebind
        markAllDirty();
    }

    public void setViewModel(RegisterViewModel viewModel) {
        // Setting 0x20 makes the next executeBindings re-run all five field blocks, because each
        // mask includes 0x20. That pass moves every observer link to the new model's fields and
        // rewrites the inputs. The watchers are not re-attached, because 0x40 is not set.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    public final void markAllDirty() {
        synchronized (this) {
            // Plain assignment discards any pending bits. Nothing is lost, because every mask
            // tested in executeBindings includes 0x40.
            this.dirtyFlags = 0x40L; // flag that rebinds every field and attaches the watchers
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that onFieldChange, executeBindings and markAllDirty use to write the flags.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localizedBinder, int bitFieldType, Object someData) {
        // localizedBinder => basically the "binding index". For each index, we reference a RegisterViewModel field.
        // bitFieldType => only 0 marks the matching field dirty
        switch (localizedBinder) {
            case 0: {
                MutableLiveData register_email = (MutableLiveData) someData;
                if (bitFieldType == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x01L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                MutableLiveData register_password = (MutableLiveData) someData;
                if (bitFieldType == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x02L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                MutableLiveData register_gender = (MutableLiveData) someData;
                if (bitFieldType == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x04L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                MutableLiveData register_firstname = (MutableLiveData) someData;
                if (bitFieldType == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x08L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                MutableLiveData register_phonenumber = (MutableLiveData) someData;
                if (bitFieldType == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long localDirty;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means a change that arrives while
            // views are being written sets fresh bits and triggers another pass instead of being
            // lost.
            localDirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // If the model is present, read from its observable values
        RegisterViewModel vm = this.viewModel;
        // The locals hold these model fields: gender holds vm.email, email holds vm.firstName and
        // name holds vm.lastName, while password and phone hold their namesakes. Each value goes
        // to the input named after its model field.
        String email = null;
        String name = null;
        String password = null;
        String gender = null;
        String phone = null;

        // 0x7f covers every bit, so this test fails only when nothing is dirty. Each block
        // re-reads one field when its own bit, 0x20 or 0x40 is set. For example, a lastName change
        // sets only 0x01, so only the 0x61 block runs and only lastNameInput is rewritten.
        if ((0x7fL & localDirty) != 0L) {
            // Evaluate each field if changed
            if ((localDirty & 0x61L) != 0L) {
                MutableLiveData register_last_name;
                if (vm != null) {
                    register_last_name = vm.lastName;
                } else {
                    register_last_name = null;
                }
                // updateRegistration links observer index 0 to this live data, replacing any
                // earlier link at that index, so later changes reach onFieldChange as case 0.
                // Passing null removes the link.
                updateRegistration(0, register_last_name);
                if (register_last_name != null) {
                    name = (String) register_last_name.getValue();
                }
            }
            if ((localDirty & 0x62L) != 0L) {
                MutableLiveData register_password;
                if (vm != null) {
                    register_password = vm.password;
                } else {
                    register_password = null;
                }
                updateRegistration(1, register_password);
                if (register_password != null) {
                    password = (String) register_password.getValue();
                }
            }
            if ((localDirty & 0x64L) != 0L) {
                MutableLiveData register_gender;
                if (vm != null) {
                    register_gender = vm.email;
                } else {
                    register_gender = null;
                }
                updateRegistration(2, register_gender);
                if (register_gender != null) {
                    gender = (String) register_gender.getValue();
                }
            }
            if ((localDirty & 0x68L) != 0L) {
                MutableLiveData register_firstname;
                if (vm != null) {
                    register_firstname = vm.firstName;
                } else {
                    register_firstname = null;
                }
                updateRegistration(3, register_firstname);
                if (register_firstname != null) {
                    email = (String) register_firstname.getValue();
                }
            }
            if ((localDirty & 0x70L) != 0L) {
                MutableLiveData register_phonenumber;
                if (vm != null) {
                    register_phonenumber = vm.phoneNumber;
                } else {
                    register_phonenumber = null;
                }
                updateRegistration(4, register_phonenumber);
                if (register_phonenumber != null) {
                    phone = (String) register_phonenumber.getValue();
                }
            }
        }

        // Set the first input's text if it has changed
        if ((localDirty & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, gender);
        }
        // On a full rebind, the watchers are attached after emailInput's text is written but
        // before the other four inputs get theirs. Those four watchers are therefore already in
        // place when their text is set.
        if ((localDirty & 0x40L) != 0L) {
            // Attach watchers to each EditText
            TextViewBindingAdapter.setTextWatcher(this.emailInput, this.firstWatcher);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, this.secondWatcher);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, this.thirdWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, this.fourthWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, this.fifthWatcher);
        }

        // Now set text values if they have changed
        if ((localDirty & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.firstNameInput, email);
        }
        if ((localDirty & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.lastNameInput, name);
        }
        if ((localDirty & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, phone);
        }
        if ((localDirty & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
    }
}
