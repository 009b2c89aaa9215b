/*
 * Coroutine body with two behaviors chosen by mode. Mode 0 loads the current Parse user, publishes
 * it on the view model and launches two user-data loaders. Any other mode launches two watch-user
 * sync jobs for whatever user the view model already holds. Each instance keeps the view model and
 * the scope it was created in, and child jobs are launched into that scope. A failure to obtain
 * the user is reported to Crashlytics instead of being thrown.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.parse.ParseUser;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;

public final class MainViewModelLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final FlowValue viewModel;
    /**
     * Receiver scope assigned by create, into which invokeSuspend launches its child jobs.
     */
    public Object scope;

    public MainViewModelLoadCoroutine(FlowValue flowValue, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.viewModel = flowValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                MainViewModelLoadCoroutine userCoroutine = new MainViewModelLoadCoroutine(this.viewModel, continuation, 0);
                userCoroutine.scope = obj;
                return userCoroutine;
            default:
                MainViewModelLoadCoroutine parallelCoroutine = new MainViewModelLoadCoroutine(this.viewModel, continuation, 1);
                parallelCoroutine.scope = obj;
                return parallelCoroutine;
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (this.mode) {
            case 0:
                MainViewModelLoadCoroutine userCoroutine = (MainViewModelLoadCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                userCoroutine.invokeSuspend(unit);
                return unit;
            default:
                MainViewModelLoadCoroutine parallelCoroutine = (MainViewModelLoadCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
                Unit parallelUnit = Unit.INSTANCE;
                parallelCoroutine.invokeSuspend(parallelUnit);
                return parallelUnit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object currentUser;
        switch (this.mode) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure. On this direct run, obj is
                // Unit.
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                try {
                    this.viewModel.userRepository.getClass();
                    currentUser = ParseUser.getCurrentUser();
                    // getClass turns a null repository or a null current user into a
                    // NullPointerException. The catch turns that into a Result.Failure, so a
                    // missing user takes the error path.
                    currentUser.getClass();
                } catch (Throwable throwable) {
                    currentUser = ResultKt.createFailure(throwable);
                }
                boolean isFailure = currentUser instanceof Result.Failure;
                if (!isFailure) {
                    ParseUser parseUser = (ParseUser) currentUser;
                    parseUser.getObjectId();
                    Timber.w((String) null);
                    // The user is published before the loaders start, and each loader also
                    // receives it directly.
                    this.viewModel.currentUser.setValue(parseUser);
                    // Both loaders start in the same scope without waiting, so they run
                    // concurrently.
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserDataLoader(this.viewModel, parseUser, null, 0));
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserDataLoader(this.viewModel, parseUser, null, 1));
                }
                // Only the failure branch reaches Crashlytics, which logs a breadcrumb and then
                // records the exception.
                Throwable error = currentUser instanceof Result.Failure ? ((Result.Failure) currentUser).exception : null;
                if (error != null) {
                    error.toString();
                    Timber.wtf((String) null);
                    FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
                    crashReporter.log("Error loading current user");
                    crashReporter.recordException(error);
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                CoroutineScope launchScope = (CoroutineScope) this.scope;
                // The user may still be null here, and in that case the breadcrumb records null as
                // the id.
                ParseUser loadedUser = (ParseUser) this.viewModel.currentUser.getValue();
                String objectId = loadedUser != null ? loadedUser.getObjectId() : null;
                Timber.w((String) null);
                ParseUser reportedUser = (ParseUser) this.viewModel.currentUser.getValue();
                FirebaseCrashlytics.getInstance().log("MainViewModel parallel loading geofence and watch users for user " + (reportedUser != null ? reportedUser.getObjectId() : null));
                // The two sync jobs are launched side by side, and neither waits for the other.
                BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WatchUsersSync(this.viewModel, null, 2));
                BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WatchUsersSync(this.viewModel, null, 3));
                return Unit.INSTANCE;
        }
    }
}
