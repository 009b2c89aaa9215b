/*
 * Parse calls done once when a save finishes. The kind field chooses one of two switch branches,
 * and each branch resumes the stored Kotlin continuation once and then returns.
 */
package unnamed;

import com.parse.ParseException;
import com.parse.SaveCallback;
import kotlin.Unit;

/**
 * Bridges a Parse save callback to a continuation: a ParseException resumes it with a failure result,
 * success with Unit.INSTANCE. Both kinds behave the same.
 */
public final class SaveContinuationCallback implements SaveCallback {
    public final int kind;
    public final kotlin.coroutines.Continuation continuation;

    public SaveContinuationCallback(kotlin.coroutines.Continuation c, int i) {
        this.kind = i;
        continuation = c;
    }

    @Override
    public final void done(ParseException parseException) {
        int i = this.kind;
        Object obj;
        switch (i) {
            case 0:
                obj = Unit.INSTANCE;
                if (parseException != null) {
                    // createFailure wraps the exception as a failed Result, so the suspended
                    // caller sees it rethrown when it resumes.
                    this.continuation.resumeWith(kotlin.ResultKt.createFailure(parseException));
                    return;
                }
                // Unit is the success value, since a save returns no data.
                this.continuation.resumeWith(obj);
                return;

            default:
                if (parseException != null) {
                    this.continuation.resumeWith(kotlin.ResultKt.createFailure(parseException));
                    return;
                }
                Unit unit = Unit.INSTANCE;
                this.continuation.resumeWith(unit);
                return;
        }
    }
}
