/*
 * Handles taps on the login screen's controls, with one listener per control chosen by the action
 * code passed at construction. Code 0 starts the login flow from the fragment's googleLogin
 * controller and observes its result, 1 shows a login dialog and launches a task on the view
 * model, 2 navigates to the forgot-password screen, and any other code acts as a back press. Each
 * of the first three branches reads a late-set field of the fragment and throws an
 * uninitialized-property exception if that field was never assigned.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.obvivel.momo.R;
import com.obvivel.momologin.login.LoginFragment;

import java.util.Arrays;
import java.util.Objects;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; codes 0 to 2 have their own branch and every other
     * value falls through to the back press.
     */
    public final int action;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int action) {
        this.action = action;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                MomoLoginController momoLoginController = this.fragment.googleLogin;
                if (momoLoginController != null) {
                    LiveData startLogin = momoLoginController.startLogin();
                    LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
                    LoginFragmentCallback callback = new LoginFragmentCallback(this.fragment, 2);
                    // Observing with the view's lifecycle owner removes the observer once the
                    // fragment's view is destroyed, so results stop arriving after the view is
                    // gone.
                    startLogin.observe(viewLifecycleOwner, new ObserverAdapter(callback, 23));
                    return;
                }
                // Reached only when googleLogin was never assigned; this call throws, so the click
                // does nothing else.
                Intrinsics.throwUninitializedPropertyAccessException("googleLogin");
                throw null;
            case 1:
                ActivityDialogManager activityDialogManager = this.fragment.dialogProvider;
                if (activityDialogManager != null) {
                    activityDialogManager.showDialog("Login");
                    LoginViewModel viewModel = this.fragment.getViewModel();
                    // The task runs in the view model's scope, so it outlives a recreated view and
                    // is cancelled only when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTaskLambda(viewModel, null, 11));
                    LoginBinding loginBinding = this.fragment.binding;
                    Objects.requireNonNull(loginBinding);
                    // Clearing focus from the root takes focus away from whichever input field
                    // held it.
                    loginBinding.root.clearFocus();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dialogProvider");
                throw null;
            case 2:
                UserPreferences userPreferences = this.fragment.screenNavigator;
                if (userPreferences != null) {
                    LoginBinding loginBinding2 = this.fragment.binding;
                    Objects.requireNonNull(loginBinding2);
                    View view = loginBinding2.root;
                    LottieAnimationView momoPortrait = (LottieAnimationView) view.findViewById(R.id.momo_portrait);
                    // Navigation extras built from the current root view travel with the navigate
                    // call below, together with an empty argument bundle.
                    dv1 extras = cf3.a(view);
                    Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                    cf3.d(momoPortrait);
                    userPreferences.navController.b(R.id.action_loginFragment_to_forgotPasswordFragment, bundle, extras);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("screenNavigator");
                throw null;
            default:
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
