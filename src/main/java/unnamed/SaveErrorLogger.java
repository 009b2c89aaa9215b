/*
 * Parse save callback that reports save failures, with the message chosen by a kind code fixed at
 * construction. Kinds 1, 2 and 3, and any kind that falls to the default branch, log a fixed
 * message to Crashlytics and record the exception. Kind 0 only writes an error through Timber.
 * Kind 4 logs through Timber on success, and on failure it warns before reporting to Crashlytics.
 * A null exception means the save succeeded, and kind 4 is the only kind that does anything then.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.parse.ParseException;
import com.parse.SaveCallback;
import timber.log.Timber;

public final class SaveErrorLogger implements SaveCallback {
    public final int kind;

    /**
     * Any value outside 0 to 4 uses the default branch, which covers the silence-time toggle.
     */
    public SaveErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override // com.parse.SaveCallback
    public final void done(ParseException parseException) {
        switch (kind) {
            case 0:
                if (parseException != null) {
                    Timber.Forest pedometerRepository = Timber.Forest;
                    parseException.toString();
                    pedometerRepository.e((String) null, new Object[0]);
                    return;
                }
                return;
            case 1:
                if (parseException != null) {
                    // The message is logged before the exception is recorded, so it comes ahead of
                    // the exception in the Crashlytics report.
                    FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
                    crashReporter.log("Error saving all alarms");
                    crashReporter.recordException(parseException);
                    return;
                }
                return;
            case 2:
                if (parseException != null) {
                    FirebaseCrashlytics crashReporter2 = FirebaseCrashlytics.getInstance();
                    crashReporter2.log("Error on saving SOS in contact");
                    crashReporter2.recordException(parseException);
                    return;
                }
                return;
            case 3:
                if (parseException != null) {
                    FirebaseCrashlytics crashReporter3 = FirebaseCrashlytics.getInstance();
                    crashReporter3.log("Error on enabling chat in contact");
                    crashReporter3.recordException(parseException);
                    return;
                }
                return;
            case 4:
                // Success is checked first here, because this kind logs both outcomes.
                if (parseException == null) {
                    Timber.i(null, new Object[0]);
                    return;
                }
                Timber.w(null, new Object[0]);
                FirebaseCrashlytics crashReporter4 = FirebaseCrashlytics.getInstance();
                crashReporter4.log("ReviewViewModel: failed to save feedback");
                crashReporter4.recordException(parseException);
                return;
            default:
                if (parseException != null) {
                    FirebaseCrashlytics crashReporter5 = FirebaseCrashlytics.getInstance();
                    crashReporter5.log("Error saving silence time active toggle");
                    crashReporter5.recordException(parseException);
                    return;
                }
                return;
        }
    }
}
