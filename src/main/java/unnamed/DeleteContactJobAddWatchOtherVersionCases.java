package unnamed;

import android.content.Context;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity;

import androidx.lifecycle.MutableLiveData;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

/**
 * Indexes 0 and 1 of DeleteContactJob (their create() and invokeSuspend() branches), written for
 * another version of the add-watch view model (named ChatViewModel here), whose user location came
 * through a LooperCalibrator / SuccessListenerAdapter chain and whose country the host activity
 * asked this job for. The current AddWatchViewModel asks for both itself (fetchLastLocation, which
 * hands the location to CallbackDispatcher2 case 1, and fetchCountry); ChatViewModel (as this view
 * model), LooperCalibrator and SuccessListenerAdapter are missing and nothing creates these
 * indexes. Left out of the build, see README.
 */
public final class DeleteContactJobAddWatchOtherVersionCases {
    public Object scope;
    public Object first;
    public Object second;

    public final Continuation create(Object value, Continuation completion) {
        Object first = this.first;
        Object second = this.second;
        switch (0) {
            case 0: {
                DeleteContactJob job = new DeleteContactJob((Context) first, (ChatViewModel) second, completion, 0);
                job.scope = value;
                return job;
            }
            case 1: {
                DeleteContactJob job = new DeleteContactJob((AddFirstMomoActivity) first, (ChatViewModel) second, completion, 1);
                job.scope = value;
                return job;
            }
        }
        return null;
    }

    public final Object invokeSuspend(Object result) {
        Object unit = Unit.INSTANCE;
        Object first = this.first;
        Object second = this.second;
        switch (0) {
                case 0: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    // Each branch first rethrows a failed resume result, so no branch runs after
                    // its start was cancelled or failed.
                    ResultKt.throwOnFailure(result);
                    try {
                        // Both listeners fire later on the Task. This branch returns Unit before
                        // any location arrives, and only setup errors are caught here.
                        Task lastLocation = LocationServices.getFusedLocationProviderClient((Context) first).getLastLocation();
                        ChatViewModel viewModel = (ChatViewModel) second;
                        LooperCalibrator callback = new LooperCalibrator(coroutineScope, viewModel);
                        lastLocation.addOnSuccessListener(new SuccessListenerAdapter(callback, 0))
                                .addOnFailureListener(new CoroutineStateError(5));
                    } catch (SecurityException e) {
                        Timber.e((String) null, new Object[0]);
                        FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                        reporter.log("Location permission denied when requesting lastLocation");
                        reporter.recordException(e);
                    } catch (Exception e) {
                        Timber.e(e, "Unexpected error setting up location request");
                    }
                    return unit;
                }
                case 1: {
                    MutableLiveData locationState = ((ChatViewModel) second).locationState;
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(result);
                    AddFirstMomoActivity activity = (AddFirstMomoActivity) first;
                    Object country;
                    try {
                        country = CountryResolver.resolve(activity);
                    } catch (Throwable th) {
                        country = ResultKt.createFailure(th);
                    }
                    // outcome is either the country code or a Result.Failure, so exactly one of the
                    // two branches below runs.
                    if (!(country instanceof Result.Failure)) {
                        String countryCode = (String) country;
                        "AddFirstMomoViewModel: Successfully set country to: ".concat(countryCode);
                        Timber.i((String) null, new Object[0]);
                        String message = "Successfully set country: ".concat(countryCode);
                        FirebaseCrashlytics.getInstance().log(message);
                        locationState.setValue(countryCode);
                    }
                    Throwable failure = (country instanceof Result.Failure ? ((Result.Failure) country).exception : null);
                    if (failure != null) {
                        Timber.e(failure, "Failed to get country, defaulting to Chile");
                        // Any failure while resolving the country stores the fixed code "CL", so
                        // locationState is always set.
                        locationState.setValue("CL");
                    }
                    return unit;
                }
        }
        return unit;
    }
}
