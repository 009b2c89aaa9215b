/*
 * Runs a static initializer that builds a stack frame from a fresh exception's top frame and looks
 * up two class canonical names. Each lookup is wrapped so that a thrown Throwable becomes a
 * Failure, and a fixed fully qualified name is used in that case. The frame and both names are
 * held only in locals of the initializer.
 */
package unnamed;

public abstract class CoroutineStackTraceHelper {
    public static final int ZERO_INDEX;

    static {
        ZERO_INDEX = 0;
        // Element 0 of a new exception's stack trace is this initializer, so its file name and
        // line number are reused for the frame.
        Throwable exception = new Exception();
        String simpleName = ArtificialFrameMarker.class.getSimpleName();
        StackTraceElement stackTraceElement = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
        Object canonicalName;
        try {
            canonicalName = BaseContinuation.class.getCanonicalName();
        } catch (Throwable th) {
            // Wrapping the throwable in Failure lets Results.exceptionOrNull detect the failed
            // lookup in place of a thrown exception.
            canonicalName = new Failure(th);
        }
        // Falls back to the known class name when the lookup failed
        String baseContinuationName = (String) (Results.exceptionOrNull(canonicalName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : canonicalName);
        Object canonicalName2;
        try {
            canonicalName2 = CoroutineStackTraceHelper.class.getCanonicalName();
        } catch (Throwable th2) {
            canonicalName2 = new Failure(th2);
        }
        // Uses the same fallback pattern as the first lookup, with its own fixed name.
        String stackTraceRecoveryName = (String) (Results.exceptionOrNull(canonicalName2) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : canonicalName2);
    }
}
