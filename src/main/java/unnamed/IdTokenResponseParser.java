package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzabz;

import org.json.JSONException;

public final class IdTokenResponseParser implements AuthResponse {
    public String idToken;
    public String refreshToken;
    public long expiresIn;

    @Override
    public final AuthResponse parse(String response) throws zzabz {
        try {
            StringReader reader = new StringReader(response);
            String getIdToken = reader.optString("idToken", (String) null);
            this.idToken = StringHelper.emptyToNull(getIdToken);
            // displayName and email are read and normalised but not stored.
            getIdToken = reader.optString("displayName", (String) null);
            StringHelper.emptyToNull(getIdToken);
            getIdToken = reader.optString("email", (String) null);
            StringHelper.emptyToNull(getIdToken);
            String getRefreshToken = reader.optString("refreshToken", (String) null);
            this.refreshToken = StringHelper.emptyToNull(getRefreshToken);
            long getExpiresIn = 0L;

            // A missing or unreadable expiresIn leaves the value at 0 instead of failing the
            // parse.
            try {
                getExpiresIn = reader.getLong("expiresIn");
            } catch (Exception ignored) {
            }

            this.expiresIn = getExpiresIn;
            return this;
        } catch (JSONException | NullPointerException e) {
            throw ErrorFactory.create(e, "w96", response);
        }
    }
}
