/*
 * Callback pair receiving either a parsed JSON result or a Facebook SDK exception.
 */
package unnamed;

import com.facebook.FacebookException;

public interface LoginResultListener {
    void onSuccess(JsonObj jsonObj);

    void onError(FacebookException facebookException);
}
