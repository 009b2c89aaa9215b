/*
 * Handles a failure from the live group-query flow. invoke takes the collector, the throwable and
 * a continuation, builds a fresh handler holding that throwable, and runs invokeSuspend at once.
 * invokeSuspend writes a trace log, adds a crash-report message, records the exception and throws
 * it again, so the error still reaches the caller.
 */
package unnamed;

public final class ListenLiveQueryErrorHandler extends SuspendLambdaBase implements SuspendErrorHandler {
    public Throwable error;

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Throwable error = this.error;
            ResultChecks.throwOnFailure(obj);
            PedometerRepository repository = LogHolder.INSTANCE;
            Object[] objArr = new Object[0];
            repository.getClass();
            PedometerRepository.logTrace(objArr);
            error.getClass();
            CrashReporter crashReporter = CrashReporter.getInstance();
            crashReporter.log("ChatGroupRepository: Error in listenLiveQueryGroups flow");
            crashReporter.recordException(error);
            // Throwing the stored error ends the handler with the original exception rather than
            // returning a value.
            throw error;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowEmitter flowCollector = (FlowEmitter) obj;
        Throwable th = (Throwable) obj2;
        CoroutineContinuation continuation = (CoroutineContinuation) obj3;
        // A new handler is built on every call, so the error field belongs to that one call only.
        ListenLiveQueryErrorHandler handler = new ListenLiveQueryErrorHandler(3, continuation);
        handler.error = th;
        return handler.invokeSuspend(UnitValue.INSTANCE);
    }

    public ListenLiveQueryErrorHandler(int arity, CoroutineContinuation continuation) {
        super(arity, continuation);
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
