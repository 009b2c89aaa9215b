package unnamed;

import android.os.Bundle;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.obvivel.momo.R;
import com.obvivel.momologin.login.LoginFragment;

import java.util.Arrays;
import java.util.Objects;

public final class LoginClickListener implements View.OnClickListener {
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
                    ht2 startLogin = momoLoginController.startLogin();
                    no2 viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
                    LoginFragmentCallback callback = new LoginFragmentCallback(this.fragment, 2);
                    startLogin.e(viewLifecycleOwner, new ObserverAdapter(callback, 23));
                    return;
                }
                fh2.k("googleLogin");
                throw null;
            case 1:
                ActivityDialogManager activityDialogManager = this.fragment.dialogProvider;
                if (activityDialogManager != null) {
                    activityDialogManager.showDialog("Login");
                    LoginViewModel viewModel = this.fragment.getViewModel();
                    e97.b(ij5.a(viewModel), null, null, new SuspendTaskLambda(viewModel, null, 11), 3);
                    LoginBinding loginBinding = this.fragment.binding;
                    Objects.requireNonNull(loginBinding);
                    loginBinding.root.clearFocus();
                    return;
                }
                fh2.k("dialogProvider");
                throw null;
            case 2:
                UserPreferences userPreferences = this.fragment.screenNavigator;
                if (userPreferences != null) {
                    LoginBinding loginBinding2 = this.fragment.binding;
                    Objects.requireNonNull(loginBinding2);
                    View view = loginBinding2.root;
                    LottieAnimationView momoPortrait = (LottieAnimationView) view.findViewById(R.id.momo_portrait);
                    dv1 extras = cf3.a(view);
                    Bundle bundle = v97.b(Arrays.copyOf(new bn3[0], 0));
                    cf3.d(momoPortrait);
                    userPreferences.navController.b(R.id.action_loginFragment_to_forgotPasswordFragment, bundle, extras);
                    return;
                }
                fh2.k("screenNavigator");
                throw null;
            default:
                this.fragment.requireActivity().getOnBackPressedDispatcher().c();
                return;
        }
    }
}
