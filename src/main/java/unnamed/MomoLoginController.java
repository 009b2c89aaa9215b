/*
 * Runs Google sign-in for an activity and reports the outcome through a MutableLiveData.
 * startLogin sets loginInProgress, shows the "Login" dialog and launches a Credential Manager
 * request for clientId on the host's lifecycle scope. onCredentialResponse pulls the Google ID
 * token out of the credential and passes it to verifyIdToken, which calls the Parse cloud function
 * verifyGoogleIdToken. Failures go through failLogin to endLogin, which clears the flag, dismisses
 * the dialog and publishes the result. dialogProvider must be assigned before startLogin runs.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException;
import com.parse.ParseCloud;

import java.util.ArrayList;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import timber.log.Timber;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.Credential;
import androidx.credentials.CustomCredential;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.CredentialManager;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import org.json.JSONObject;

public final class MomoLoginController {
    /**
     * The coroutines launched from this controller run in this activity's lifecycleScope, so they
     * are cancelled when the activity is destroyed.
     */
    public final FragmentActivity host;
    /**
     * Must be non-blank when startLogin runs; otherwise the login fails immediately with "Google
     * client ID has not been configured".
     */
    public String clientId;
    /**
     * Ensures only one login runs at a time. It is set in startLogin and cleared only in endLogin.
     */
    public boolean loginInProgress;
    /**
     * Must be set before startLogin or endLogin; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    public ActivityDialogManager dialogProvider;
    public CredentialManager credentialClient;

    /**
     * Loads the pictures of the accounts that sign up through another service; that sign-up
     * (DeleteContactJob case 5) checks it is set before it downloads one.
     */
    public ImageLoader imageFetcher = new ImageLoader();

    /**
     * The token is sent under the key "id_token". IdTokenCallback also receives the controller,
     * the result holder and the token, so it can end the login or continue into signUpNewUser with
     * the same token.
     */
    public final void verifyIdToken(MutableLiveData loginResult, String token) {
        ParseCloud.callFunctionInBackground(
                "verifyGoogleIdToken",
                MapsKt.mapOf(new Pair("id_token", token)),
                new IdTokenCallback(this, loginResult, token));
    }

    /**
     * A Google account with no user yet: the profile that verifyGoogleIdToken answered for it signs up a
     * new user (DeleteContactJob case 5, which links it with linkUserWith3rdParty), and the login ends
     * with that user.
     */
    public final void signUpNewUser(MutableLiveData loginResult, JSONObject profile, String token) {
        // Missing, non-string or blank profile fields become null through getNonBlankString. The
        // second value is a new random UUID string on every call.
        SignUpData data = new SignUpData(getNonBlankString("email", profile), UUID.randomUUID().toString(),
                getNonBlankString("given_name", profile), getNonBlankString("family_name", profile), getNonBlankString("picture", profile));
        // The verified token is passed again under "id_token" so the sign-up job has it when
        // linking the account.
        DeleteContactJob signUp = new DeleteContactJob(data, this, MapsKt.hashMapOf(new Pair("id_token", token)), null, 5);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SwitchingCoroutine(this, signUp, loginResult, null, 16));
    }

    public final void failLogin(MutableLiveData loginResult, Exception e) {
        Object[] args = new Object[0];
        Timber.v((String) null, args);
        // Wraps the exception in a LoginFailure so it ends the login like any other result.
        this.endLogin(loginResult, new LoginFailure(e));
    }

    public final void endLogin(MutableLiveData loginResult, LoginResult result) {
        // Makes endLogin run only once per login: a late second call finds the flag cleared and
        // does nothing, so the LiveData receives one result.
        if (!this.loginInProgress) {
            return;
        }

        this.loginInProgress = false;
        ActivityDialogManager dialogs = this.dialogProvider;
        if (dialogs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogProvider");
            throw null;
        }
        dialogs.dismissDialog("Login");
        // setValue must run on the main thread, so callers of endLogin must already be on it.
        loginResult.setValue(result);
    }

    public static final void onCredentialResponse(MomoLoginController controller, MutableLiveData loginResult, GetCredentialResponse response) {
        Credential credential = response.getCredential();

        if (credential instanceof CustomCredential) {

            // Only the Google ID-token credential type is accepted; any other custom type fails
            // the login and names the unexpected type.
            if (!(credential.getType()).equals("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")) {
                controller.failLogin(loginResult, new IllegalStateException("Unexpected credential type: ".concat(credential.getType())));
            } else {
                try {
                    // createFrom reads the token out of the credential's data Bundle, and parsing
                    // errors are caught below.
                    controller.verifyIdToken(loginResult, GoogleIdTokenCredential.createFrom(credential.getData()).getIdToken());
                } catch (Exception ex) {
                    // GoogleIdTokenParsingException included: createFrom declares no checked exception.
                    controller.failLogin(loginResult, ex);
                }
            }
        } else {

            // Non-custom credentials, such as passwords, are also rejected.
            controller.failLogin(loginResult, new IllegalStateException("Unexpected credential type: ".concat(credential.getType())));
        }
    }

    public final MutableLiveData startLogin() {
        MutableLiveData loginResult = new MutableLiveData();
        // A call during a running login gets its own LiveData posted LoginStatus.INSTANCE, and the
        // running login is left untouched.
        if (this.loginInProgress) {
            loginResult.postValue(LoginStatus.INSTANCE);
            return loginResult;
        } else {
            this.loginInProgress = true;
            ActivityDialogManager dialogs = this.dialogProvider;
            if (dialogs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogProvider");
                throw null;
            }

            dialogs.showDialog("Login");
            String configuredClientId = this.clientId;
            // A null, empty or whitespace-only id such as "  " takes the failure branch.
            if (configuredClientId != null && !StringsKt.isBlank(configuredClientId)) {
                GetSignInWithGoogleOption option = new GetSignInWithGoogleOption.Builder(configuredClientId).build();
                ArrayList options = new ArrayList<>();
                options.add(option);
                GetCredentialRequest request = new GetCredentialRequest(CollectionsKt.toList(options));

                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SwitchingCoroutine(this, request, loginResult, null, 15));
            } else {
                Exception error = new IllegalStateException("Google client ID has not been configured");
                // The flag is already set and the dialog shown at this point, so failLogin going
                // through endLogin resets both.
                this.failLogin(loginResult, error);
            }

            return loginResult;
        }
    }

    public static String getNonBlankString(String key, JSONObject meta) {
        String result = null;
        if (meta.has(key) && !meta.isNull(key)) {
            Object raw = meta.opt(key);
            String value = raw instanceof String ? (String)raw : null;
            if (value != null) {
                value = StringsKt.trim(value).toString();
                if (value != null && value.length() > 0) {
                    result = value;
                }
            }
        }
        return result;
    }

    public MomoLoginController(Activity host) {
        FragmentActivity fragment;
        // The lifecycleScope launches need a FragmentActivity, so any other Activity is rejected
        // here with its class named in the message.
        if (host instanceof FragmentActivity) {
            fragment = (FragmentActivity) host;
        } else {
            fragment = null;
        }

        if (fragment == null) {
            throw new IllegalStateException(("MomoLogin host activity must extend FragmentActivity (was " + host.getClass() + ").").toString());
        } else {
            this.host = fragment;
        }
    }
}
