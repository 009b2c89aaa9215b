/*
 * Carries out different jobs depending on kind. For kinds 14 and 15 it acts as a data-binding
 * listener: onChange copies a form field into a LiveData of the view model. The Activity
 * constructor sets kind 20, and the two preference checks cast delegate to Activity, so they only
 * work for that kind. Those checks read the activity's own private preferences.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;


import com.obvivel.momologin.MomoLogin;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.InverseBindingListener;
import kotlin.jvm.internal.Intrinsics;

public class DispatchingHandler implements InverseBindingListener {
    public final int kind;
    /**
     * Holds a binding for kinds 14 and 15 and an Activity for kind 20. The casts throw
     * ClassCastException if a method is used with a different kind.
     */
    public Object delegate;

    public DispatchingHandler(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public DispatchingHandler(Activity activity) {
        this.kind = 20;
        // Fails with NullPointerException on a null activity before it is stored.
        activity.getClass();
        this.delegate = activity;
    }

    public boolean isDefaultAppName() {
        // getPreferences gives the preferences file private to this activity, not the app-wide
        // default file.
        SharedPreferences preferences = ((Activity) this.delegate).getPreferences(Context.MODE_PRIVATE);
        // The default equals the compared value, so a missing key counts as the default name and
        // the method returns true.
        String string = preferences.getString("app_name", "FamilyGuardApp");
        return Intrinsics.areEqual(string, "FamilyGuardApp");
    }

    /**
     * Kind 20: whether the login activity runs for the watch app, which needs a complete account
     * (birthday included). The app name is the one the login activity stored from its intent.
     */
    public boolean isFullLoginMode() {
        Activity activity = (Activity) this.delegate;
        // A missing key yields null, and calling equals on the constant turns that into false
        // instead of an exception.
        return MomoLogin.MODE_WATCH.equals(activity.getPreferences(Context.MODE_PRIVATE).getString(MomoLogin.APP_NAME_PREF_KEY, null));
    }

    @Override
    public void onChange() {
        // Copies the current input into the bound view model: kind 14 text, 15 the checkbox,
        // nothing for other kinds. A null view model or state skips the update.
        switch (this.kind) {
            case 14:
                // The binding supplies both the input view and the view model that receives its
                // text.
                FragmentModuleForgotPasswordBinding fragmentModuleForgotPasswordBinding = (FragmentModuleForgotPasswordBinding) this.delegate;
                String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentModuleForgotPasswordBinding.textInput);
                PasswordRecoveryViewModel accountViewModel = fragmentModuleForgotPasswordBinding.mModel;
                if (accountViewModel != null) {
                    MutableLiveData mutableState = accountViewModel.getEmail();
                    if (mutableState != null) {
                        mutableState.setValue(text);
                        break;
                    }
                }
                break;
            case 15:
                FragmentModuleTermsOfServiceBinding fragmentModuleTermsOfServiceBinding = (FragmentModuleTermsOfServiceBinding) this.delegate;
                // Autoboxed to Boolean when set on the LiveData.
                boolean checked = fragmentModuleTermsOfServiceBinding.acceptCheckBox.isChecked();
                TermsViewModel accountCreationViewModel = fragmentModuleTermsOfServiceBinding.mViewModel;
                if (accountCreationViewModel != null) {
                    MutableLiveData mutableState2 = accountCreationViewModel.getTermsAccepted();
                    if (mutableState2 != null) {
                        mutableState2.setValue(checked);
                        break;
                    }
                }
                break;
        }
    }

}
