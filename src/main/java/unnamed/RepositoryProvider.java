package unnamed;

import android.app.Activity;

/**
 * Holds the login activity, so that a login screen can end it once the user is signed in.
 */
public final class RepositoryProvider {
    public final Activity activity;

    public RepositoryProvider(Activity activity) {
        this.activity = activity;
    }
}
