package unnamed;

import com.parse.Parse;
import com.parse.ParseConfig;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseSession;
import com.parse.ParseUser;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.facebook.ParseFacebookUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Unit;

/**
 * Bolts continuation that hands the finished task to a static handler picked by kind. Kind is
 * fixed at construction, and any value outside 0..18 goes to Task.c.
 */
public final class TaskContinuation3 implements Continuation {
    public final int kind;

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 0:
                // Case 0 never passes a failure on. The error is only logged and recorded, and
                // Unit.INSTANCE is returned either way.
                if (task.isFaulted()) {
                    Exception exceptionE = task.getError();
                    String str = "Error on saving user after saving geofence";
                    // Throws NullPointerException before anything is logged if a faulted task
                    // reports no error.
                    exceptionE.getClass();
                    FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
                    crashReporter.log(str);
                    crashReporter.recordException(exceptionE);
                }
                return Unit.INSTANCE;
            case 1:
                return Parse.b(task);
            case 2:
                return ParseConfig.c(task);
            case 3:
                return ParseFacebookUtils.a(task);
            case 4:
                return ParseFile.f(task);
            case 5:
                return ParseFile.t(task);
            case 6:
                return ParseGeoPoint.a(task);
            case 7:
                return ParseGeoPoint.b(task);
            case 8:
                return ParseObject.K0(task);
            case 9:
                return ParseObject.c(task);
            case 10:
                return ParseObject.s0(task);
            case 11:
                return ParseSession.Y0(task);
            case 12:
                return ParseSession.V0(task);
            case 13:
                return ParseSession.W0(task);
            case 14:
                return ParseUser.i1(task);
            case 15:
                return ParseUser.f1(task);
            case 16:
                return ParseUser.r1(task);
            case 17:
                return ParseUser.A1(task);
            case 18:
                return ParseUser.v1(task);
            default:
                return Task.c(task);
        }
    }
    public TaskContinuation3(int i) {
        this.kind = i;
    }
}
