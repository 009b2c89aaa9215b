package unnamed;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Unit;

/**
 * Bolts continuation that hands the finished task to a handler picked by kind. Kind is
 * fixed at construction; the Parse SDK's own kinds are in TaskContinuation3LibraryCases.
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
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
    public TaskContinuation3(int i) {
        this.kind = i;
    }
}
