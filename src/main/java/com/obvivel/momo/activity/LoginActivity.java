/*
 * Runs the sign-in flow: fragments swap in one container, and a terms-of-service dialog is shown
 * under the tag "tos". The screen implements LoginCallbacks and SignUpCallbacks, so its fragments
 * and dialog call back into it to move between screens, show terms, create an account or log in
 * with Facebook. Manual sign-up and Facebook login both end in goToDispatch, which clears the
 * task. After a successful sign-up or a first Facebook login, the device installation is linked to
 * the user and, once that save succeeds, a cloud function is asked to send a welcome email. Each
 * outcome is recorded as an analytics event.
 */
package com.obvivel.momo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.parse.LogInCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.parse.SignUpCallback;
import com.parse.facebook.ParseFacebookUtils;
import com.obvivel.momo.R;
import com.obvivel.momo.d.LoginFragment;
import com.obvivel.momo.d.EmailFragment;
import com.obvivel.momo.d.SignUpFragment;
import com.obvivel.momo.d.TosDialogFragment;
import com.obvivel.momo.d.WelcomeFragment;
import com.obvivel.momo.e.LoginCallbacks;
import com.obvivel.momo.e.SignUpCallbacks;
import com.obvivel.momo.utils.EntryPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

public class LoginActivity extends AppCompatActivity implements LoginCallbacks, SignUpCallbacks {

    private final String TAG = this.getClass().getSimpleName();

    // Firebase Analytics
    private FirebaseAnalytics analytics;

    /**
     * Removes the dialog fragment added under "tos" by showFacebookTos or showRegisterTos.
     */
    private void dismissTos() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("tos");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    /**
     * For example, a failed manual sign-up logs SIGN_UP with method "Manual" and success false.
     */
    private void logAnalyticsEvent(String event, String method, boolean success) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, method);
        bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, success);
        analytics.logEvent(event, bundle);
    }

    /**
     * With addToBackstack true, Back returns to the previous fragment instead of leaving the
     * screen.
     */
    private void replaceFragment(Fragment fragment, boolean addToBackstack, boolean forwards) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        if (addToBackstack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * The welcome email is requested only after the installation save succeeds, using the user's
     * objectId; if the save fails the error is only logged and no email is requested.
     */
    private void saveInstallation(final ParseUser owner) {
        // Link this device's installation to the user.
        ParseInstallation install = ParseInstallation.getCurrentInstallation();
        install.put("user", owner);
        install.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e != null) {
                    Timber.e(e);
                }
                else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("userId", owner.getObjectId());
                    ParseCloud.callFunctionInBackground("sendWelcomeEmail", params);
                }
            }
        });
    }

    @Override
    public void showSignUpFragment(String email, String password) {
        Bundle args = new Bundle();
        args.putString("email", email);
        args.putString("password", password);
        SignUpFragment fragment = new SignUpFragment();
        fragment.setArguments(args);
        // Email and password travel as fragment arguments; the form goes on the back stack.
        replaceFragment(fragment, true, true);
    }

    @Override
    public void createAccount(@Nullable final ParseUser user) {
        // A null user is treated as the terms not being accepted.
        if (user == null) {
            showTosError();
        } else {
            dismissTos();
            // Indeterminate and not cancelable, so the user cannot act until sign-up answers.
            final ProgressDialog progressDialog = ProgressDialog.show(LoginActivity.this, getString(R.string.app_name),
                    getString(R.string.progress_creating_account), true, false);
            user.signUpInBackground(new SignUpCallback() {
                @Override
                public void done(ParseException e) {
                    progressDialog.dismiss();
                    // Logged for both outcomes; success is derived from the exception being null.
                    logAnalyticsEvent(FirebaseAnalytics.Event.SIGN_UP, "Manual", e == null);
                    if (e == null) {
                        // The installation save continues in the background; navigation does not
                        // wait for it.
                        saveInstallation(user);
                        Timber.d(ParseUser.getCurrentUser().toString());
                        goToDispatch();
                    } else {
                        Timber.w(e, "signUpInBackground");
                        int code = e.getCode();
                        // Taken usernames and emails get their own message; every other failure
                        // gets the generic one.
                        if (code == ParseException.USERNAME_TAKEN || code == ParseException.EMAIL_TAKEN) {
                            Toast.makeText(LoginActivity.this, R.string.toast_error_account_already_created, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(LoginActivity.this, R.string.toast_error_creating_account, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void goToDispatch() {
        Intent intent = new Intent(LoginActivity.this, DispatchActivity.class);
        // NEW_TASK with CLEAR_TASK drops this screen and everything under it, so Back cannot
        // return to the login flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onTosCancelled() {
        dismissTos();
    }

    @Override
    public void showEmailFragment(String email) {
        Bundle args = new Bundle();
        args.putString("email", email);
        EmailFragment fragment = new EmailFragment();
        fragment.setArguments(args);
        replaceFragment(fragment, true, true);
    }

    @Override
    public void onTosRejected() {
        showTosError();
    }

    @Override
    public void showLoginForm() {
        replaceFragment(new LoginFragment(), true, true);
    }

    @Override
    public void showTosError() {
        Toast.makeText(LoginActivity.this, R.string.toast_tos_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void popBackStack() {
        // Runs synchronously, so the previous fragment is back before this returns.
        getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public void showFacebookTos() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // No user exists yet for Facebook, so null is passed; the entry point tells the dialog
        // which flow it serves.
        TosDialogFragment.TosDialog tosFragment = TosDialogFragment.TosDialog.newInstance(null, EntryPoint.FACEBOOK);
        tosFragment.show(transaction, "tos");
    }

    @Override
    public void showRegisterTos(ParseUser user) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Carries the user built by the sign-up form so the register flow can continue to account
        // creation.
        TosDialogFragment.TosDialog tosFragment = TosDialogFragment.TosDialog.newInstance(user, EntryPoint.REGISTER);
        tosFragment.show(transaction, "tos");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Facebook helper so the login started in loginWithFacebook can
        // reach its callback.
        ParseFacebookUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Only on a fresh start; after recreation the fragment manager restores the current
        // fragment, and adding another would stack a duplicate. It is not on the back stack, so
        // Back from it leaves the screen.
        if (savedInstanceState == null) {
            replaceFragment(new WelcomeFragment(), false, false);
        }
        analytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void loginWithFacebook() {
        dismissTos();

        final ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage(getString(R.string.progress_logging_in));
        progressDialog.show();

        // Requests public profile and email read access; email may still be absent in the
        // response.
        List<String> permissions = new ArrayList<>();
        permissions.add("public_profile");
        permissions.add("email");

        ParseFacebookUtils.logInWithReadPermissionsInBackground(LoginActivity.this, permissions, new LogInCallback() {
            @Override
            public void done(final ParseUser user, ParseException e) {
                progressDialog.dismiss();
                // A missing user or any exception counts as a failed login.
                if (user == null || e != null) {
                    Toast.makeText(LoginActivity.this, getString(R.string.toast_error_facebook_login), Toast.LENGTH_LONG).show();
                    if (e != null) {
                        Timber.e(e, "FBLogin");
                    }
                    logAnalyticsEvent(FirebaseAnalytics.Event.LOGIN, "Facebook", false);
                } else {
                    // First Facebook login: profile fields are fetched to fill the new account.
                    if (user.isNew()) {
                        GraphRequest graphRequest = GraphRequest.newMeRequest(
                                AccessToken.getCurrentAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {
                                        if (null != response.getError()) {
                                            Timber.e(response.getError().getErrorMessage(), "graphRequestError");
                                        } else {
                                            try {
                                                if (object.has("first_name")) {
                                                    user.put("firstName", object.getString("first_name"));
                                                }
                                                if (object.has("last_name")) {
                                                    user.put("lastName", object.getString("last_name"));
                                                }
                                                if (object.has("email")) {
                                                    user.setEmail(object.getString("email"));
                                                } else {
                                                    String userId;
                                                    if (object.has("id")) {
                                                        userId = object.getString("id");
                                                    } else {
                                                        userId = user.getObjectId();
                                                    }
                                                    user.setEmail(userId + "@watchapp.example");
                                                }
                                                user.put("acceptedNewTOS", true);
                                                // saveEventually queues the save so it can complete
                                                // later, even if the device is offline now.
                                                user.saveEventually();
                                                saveInstallation(user);
                                            } catch (JSONException e) {
                                                Timber.e(e, "graphRequestJSONException");
                                            }
                                        }
                                    }
                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id, first_name, last_name, email");
                        graphRequest.setParameters(parameters);
                        // The request is asynchronous; the SIGN_UP event and goToDispatch below
                        // run without waiting for the profile callback.
                        graphRequest.executeAsync();
                        logAnalyticsEvent(FirebaseAnalytics.Event.SIGN_UP, "Facebook", true);
                    } else {
                        // A returning user is marked as having accepted the current terms, and the
                        // save is queued the same way.
                        user.put("acceptedNewTOS", true);
                        user.saveEventually();
                        logAnalyticsEvent(FirebaseAnalytics.Event.LOGIN, "Facebook", true);
                    }
                    goToDispatch();
                }
            }
        });
    }
}
