/*
 * Loads a settings view model's linked-watch data as a chain of coroutine steps chosen by
 * stateIndex. Index 14 queries the signed-in user's WatchUser links with their watch included and
 * publishes them in watchUsersState. It then marks wearersState as loading and launches index 15
 * on the view model's scope and dispatcher. Index 15 keeps the watch of each active link whose
 * watch is set, publishes that list in wearersState, marks wearerStatusState as loading and
 * launches a WearerListJob. Each step catches its own failure, reports it to Crashlytics and sets
 * LOAD_ERROR only on its own state.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obvivel.momo.models.WatchUser;
import com.obvivel.momo.models.Wearer;
import com.parse.ParseObject;
import com.parse.ParseUser;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;

/**
 * Indexes 14 and 15 of DeleteContactJob (their create(), invoke() and invokeSuspend() branches): the
 * loads of the settings menu's linked watches list (the signed-in user's WatchUser links, then their
 * wearers, then each wearer's status through WearerListJob). The screen that shows that list,
 * settingsapp LinkedWatchesFragment, loads it through SettingsAppMainViewModel.loadLinkedWatches (the
 * links and wearers steps; WearerListJob has no code in the tree), and nothing creates these indexes.
 * Left out of the build, see README.
 */
public final class DeleteContactJobLinkedWatchesCases {
    /**
     * Coroutine scope of the running step, copied in by create.
     */
    public Object scope;
    /**
     * Input of the step: the ParseUser for index 14, the List of WatchUser links for index 15.
     */
    public Object first;
    public Object second;
    /**
     * Selects the step; any index other than 14 or 15 makes create return null and invoke and
     * invokeSuspend return Unit without doing anything.
     */
    public int stateIndex;

    /**
     * Builds the job for the current index with the same inputs and stores the new scope in it.
     */
    public final Continuation create(Object value, Continuation completion) {
        Object first = this.first;
        Object second = this.second;
        switch (stateIndex) {
            case 14: {
                DeleteContactJob job = new DeleteContactJob((ParseUser) first, (SettingsAppMainViewModel) second, completion, 14);
                job.scope = value;
                return job;
            }
            case 15: {
                DeleteContactJob job = new DeleteContactJob((List) first, (SettingsAppMainViewModel) second, completion, 15);
                job.scope = value;
                return job;
            }
        }
        return null;
    }

    public final Object invoke(Object value, Object completion) {
        Unit unit = Unit.INSTANCE;
        switch (stateIndex) {
            // Both indexes run the same way: a fresh job built from the scope, started with Unit
            // as the prior result.
            case 14:
                ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 15:
                ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
        }
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        // These statuses go into LoadResult values; loading and error results carry null data.
        OperationState loading = OperationState.LOADING;
        OperationState loadError = OperationState.LOAD_ERROR;
        OperationState loadSuccess = OperationState.LOAD_SUCCESS;
        Object none = null;
        Object unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (stateIndex) {
                case 14: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    // A failed resume result is rethrown before the query starts.
                    ResultKt.throwOnFailure(result);
                    ParseUser user = (ParseUser) first;
                    SettingsAppMainViewModel viewModel = (SettingsAppMainViewModel) second;
                    MutableLiveData watchUsersState = viewModel.watchUsersState;
                    Object outcome;
                    try {
                        user.getObjectId();
                        Timber.d((String) null, new Object[0]);
                        // find() blocks until the query returns; include("watch") fetches each
                        // link's watch with it, so index 15 reads getWatch() without another
                        // query.
                        outcome = WatchUserQueries.forUser(user).include("watch").find();
                    } catch (Throwable th) {
                        outcome = ResultKt.createFailure(th);
                    }
                    if (!(outcome instanceof Result.Failure)) {
                        List watchUsers = (List) outcome;
                        watchUsers.size();
                        user.getObjectId();
                        Timber.i((String) null, new Object[0]);
                        // The links are published before the wearers step starts, so the screen
                        // can show them while wearers load.
                        watchUsersState.setValue(new LoadResult(loadSuccess, watchUsers, null));
                        watchUsers.size();
                        Timber.d((String) null);
                        // wearersState turns LOADING first, so observers see loading until index
                        // 15 publishes; the launched job runs on its own and this step does not
                        // wait for it.
                        viewModel.wearersState.setValue(new LoadResult(loading, null, null));
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT,
                                new DeleteContactJob(watchUsers, viewModel, null, 15));
                    }
                    Throwable failure = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
                    if (failure != null) {
                        user.getObjectId();
                        Timber.e((String) null, new Object[0]);
                        FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                        reporter.log("SettingsAppViewModel: Error in getWatchUsersWithWearer");
                        reporter.recordException(failure);
                        // On failure index 15 is never launched, so wearersState keeps whatever
                        // value it had.
                        watchUsersState.setValue(new LoadResult(loadError, null, null));
                    }
                    return unit;
                }
                case 15: {
                    SettingsAppMainViewModel viewModel = (SettingsAppMainViewModel) second;
                    MutableLiveData wearersState = viewModel.wearersState;
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(result);
                    List watchUsers = (List) first;
                    Object outcome;
                    try {
                        ArrayList wearerList = new ArrayList();
                        // outcome points at the list before it is filled, so the same list is
                        // published on success.
                        outcome = wearerList;
                        for (WatchUser watchUser : (List<WatchUser>) watchUsers) {
                            // Inactive links and links with no watch are skipped; for example
                            // three links, one inactive and one without a watch, yield a single
                            // wearer.
                            if (watchUser.getActive()) {
                                ParseObject wearer = watchUser.getWatch();
                                if (wearer != null) {
                                    wearer.getObjectId();
                                    Timber.d((String) null, new Object[0]);
                                    wearerList.add(wearer);
                                }
                            }
                        }
                        wearerList.size();
                        Timber.i((String) null, new Object[0]);
                    } catch (Throwable th) {
                        outcome = ResultKt.createFailure(th);
                    }
                    if (!(outcome instanceof Result.Failure)) {
                        List wearers = (List) outcome;
                        wearersState.setValue(new LoadResult(loadSuccess, wearers, null));
                        wearers.size();
                        Timber.d((String) null, new Object[0]);
                        viewModel.wearerStatusState.setValue(new LoadResult(loading, null, null));
                        // The next step receives the filtered wearers, not the links.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT,
                                new WearerListJob(viewModel, wearers, null, 2));
                    }
                    Throwable failure = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
                    if (failure != null) {
                        Timber.e((String) null, new Object[0]);
                        FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                        reporter.log("SettingsAppViewModel: Error in getWearerList");
                        reporter.recordException(failure);
                        // Only wearersState becomes LOAD_ERROR; wearerStatusState is left
                        // untouched and no status job starts.
                        wearersState.setValue(new LoadResult(loadError, null, null));
                    }
                    return unit;
                }
        }
        return unit;
    }
}
