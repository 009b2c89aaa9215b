/*
 * Parses the JSON reply of a token request into idToken and refreshToken, and returns itself so
 * the call can be chained.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzabz;

import org.json.JSONException;

public final class SecureTokenResponse implements AuthResponse {
    public String idToken;
    public String refreshToken;

    @Override
    public final AuthResponse parseResponse(String str) throws zzabz {
        try {
            // keeps the JSONException catch valid for the compiler
            if (false) {
                throw (JSONException) null;
            }
            JsonResponseObject jsonObject = new JsonResponseObject(str);
            // A missing or empty field goes through emptyToNull, so an absent token reads as null
            // rather than an empty string.
            this.idToken = StringHelper.emptyToNull(jsonObject.optString("idToken", ""));
            this.refreshToken = StringHelper.emptyToNull(jsonObject.optString("refreshToken", ""));
            return this;
        } catch (JSONException | NullPointerException e) {
            throw JsonParseErrors.toAuthException(e, "bb6", str);
        }
    }
}
