/*
 * Binds the forgot-password layout to a PasswordRecoveryViewModel through a set of dirty bits kept
 * in mDirtyFlags. setModel and invalidateAll set bits and ask for a rebind, and onFieldChange sets
 * the email or error bit when an observed LiveData changes. executeBindings takes and clears the
 * bits under the lock, registers observers on the model's current LiveData, and copies the email
 * into the input and the error into the text view. On the first pass it also adds a text watcher
 * that writes typed text back into the model's email, so the input is bound both ways.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obvivel.momo.R;

/**
 * Data binding of fragment_module_forgot_password. The e-mail input is bound both ways to the
 * model's email; the error text shows the model's errorMessage.
 */
public final class FragmentModuleForgotPasswordBinding extends ViewDataBinding {
    /**
     * Views found by id take slots 3 to 6; slot 0 is the root and slots 1 and 2 are the tagged
     * input and error text.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.momo_portrait, 3);
        sViewsWithIds.put(R.id.reset_password, 4);
        sViewsWithIds.put(R.id.send_button, 5);
        sViewsWithIds.put(R.id.til_email, 6);
    }

    public final TextView errorMessage;
    public final ImageView resetPassword;
    /**
     * Holds the view with id momo_portrait (slot 3), whatever its field name says.
     */
    public final LottieAnimationView residentToCastFoodIcon;
    public final MaterialButton sendButton;
    public final TextInputEditText textInput;
    public PasswordRecoveryViewModel mModel;
    public long mDirtyFlags;

    public FragmentModuleForgotPasswordBinding(View root) {
        // 2 observed fields: slot 0 the email, slot 1 the error message.
        super(null, root, 2);
        // The 7 must cover the highest slot, 6, so a new view needs both a slot here and an entry
        // in sViewsWithIds.
        Object[] views = ViewDataBinding.mapBindings(root, 7, sViewsWithIds);
        this.residentToCastFoodIcon = (LottieAnimationView) views[3];
        this.resetPassword = (ImageView) views[4];
        this.sendButton = (MaterialButton) views[5];
        this.textInput = (TextInputEditText) views[1];
        this.errorMessage = (TextView) views[2];
        // Every bit is set here, and invalidateAll below then narrows the flags to 8, the
        // first-pass bit.
        this.mDirtyFlags = -1L;
        ((View) views[0]).setTag(null);
        this.textInput.setTag(null);
        this.errorMessage.setTag(null);
        // Storing the binding under R.id.dataBinding lets data binding find this binding again
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        // Bit 8 is in both masks 0xd and 0xe, so the first executeBindings reads both fields and
        // adds the watcher.
        invalidateAll();
    }

    /**
     * The layout is inflated unattached and added by hand, so parent must be non-null when
     * attachToParent is true.
     */
    public static FragmentModuleForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_module_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentModuleForgotPasswordBinding(root);
    }

    public PasswordRecoveryViewModel getModel() {
        return this.mModel;
    }

    public void setModel(PasswordRecoveryViewModel model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 4 is in both 0xd (1|4|8) and 0xe (2|4|8), so a new model rebinds both the email
            // and the error. The watcher is not added again, because it reads mModel each time the
            // text changes.
            this.mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    /**
     * Bit 1 is the email, 2 the error message, 4 the model and 8 the first pass, which also adds
     * the text watcher.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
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
        // Ids 0 and 1 are the slots passed to updateRegistration in executeBindings. Any other id
        // is left unhandled and returns false.
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized (this) {
                this.mDirtyFlags |= localFieldId == 0 ? 1L : 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Bits are copied and cleared together under the lock, so a change that arrives during
        // this pass sets fresh bits for the next one.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PasswordRecoveryViewModel model = this.mModel;
        String email = null;
        String error = null;
        // Example: dirty = 2, from an error change, gives 2 & 0xd = 0. The email is not read and
        // stays null, and the same mask at the setText check keeps that null out of the input.
        if ((dirty & 0xdL) != 0) {
            LiveData<String> emailState = model != null ? model.getEmail() : null;
            // With no model, a null is registered, which drops the observer on the previous
            // model's email.
            updateRegistration(0, emailState);
            email = emailState != null ? emailState.getValue() : null;
        }
        if ((dirty & 0xeL) != 0) {
            LiveData<String> errorState = model != null ? model.getErrorMessage() : null;
            updateRegistration(1, errorState);
            error = errorState != null ? errorState.getValue() : null;
        }
        // Skipping equal text, and a null email over an empty box, stops setText from firing the
        // watcher. The watcher would otherwise write the same value back to the model and trigger
        // yet another rebind.
        if ((dirty & 0xdL) != 0 && !TextUtils.equals(email, this.textInput.getText())
                && !(email == null && this.textInput.getText().length() == 0)) {
            this.textInput.setText(email);
        }
        if ((dirty & 0xeL) != 0) {
            this.errorMessage.setText(error);
        }
        // Bit 8 comes only from invalidateAll, so the watcher is added on the pass that follows
        // it.
        if ((dirty & 8L) != 0) {
            this.textInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typed text goes to the model's email; without a model it is not kept.
                    PasswordRecoveryViewModel current = mModel;
                    if (current != null) {
                        MutableLiveData<String> emailState = current.getEmail();
                        if (emailState != null) {
                            // setValue must run on the main thread, and afterTextChanged is called
                            // there.
                            emailState.setValue(s.toString());
                        }
                    }
                }
            });
        }
    }
}
