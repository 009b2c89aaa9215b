/*
 * Data binding for a login screen. The constructor looks up the layout's views, keeps references
 * to the inputs, button, cards and texts, and schedules the first bind. The view model exposes
 * email and password as LiveData: onFieldChange sets the dirty bit of whichever one changed, and
 * executeBindings reads those bits to push new values into the two text inputs and to attach the
 * text watchers once. dirtyFlags is shared by these paths and is always read or written while
 * synchronized on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvivel.momo.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public final class LoginFragmentBinding extends ViewDataBinding {
    /**
     * Maps layout view ids to their slots in the array that mapBindings returns; slots 0 to 2,
     * holding the root and the two text inputs, are not in this table.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.momo_portrait, 3);
        sparseIntArray.put(R.id.card_view, 4);
        sparseIntArray.put(R.id.back_arrow, 5);
        sparseIntArray.put(R.id.textView, 6);
        sparseIntArray.put(R.id.error_message, 7);
        sparseIntArray.put(R.id.til_email, 8);
        sparseIntArray.put(R.id.til_password, 9);
        sparseIntArray.put(R.id.forgot_password, 10);
        sparseIntArray.put(R.id.button_login, 11);
        sparseIntArray.put(R.id.google_login, 12);
    }

    public final ImageView backArrow;
    public final MaterialButton loginButton;
    public final ContactCallback emailChangedListener;
    public final ContactCallback passwordChangedListener;
    /**
     * Bit 1 marks the password LiveData, bit 2 the email LiveData and bit 8 the first bind. Masks
     * 0xd and 0xe each add bit 4 and bit 8 to one field bit, so a full rebind refreshes both
     * fields.
     */
    public long dirtyFlags;
    public final TextInputEditText emailInput;
    public final TextView errorMessage;
    public final TextView forgotPasswordText;
    public final MaterialCardView googleLoginCard;
    public final TextInputEditText passwordInput;
    public final LottieAnimationView portraitAnimation;
    /**
     * Read once per executeBindings; when it is null, both inputs are bound to null text.
     */
    public LoginViewModel viewModel;

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change reported during the bind
            // marks a new pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginViewModel loginViewModel = this.viewModel;
        String email = null;
        String password;
        // 0xf covers every bit that affects the LiveData values; when none is set, both values
        // stay null and no registration is touched.
        if ((dirty & 0xfL) != 0) {
            if ((dirty & 0xdL) != 0) {
                MutableLiveData passwordState = loginViewModel != null ? loginViewModel.getPassword() : null;
                // Registering slot 0 makes later changes to the password LiveData arrive in
                // onFieldChange with localFieldId 0.
                updateRegistration(0, passwordState);
                password = passwordState != null ? (String) passwordState.getValue() : null;
            } else {
                password = null;
            }
            if ((dirty & 0xeL) != 0) {
                MutableLiveData emailState = loginViewModel != null ? loginViewModel.getEmail() : null;
                // Slot 1 routes email LiveData changes to onFieldChange with localFieldId 1.
                updateRegistration(1, emailState);
                if (emailState != null) {
                    email = (String) emailState.getValue();
                }
            }
        } else {
            password = null;
        }
        // Example: an email change leaves dirty at 2, so 2 & 0xe updates the email text, while 2 &
        // 0xd is zero and the password text is left as it is.
        if ((dirty & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
        // Watchers are attached only on a bind that carries bit 8, which the constructor sets, so
        // they are not added again on each field change.
        if ((dirty & 8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, this.emailChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, this.passwordChangedListener);
        }
        if ((dirty & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object field) {
        // localFieldId is the registration slot from executeBindings, 0 for password and 1 for
        // email; only fieldId 0 sets a dirty bit and returns true.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                MutableLiveData emailState = (MutableLiveData) field;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            MutableLiveData passwordState = (MutableLiveData) field;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    public LoginFragmentBinding(View view) {
        // The last argument gives two observable slots, matching the two updateRegistration slots.
        super(null, view, 2);
        // 13 is the number of view slots, one more than 12, the highest index in viewIdToIndex.
        Object[] views = ViewDataBinding.mapBindings(view, 13, viewIdToIndex);
        ImageView imageView = (ImageView) views[5];
        MaterialButton materialButton = (MaterialButton) views[11];
        MaterialCardView cardView = (MaterialCardView) views[4];
        TextView errorText = (TextView) views[7];
        TextView forgotPasswordView = (TextView) views[10];
        MaterialCardView googleLoginView = (MaterialCardView) views[12];
        LottieAnimationView lottieAnimationView = (LottieAnimationView) views[3];
        TextView titleText = (TextView) views[6];
        TextInputLayout emailLayout = (TextInputLayout) views[8];
        TextInputLayout passwordLayout = (TextInputLayout) views[9];
        this.backArrow = imageView;
        this.loginButton = materialButton;
        this.errorMessage = errorText;
        this.forgotPasswordText = forgotPasswordView;
        this.googleLoginCard = googleLoginView;
        this.portraitAnimation = lottieAnimationView;
        this.emailChangedListener = new ContactCallback(this, 13);
        this.passwordChangedListener = new ContactCallback(this, 14);
        this.dirtyFlags = -1L;
        ((FrameLayout) views[0]).setTag(null);
        TextInputEditText emailEditText = (TextInputEditText) views[1];
        this.emailInput = emailEditText;
        emailEditText.setTag(null);
        TextInputEditText passwordEditText = (TextInputEditText) views[2];
        this.passwordInput = passwordEditText;
        passwordEditText.setTag(null);
        // Stores this binding as the root view's dataBinding tag, tying the binding to that view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // All bits were set while the views were being wired; narrowing to bit 8 here still
            // lets the first bind read both fields through 0xd and 0xe and attach the watchers.
            this.dirtyFlags = 8L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }
}
