/*
 * Binds the landing layout without data binding. inflate inflates the layout unattached, adds it
 * to the parent when asked, and passes the root to bind. bind looks up the four children by id in
 * a fixed order and builds the binding only when every one of them is found. Otherwise it throws,
 * naming the first id that was missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obvivel.momo.R;

public final class FragmentModuleLandingBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialCardView googleLogin;

    public final LottieAnimationView momoPortrait;

    public final MaterialButton signIn;

    public final MaterialButton signUp;

    public FragmentModuleLandingBinding(LinearLayout rootView, MaterialCardView googleLogin, LottieAnimationView momoPortrait, MaterialButton signIn, MaterialButton signUp) {
        this.rootView = rootView;
        this.googleLogin = googleLogin;
        this.momoPortrait = momoPortrait;
        this.signIn = signIn;
        this.signUp = signUp;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentModuleLandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_module_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentModuleLandingBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // A failed lookup breaks out past the return, and id still holds the id that failed.
        // Example: if sign_in is absent, the message carries the resource name of R.id.sign_in,
        // and sign_up is never looked up.
        missingId: {
            id = R.id.google_login;
            MaterialCardView googleLogin = ViewBindings.findChildViewById(rootView, id);
            if (googleLogin == null) {
                break missingId;
            }
            id = R.id.momo_portrait;
            LottieAnimationView momoPortrait = ViewBindings.findChildViewById(rootView, id);
            if (momoPortrait == null) {
                break missingId;
            }
            id = R.id.sign_in;
            MaterialButton signIn = ViewBindings.findChildViewById(rootView, id);
            if (signIn == null) {
                break missingId;
            }
            id = R.id.sign_up;
            MaterialButton signUp = ViewBindings.findChildViewById(rootView, id);
            if (signUp == null) {
                break missingId;
            }
            // The root itself must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentModuleLandingBinding((LinearLayout) rootView, googleLogin, momoPortrait, signIn, signUp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
