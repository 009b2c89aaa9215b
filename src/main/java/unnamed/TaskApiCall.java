/*
 * Runs one remote API call and reports its outcome through a TaskCompletionSource.
 * registerCompletion records the pending source in the registry and adds a TaskCleanupListener
 * that runs when the task completes. execute invokes the request's remote call with the connected
 * client and the same source. Each failure path goes through trySetException, which leaves a task
 * that has already completed as it is. The feature and version queries return fields of the
 * request unchanged.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskApiCall extends FeatureApiClient {
    public final TaskCompletionSource taskCompletionSource;
    public final FeatureRequest request;
    public final ExceptionMapper exceptionMapper;

    public TaskApiCall(int methodType, FeatureRequest request, TaskCompletionSource taskCompletionSource, ExceptionMapper exceptionMapper) {
        super(methodType);
        this.taskCompletionSource = taskCompletionSource;
        this.request = request;
        this.exceptionMapper = exceptionMapper;
        // Method type 2 cannot be combined with automatic resolution of missing features; this is
        // checked once, at construction.
        if (methodType == 2 && request.autoResolveMissingFeatures) {
            Checks.fail("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final void setFailedResult(Status status) {
        this.exceptionMapper.getClass();
        // The status is turned into an ApiException by ApiExceptions.fromStatus before it is set
        // on the task.
        ApiException apiException = ApiExceptions.fromStatus(status);
        this.taskCompletionSource.trySetException(apiException);
    }

    @Override
    public final void setFailedException(Exception exception) {
        this.taskCompletionSource.trySetException(exception);
    }

    @Override
    public final void registerCompletion(CompletionRegistry registry, boolean resolvable) {
        final TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
        // The source is stored with its resolvable flag so the registry can track every call that
        // has not finished yet.
        registry.pendingCalls.put(taskCompletionSource, resolvable);
        taskCompletionSource.getTask().addOnCompleteListener(new TaskCleanupListener(registry, taskCompletionSource));
    }

    @Override
    public final void execute(ConnectionCallbacks connection) throws DeadObjectException {
        TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
        try {
            ((RemoteCallHolder) request.remoteCall).call.accept(connection.client, taskCompletionSource);
        } catch (DeadObjectException deadObjectException) {
            // DeadObjectException extends RemoteException, so it must be caught first; it is
            // rethrown so the caller handles the lost connection instead of failing the task.
            throw deadObjectException;
        } catch (RemoteException remoteException) {
            // Any other RemoteException becomes a failed status, reported through setFailedResult.
            setFailedResult(StatusUtil.fromRemoteException(remoteException));
            return;
        } catch (RuntimeException runtimeException) {
            taskCompletionSource.trySetException(runtimeException);
        }
    }

    @Override
    public final Feature[] getAvailableFeatures(ConnectionCallbacks connection) {
        return (Feature[]) this.request.features;
    }

    @Override
    public final boolean isFeatureSupported(ConnectionCallbacks connection) {
        return this.request.autoResolveMissingFeatures;
    }

    @Override
    public final int getVersion(ConnectionCallbacks connection) {
        return this.request.methodKey;
    }

}
