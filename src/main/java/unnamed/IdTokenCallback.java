package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.Map;

import org.json.JSONObject;

/**
 * Ends a Google sign-in with the answer of the server's verifyGoogleIdToken function: the account
 * of the verified token, the profile of a Google account that has no user yet, or the server's error.
 */
public final class IdTokenCallback implements FunctionCallback<Object> {
    public final MomoLoginController controller;
    public final MutableLiveData loginResult;
    public final String token;

    public IdTokenCallback(MomoLoginController controller, MutableLiveData loginResult, String token) {
        this.controller = controller;
        this.loginResult = loginResult;
        this.token = token;
    }

    @Override
    public final void done(Object result, ParseException e) {
        if (e != null) {
            this.controller.failLogin(this.loginResult, e);
        } else if (result instanceof ParseUser) {
            this.controller.endLogin(this.loginResult, new LoginSuccess((ParseUser) result));
        } else if (result instanceof Map) {
            // A Google account with no user yet: the answer is its profile.
            this.controller.signUpNewUser(this.loginResult, new JSONObject((Map) result), this.token);
        } else {
            this.controller.failLogin(this.loginResult, new IllegalStateException("verifyGoogleIdToken returned no user"));
        }
    }
}
