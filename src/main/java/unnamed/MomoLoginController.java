package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException;
import com.parse.ParseCloud;

import java.util.ArrayList;

/**
 * Runs one Google ID sign-in at a time for the host activity. loginInProgress guards against
 * overlapping attempts.
 */
public final class MomoLoginController {
    public final FragmentActivity host;
    public String clientId;
    public boolean loginInProgress;
    public ActivityDialogManager dialogProvider;
    public MultiTypeFactory credentialClient;

    /**
     * The token is checked by the Parse cloud function verifyGoogleIdToken, and IdTokenCallback
     * receives the outcome.
     */
    public final void verifyIdToken(ResultLiveData loginResult, String token) {
        ParseCloud.callFunctionInBackground(
                "verifyGoogleIdToken",
                MapUtils.toMap(new EventParam("id_token", token)),
                new IdTokenCallback(this, loginResult, token));
    }

    public final void failLogin(ResultLiveData loginResult, Exception e) {
        Object[] args = new Object[0];
        Logger.trace(args);
        this.endLogin(loginResult, new LoginFailure(e));
    }

    /**
     * Only the first end of a login takes effect. Later calls return without touching the dialog
     * or the result, so loginResult gets at most one value. dialogProvider must be set before this
     * is reached.
     */
    public final void endLogin(ResultLiveData loginResult, LoginResult result) {
        if (!this.loginInProgress) {
            return;
        }

        this.loginInProgress = false;
        ActivityDialogManager dialogs = this.dialogProvider;
        if (dialogs == null) {
            Checks.throwUninitialized("dialogProvider");
            throw null;
        }
        dialogs.dismissDialog("Login");
        loginResult.setValue(result);
    }

    public static final void onCredentialResponse(MomoLoginController controller, ResultLiveData loginResult, CredentialResult response) {
        LoginCredential credential = response.credential;

        // Only a custom credential whose type is the Google ID token type is accepted. Every other
        // credential ends the login as a failure.
        if (credential instanceof CustomLoginCredential) {

            if (!((String) credential.type).equals("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")) {
                controller.failLogin(loginResult, new IllegalStateException("Unexpected credential type: ".concat((String) credential.type)));
            } else {
                try {
                    controller.verifyIdToken(loginResult, IdTokenParser.parse((Bundle) credential.data).idToken);
                } catch (GoogleIdTokenParsingException ex) {
                    controller.failLogin(loginResult, ex);
                } catch (Exception ex) {
                    controller.failLogin(loginResult, ex);
                }
            }
        } else {

            controller.failLogin(loginResult, new IllegalStateException("Unexpected credential type: ".concat((String) credential.type)));
        }
    }

    public final ResultLiveData startLogin() {
        ResultLiveData loginResult = new ResultLiveData();
        // A second start while one is running gets its own new result carrying
        // LoginStatus.INSTANCE. The running attempt and its dialog are left alone.
        if (this.loginInProgress) {
            loginResult.postValue(LoginStatus.INSTANCE);
            return loginResult;
        } else {
            this.loginInProgress = true;
            ActivityDialogManager dialogs = this.dialogProvider;
            if (dialogs == null) {
                Checks.throwUninitialized("dialogProvider");
                throw null;
            }

            dialogs.showDialog("Login");
            String configuredClientId = this.clientId;
            // A null or blank client ID fails at once. loginInProgress was just set, so failLogin
            // clears it and dismisses the dialog.
            if (configuredClientId != null && !StringExtensions.isBlank(configuredClientId)) {
                IdTokenOption option = new IdTokenOption(configuredClientId);
                ArrayList options = new ArrayList<>();
                options.add(option);
                CredentialRequest request = new CredentialRequest(CollectionUtils.toList(options));

                // The credential request runs in the host's lifecycle scope.
                CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(this.host), null, null, new SwitchingCoroutine(this, request, loginResult, null, 15), 3);
            } else {
                Exception error = new IllegalStateException("Google client ID has not been configured");
                this.failLogin(loginResult, error);
            }

            return loginResult;
        }
    }

    /**
     * Returns the trimmed value only when the key is present, not null, a String, and non-empty
     * after trimming; otherwise it returns null. For example, "  abc " gives "abc", while "   " or
     * the number 5 gives null.
     */
    public static String getNonBlankString(String key, JsonObj meta) {
        String result = null;
        if (meta.members.containsKey(key) && !meta.isNull(key)) {
            Object raw = meta.get(key);
            String value = raw instanceof String ? (String)raw : null;
            if (value != null) {
                value = StringExtensions.trim(value).toString();
                if (value != null && value.length() > 0) {
                    result = value;
                }
            }
        }
        return result;
    }

    /**
     * The host must be a FragmentActivity because startLogin launches work in its lifecycle scope.
     * Any other activity throws IllegalStateException here.
     */
    public MomoLoginController(Activity host) {
        FragmentActivity fragment;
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
