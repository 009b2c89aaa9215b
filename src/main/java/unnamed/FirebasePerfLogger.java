/*
 * Process-wide logger that writes to the Android log under the FirebasePerformance tag, but only
 * while loggingEnabled is true; otherwise every method does nothing. The single instance is
 * created lazily with double-checked locking. Its constructor likewise creates a shared SdkAdapter
 * under that class's lock if none exists yet, and keeps it.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class FirebasePerfLogger {
    /**
     * volatile lets the unlocked check in getInstance see a fully built object.
     */
    public static volatile FirebasePerfLogger instance;
    /**
     * Starts false, so nothing is logged until a caller sets it.
     */
    public boolean loggingEnabled = false;
    public final SdkAdapter platformLogger;

    public FirebasePerfLogger() {
        SdkAdapter adapter;
        synchronized (SdkAdapter.class) {
            if (SdkAdapter.instance == null) {
                SdkAdapter.instance = new SdkAdapter(0);
            }
            adapter = SdkAdapter.instance;
        }
        this.platformLogger = adapter;
    }

    public static FirebasePerfLogger getInstance() {
        if (instance == null) {
            synchronized (FirebasePerfLogger.class) {
                if (instance == null) {
                    instance = new FirebasePerfLogger();
                }
            }
        }
        return instance;
    }

    public final void debug(String str) {
        if (this.loggingEnabled) {
            Log.d("FirebasePerformance", str);
        }
    }

    public final void debugFormat(String str, Object... objArr) {
        if (this.loggingEnabled) {
            // Formatting runs only when logging is enabled and uses Locale.ENGLISH, so numbers
            // look the same whatever the device locale; a format string that doesn't match its
            // arguments throws here.
            String strFormat = String.format(Locale.ENGLISH, str, objArr);
            Log.d("FirebasePerformance", strFormat);
        }
    }

    public final void errorFormat(String str, Object... objArr) {
        if (this.loggingEnabled) {
            String strFormat = String.format(Locale.ENGLISH, str, objArr);
            Log.e("FirebasePerformance", strFormat);
        }
    }

    public final void infoFormat(String str, Object... objArr) {
        if (this.loggingEnabled) {
            String strFormat = String.format(Locale.ENGLISH, str, objArr);
            Log.i("FirebasePerformance", strFormat);
        }
    }

    public final void warn(String str) {
        if (this.loggingEnabled) {
            Log.w("FirebasePerformance", str);
        }
    }

    public final void warnFormat(String str, Object... objArr) {
        if (this.loggingEnabled) {
            String strFormat = String.format(Locale.ENGLISH, str, objArr);
            Log.w("FirebasePerformance", strFormat);
        }
    }
}
