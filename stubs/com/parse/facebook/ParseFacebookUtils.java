// Stand-in for the Parse Android SDK (not served here): Facebook log-in for Parse users. No
// Facebook sign-in is reachable here, so a log-in ends as not signed in (no user, no error, as
// when the person cancels).
package com.parse.facebook;

import android.app.Activity;
import android.content.Intent;

import com.parse.LogInCallback;
import com.parse.boltsinternal.Task;

import java.util.Collection;

public final class ParseFacebookUtils {
    private ParseFacebookUtils() {
    }

    public static void logInWithReadPermissionsInBackground(Activity activity, Collection<String> permissions, LogInCallback callback) {
        Task.UI_THREAD_EXECUTOR.execute(() -> callback.done(null, null));
    }

    /** No Facebook log-in is pending, so no result is taken. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
