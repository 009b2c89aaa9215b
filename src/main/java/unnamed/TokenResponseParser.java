/*
 * Fills idToken and refreshToken from JSON text, each passed through StringHelper.emptyToNull,
 * then returns this same parser. A JSONException or NullPointerException during parsing is
 * rethrown as the error from AuthErrors.parseFailure. Because results are stored in fields,
 * concurrent parses on one instance overwrite each other.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzabz;

import org.json.JSONException;

public final class TokenResponseParser implements AuthResponse {

    public String idToken;

    public String refreshToken;

    @Override
    public final AuthResponse parse(String json) throws zzabz {
        try {
            StringReader obj = new StringReader(json);

            idToken = StringHelper.emptyToNull(obj.optString("idToken", ""));
            refreshToken = StringHelper.emptyToNull(obj.optString("refreshToken", ""));

            return this;
        } catch (JSONException | NullPointerException e) {
            throw AuthErrors.parseFailure(e, "", json);
        }
    }
}
