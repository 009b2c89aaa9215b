/*
 * Reacts to values from three registration flows, with kind choosing one branch per instance: a
 * register result, an account-already-exists signal, or a refresh of validation errors. Each
 * branch works through the fragment's binding, dialog provider, colour provider, view model and
 * navigator. It returns Unit.INSTANCE at once without suspending. Any kind besides 0 and 1 takes
 * the validation branch.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.obvivel.momo.R;
import com.obvivel.momologin.register.RegisterFragment;
import com.obvivel.momologin.register.utils.ParcelableRegisterData;

import java.util.Arrays;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.FragmentNavigator;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the register flows of a {@link RegisterFragment}: the register result, the
 * account-already-created signal and the validation errors.
 */
public final  class RegisterEventCollector implements FlowCollector {

    /** Selects which flow this collector handles. */
    public final int kind;

    /**
     * Owner whose views, providers and view model every branch uses; its binding has to exist when
     * a value arrives.
     */
    public final RegisterFragment fragment;

    public RegisterEventCollector(RegisterFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Updates the screen for the collected value.
     *
     * @param p1 collected value
     * @param p2 Continuation
     * @return Unit
     */
    @Override
    public final Object emit(final Object p1, final Continuation p2) {
        switch (this.kind) {
            // Kind 0 dismisses the progress dialog for every result. Only a success carrying data
            // navigates and a failure shows its message; any other result type does nothing more.
            case 0: {
                RegisterResult event = (RegisterResult) p1;
                this.fragment.dialogProvider.dismissDialog("RegisterValidate");
                if (event instanceof RegisterSuccess) {
                    ParcelableRegisterData registerData = ((RegisterSuccess) event).data;
                    // A success with null data leaves the screen unchanged apart from the
                    // dismissed dialog.
                    if (registerData != null) {
                        UserPreferences screenNavigator = this.fragment.screenNavigator;
                        View root = this.fragment.binding.getRoot();
                        LottieAnimationView portrait = (LottieAnimationView) root.findViewById(R.id.momo_portrait);
                        FragmentNavigator.Extras animationExtras = ActivityResultHelper.extrasFor(root);
                        // An empty Bundle is made first, then the registration data is stored
                        // under the key user for the terms-of-service screen.
                        Bundle bundle3 = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        bundle3.putParcelable("user", registerData);
                        // Runs on the portrait view before navigate is called with extras built
                        // from the same root view.
                        ActivityResultHelper.prepareTransition(portrait);
                        screenNavigator.navigator.navigate(R.id.action_registerFragment_to_termsOfServiceFragment, (Bundle)bundle3, animationExtras);
                    }
                } else if (event instanceof RegisterFailure) {
                    Toast.makeText((Context) this.fragment.requireContext(),
                            ((RegisterFailure) event).message, Toast.LENGTH_LONG).show();
                }

                return Unit.INSTANCE;
            }
            // Kind 1 tints the email field with the flag true, then a long toast reports that the
            // account already exists.
            case 1: {
                this.fragment.dialogProvider.dismissDialog("RegisterValidate");
                Context context = this.fragment.requireContext();
                TextInputLayout emailLayout = this.fragment.binding.emailLayout;
                this.fragment.colorProvider.tintLayout(context, emailLayout, true);
                Toast.makeText(this.fragment.requireContext(), R.string.toast_error_account_already_created, Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
            }
            // Every other kind marks each field against its own error, then shows or hides the
            // shared message.
            default: {
                TextInputLayout firstNameLayout = this.fragment.binding.nameLayout;
                this.fragment.markFieldError(firstNameLayout, ValidationError.FIRST_NAME_ERROR);
                TextInputLayout lastNameLayout = this.fragment.binding.lastNameLayout;
                this.fragment.markFieldError(lastNameLayout, ValidationError.LAST_NAME_ERROR);
                TextInputLayout phoneNumberLayout = this.fragment.binding.phoneLayout;
                this.fragment.markFieldError(phoneNumberLayout, ValidationError.PHONE_NUMBER_ERROR);
                TextInputLayout passwordLayout = this.fragment.binding.passwordLayout;
                // The password layout is tinted with false only when the error list holds
                // PASSWORD_ERROR. Unlike the other fields it goes through no markFieldError call,
                // so nothing here touches it when that error is absent.
                if (this.fragment.getViewModel().errors.contains(ValidationError.PASSWORD_ERROR)) {
                    Context context = this.fragment.requireContext();
                    this.fragment.colorProvider.tintLayout(context, passwordLayout, false);
                }
                TextInputLayout emailLayout = this.fragment.binding.emailLayout;
                this.fragment.markFieldError(emailLayout, ValidationError.EMAIL_FORMAT_ERROR);
                // 8 and 0 are View.GONE and View.VISIBLE: the message hides when the error list is
                // empty and shows otherwise.
                this.fragment.binding.errorMessage.setVisibility(this.fragment.getViewModel().errors.isEmpty() ? 8 : 0);
                // Here the dialog is dismissed only after all fields are updated.
                this.fragment.dialogProvider.dismissDialog("RegisterValidate");
                return Unit.INSTANCE;
            }
        }
    }
}
