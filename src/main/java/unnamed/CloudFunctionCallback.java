/*
 * Parse cloud-function callback whose callbackId picks how the outcome is reported. The Throwable
 * overload casts the error and forwards it to the ParseException overload. That overload sends
 * failures to Crashlytics, as a log line naming the cloud function plus the recorded exception.
 * Ids 0 and 1 also log through Timber, and id 1 logs at wtf level even on success.
 */
package unnamed;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import timber.log.Timber;

public final class CloudFunctionCallback implements FunctionCallback {
    /**
     * Id 0 covers wContacts with a Timber log, 1 covers videocallUserToWatch, 2 and 3 cover
     * wContacts without Timber, and any other id, negatives included, is reported as sendCR.
     */
    public final int callbackId;

    public CloudFunctionCallback(int id) {
        this.callbackId = id;
    }

    @Override
    public final void done(Object response, Throwable t) {
        // Every branch forwards the same way, so the cast below decides the outcome: a null
        // throwable passes through as null, while a non-ParseException throws ClassCastException.
        switch (this.callbackId) {
            case 0:
                done(response, (ParseException) t);
                return;
            case 1:
                done(response, (ParseException) t);
                return;
            case 2:
                done(response, (ParseException) t);
                return;
            case 3:
                done(response, (ParseException) t);
                return;
            default:
                done(response, (ParseException) t);
                return;
        }
    }

    @Override
    public final void done(Object response, ParseException parseException) {
        switch (this.callbackId) {
            case 0:
                // A null exception means the call succeeded, and id 0 then does nothing.
                if (parseException != null) {
                    Timber.Forest logger = Timber.Forest;
                    logger.getClass();
                    Timber.v((String) null);
                    FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
                    crashReporter.log("Error calling wContacts cloud function");
                    crashReporter.recordException(parseException);
                    return;
                }
                return;
            case 1:
                if (parseException != null) {
                    Timber.Forest logger = Timber.Forest;
                    logger.getClass();
                    Timber.v((String) null, new Object[0]);
                    FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
                    crashReporter.log("CallFragment: Error in videocallUserToWatch cloud function");
                    crashReporter.recordException(parseException);
                    return;
                }
                // Only id 1 reacts to success, with a wtf-level Timber call that has a null
                // message.
                Timber.Forest logger = Timber.Forest;
                logger.getClass();
                Timber.wtf((String) null, new Object[0]);
                return;
            case 2:
                if (parseException != null) {
                    FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
                    crashReporter.log("Error in wContacts cloud function");
                    crashReporter.recordException(parseException);
                    return;
                }
                return;
            case 3:
                if (parseException != null) {
                    FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
                    crashReporter.log("Error in wContacts cloud function");
                    crashReporter.recordException(parseException);
                    return;
                }
                return;
            // Reached for any id other than 0 to 3.
            default:
                if (parseException != null) {
                    FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
                    crashReporter.log("Error calling sendCR cloud function");
                    crashReporter.recordException(parseException);
                    return;
                }
                return;
        }
    }
}
