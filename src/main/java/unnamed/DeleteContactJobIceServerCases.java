/*
 * Fetches the ICE server list for one device id and publishes it to the video-call view model's
 * LiveData, as one coroutine step. The scope, first and second fields are the step's shared state:
 * create copies them into a new DeleteContactJob of index 19, invoke builds that job and runs its
 * body at once, and invokeSuspend performs the fetch. Any throwable from the fetch is turned into
 * a Result.Failure value, so a success and a failure each take their own branch and neither
 * escapes the coroutine.
 */
package unnamed;

import java.util.List;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

/**
 * Index 19 of DeleteContactJob (its create(), invoke() and invokeSuspend() branches), written for
 * another version of VideocallViewModel: one with an iceServers LiveData that it filled through
 * IceServerApi.fetchIceServers(deviceId). The current VideocallViewModel has neither, IceServerApi
 * is missing and the tree names no cloud function for the ICE servers, and nothing creates this
 * index. Left out of the build, see README.
 */
public final class DeleteContactJobIceServerCases {
    public Object scope;
    /**
     * first holds the VideocallViewModel and second the device id string; create and invokeSuspend
     * cast them back to those types.
     */
    public Object first;
    public Object second;

    public final Continuation create(Object value, Continuation completion) {
        Object first = this.first;
        Object second = this.second;
        switch (19) {
            case 19: {
                DeleteContactJob job = new DeleteContactJob((VideocallViewModel) first, (String) second, completion, 19);
                job.scope = value;
                return job;
            }
        }
        // Reached only when the switch finds no matching index.
        throw new IllegalStateException();
    }

    public final Object invoke(Object value, Object completion) {
        Unit unit = Unit.INSTANCE;
        switch (19) {
            // A fresh job is built from the scope and completion, then its body runs with Unit as
            // the prior result, so throwOnFailure passes.
            case 19:
                ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
        }
        throw new IllegalStateException();
    }

    public final Object invokeSuspend(Object result) {
        Object first = this.first;
        Object second = this.second;
        Unit unit = Unit.INSTANCE;
            switch (19) {
                case 19: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    // If the step was resumed with a failed result, that exception is rethrown
                    // here before any fetch starts.
                    ResultKt.throwOnFailure(result);
                    VideocallViewModel viewModel = (VideocallViewModel) first;
                    String deviceId = (String) second;
                    Object outcome;
                    try {
                        outcome = IceServerApi.fetchIceServers(deviceId);
                    } catch (Throwable th) {
                        // Catching Throwable keeps fetch errors as a value; the check below then
                        // routes them to the logging branch.
                        outcome = ResultKt.createFailure(th);
                    }
                    if (!(outcome instanceof Result.Failure)) {
                        List iceServers = (List) outcome;
                        iceServers.toString();
                        Timber.i((String) null, new Object[0]);
                        viewModel.iceServers.setValue(iceServers);
                    }
                    // outcome is either the list or a Result.Failure, so exactly one of the two
                    // branches runs; on failure iceServers keeps its previous value.
                    Throwable failure = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
                    if (failure != null) {
                        Timber.e((String) null, new Object[0]);
                        Timber.e(failure, "VideocallViewModel: Error getting ICE server data for deviceId=" + deviceId);
                    }
                    return unit;
                }
            }
            throw new IllegalStateException();
    }
}
