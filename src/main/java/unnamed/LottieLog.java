/*
 * Logs warnings at most once per distinct message, keeping the messages already logged in a shared
 * static set so that repeats are skipped silently.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;

public abstract class LottieLog {
    public static final ObjectRegistry warningState;

    static {
        warningState = new ObjectRegistry();
    }

    public static void init() {
        LottieLog.warningState.getClass();
    }

    public static void warnOnce(String message) {
        LottieLog.warningState.getClass();
        HashSet entries = ObjectRegistry.entries;
        if (entries.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, null);
        entries.add(message);
    }

    public static void warnOnceWithCause(String message, Throwable throwable) {
        LottieLog.warningState.getClass();
        HashSet entries = ObjectRegistry.entries;
        // As in warnOnce, only the message text is checked, so a later call with the same text but
        // a different throwable logs nothing.
        if (!entries.contains(message)) {
            Log.w("LOTTIE", message, throwable);
            entries.add(message);
        }
    }
}
