package unnamed;

import com.parse.ParseException;
import com.parse.SaveCallback;

public final class SaveErrorLogger implements SaveCallback {
    public final int kind;

    public SaveErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override // com.parse.SaveCallback
    public final void done(ParseException parseException) {
        switch (kind) {
            case 0:
                if (parseException != null) {
                    PedometerRepository pedometerRepository = LogHolder.logger;
                    parseException.toString();
                    pedometerRepository.logError(new Object[0]);
                    return;
                }
                return;
            case 1:
                if (parseException != null) {
                    CrashReporter crashReporter = CrashReporter.getInstance();
                    crashReporter.log("Error saving all alarms");
                    crashReporter.recordException(parseException);
                    return;
                }
                return;
            case 2:
                if (parseException != null) {
                    CrashReporter crashReporter2 = CrashReporter.getInstance();
                    crashReporter2.log("Error on saving SOS in contact");
                    crashReporter2.recordException(parseException);
                    return;
                }
                return;
            case 3:
                if (parseException != null) {
                    CrashReporter crashReporter3 = CrashReporter.getInstance();
                    crashReporter3.log("Error on enabling chat in contact");
                    crashReporter3.recordException(parseException);
                    return;
                }
                return;
            case 4:
                if (parseException == null) {
                    LogHolder.logger.logInfo(new Object[0]);
                    return;
                }
                LogHolder.logger.logWarning(new Object[0]);
                CrashReporter crashReporter4 = CrashReporter.getInstance();
                crashReporter4.log("ReviewViewModel: failed to save feedback");
                crashReporter4.recordException(parseException);
                return;
            default:
                if (parseException != null) {
                    CrashReporter crashReporter5 = CrashReporter.getInstance();
                    crashReporter5.log("Error saving silence time active toggle");
                    crashReporter5.recordException(parseException);
                    return;
                }
                return;
        }
    }

    @Override // com.parse.SaveCallback
    public final void done(Throwable th) {
        switch (kind) {
            case 3:
                done((ParseException) th);
                return;
            default:
                done((ParseException) th);
                return;
        }
    }
}
