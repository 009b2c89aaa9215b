/*
 * Keeps one process-wide current credential key, guarded by a shared lock, and persists
 * cloud-bridge connection settings to private shared preferences.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Objects;

public abstract class CloudBridgeCredentials {
    public static SessionKey currentCredential = null;
    public static final Object credentialLock = new Object();
    public static boolean initialized = false;

    public static void clearCredential(Session session) {
        // The key is built from the session type: direct sessions use their target, and group
        // sessions use the target's object id, which must be non-null or requireNonNull throws.
        SessionKey key;
        if (session == null) {
            return;
        }
        if (session instanceof DirectSession) {
            key = new DirectSessionKey(((DirectSession) session).target);
        } else if (session instanceof GroupSession) {
            key = new GroupSessionKey(Objects.requireNonNull(((GroupSession) session).target.getObjectId()));
        } else {
            // Any other session type is reported and the method returns without touching the
            // stored credential.
            ErrorHelper.reportUnexpectedType();
            return;
        }
        synchronized (credentialLock) {
            // Clears only when the stored key equals the one built here, so clearing one session
            // never drops a different session's credential.
            if (ObjectUtils.areEqual(currentCredential, key)) {
                currentCredential = null;
            }
        }
    }

    public static void saveCredentials(HashMap hashMap) {
        SharedPreferences sharedPreferences = SdkState.getApplicationContext().getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0);
        if (sharedPreferences == null) {
            return;
        }
        Object obj = hashMap.get("dataset_id");
        Object obj2 = hashMap.get("endpoint");
        Object obj3 = hashMap.get("access_key");
        // All three values must be present; if any is missing, nothing is written and earlier
        // saved values stay as they were.
        if (obj != null && obj2 != null && obj3 != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("dataset_id", obj.toString());
            edit.putString("endpoint", obj2.toString());
            edit.putString("access_key", obj3.toString());
            // apply() updates memory at once and writes to disk in the background, so the caller
            // does not block on storage.
            edit.apply();
            LogBehavior behavior = LogSettings.defaultBehavior;
            "".toString().getClass();
            synchronized (SdkState.lock) {
            }
        }
    }
}
