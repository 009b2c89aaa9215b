/*
 * Runs one of several small coroutine blocks chosen by the integer $r8$classId, which is fixed
 * when an instance is built. Each instance holds up to two captured values in L$0 and L$1. invoke
 * calls create to copy those values into a fresh instance bound to the given continuation, then
 * runs invokeSuspend on that copy. invokeSuspend switches on the id to push values into view-model
 * LiveData, log in or save through Parse, update a matching entry in a loaded list, or launch
 * child coroutines. No branch returns a suspension marker, so every block finishes within the
 * single invokeSuspend call.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.boltsinternal.Task;
import com.obvivel.momo.R;
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator;
import com.obvivel.momo.chat.data.remote.model.ChatGroup;
import com.obvivel.momo.chat.data.remote.model.GroupMember;
import com.obvivel.momo.models.WatchUser;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.sim.model.PaymentUserCard;
import com.obvivel.momo.sim.model.Subscription;
import com.obvivel.momo.watchrequests.model.UserPermission;
import com.obvivel.momologin.login.LoginFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import timber.log.Timber;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * Arity 2 is passed to the SuspendLambda constructor because each block takes a CoroutineScope
 * receiver plus a Continuation. This matches the Function2 contract used by invoke.
 */
public final class AppSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the block in invoke, invokeSuspend and create. create passes the same id to the copy
     * so the copy runs the same block. Ids not listed in a switch fall to its default branch, and
     * create rebuilds such instances with id 29, which again reaches the default branches.
     */
    public final int $r8$classId;
    /**
     * Always set by a constructor and cast according to the id. For example, it is a
     * MobileNetworkOperator for id 0, an ArrayList of ParseObjects for id 3, and a
     * SimSubscriptionViewModel for ids 21 and the default.
     */
    public final Object L$1;
    /**
     * Not final because, for ids 3, 12, 25, 27 and the default, create fills it after construction
     * with the scope argument. For the other ids it keeps the first captured value from the
     * two-value constructor.
     */
    public Object L$0;

    /**
     * Casts obj to CoroutineScope and obj2 to Continuation, builds a copy with create, and runs it
     * with Unit as the resume value. Every id except 2 throws away the block's result and returns
     * Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int r0 = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        switch (r0) {
            case 0:
                AppSuspendLambda appSuspendLambda = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda.invokeSuspend(unit);
                return unit;
            case 2:
                // Only id 2 returns what invokeSuspend produced, which is the ParseUser from the
                // login, so the caller of invoke receives the logged-in user.
                return ((AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 3:
                AppSuspendLambda appSuspendLambda2 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda2.invokeSuspend(unit);
                return unit;
            case 12:
                AppSuspendLambda appSuspendLambda9 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda9.invokeSuspend(unit);
                return unit;
            case 13:
                AppSuspendLambda appSuspendLambda10 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda10.invokeSuspend(unit);
                return unit;
            case 14:
                AppSuspendLambda appSuspendLambda11 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda11.invokeSuspend(unit);
                return unit;
            case 19:
                AppSuspendLambda appSuspendLambda16 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda16.invokeSuspend(unit);
                return unit;
            case 20:
                AppSuspendLambda appSuspendLambda17 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda17.invokeSuspend(unit);
                return unit;
            case 21:
                AppSuspendLambda appSuspendLambda18 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda18.invokeSuspend(unit);
                return unit;
            case 25:
                AppSuspendLambda appSuspendLambda22 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda22.invokeSuspend(unit);
                return unit;
            case 27:
                AppSuspendLambda appSuspendLambda23 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda23.invokeSuspend(unit);
                return unit;
            default:
                AppSuspendLambda appSuspendLambda24 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda24.invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Each branch first calls ResultKt.throwOnFailure on the resume value. When invoke passes
     * Unit, that call does nothing; a Result.Failure would be rethrown before any work is done.
     * Anything thrown and not caught inside a branch leaves through the outer catch.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // checked exceptions of the calls below are rethrown unchanged
        try {
            int i = this.$r8$classId;
            Object obj2 = this.L$1;
            // Serves as the error state for ids 25 and 27. Both branches store it in their
            // LiveData when their wrapped call fails.
            OperationState operationState = OperationState.LOAD_ERROR;
            boolean z = true;
            switch (i) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    ((AddWatchViewModel) this.L$0).linkState.setValue((MobileNetworkOperator) obj2);
                    return Unit.INSTANCE;
                case 2:
                    ResultKt.throwOnFailure(obj);
                    // Performs a blocking Parse login with L$0 and L$1 as username and password. A
                    // failed login throws out of the block and is not caught here.
                    return ParseUser.logIn((String) this.L$0, (String) obj2);
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    ArrayList list = (ArrayList) obj2;
                    Object result;
                    // The save is wrapped so that a failure becomes a Result.Failure value instead
                    // of an exception. A failed saveAll is only logged, and the coroutine still
                    // completes normally.
                    try {
                        ParseObject.saveAll(list);
                        Timber.wtf((String) null, new Object[0]);
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    // Pulls the exception out of the failure wrapper. It is null on success, so
                    // the error log runs only when saveAll threw.
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        Timber.e(error, "ChatNetworkDataSource: Error on saving chat status");
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    // For this id, L$0 is the scope that create stored. Both LoginLambda blocks
                    // are started in that scope with default start, so they run as its children.
                    // This branch returns right after launching them and does not wait.
                    CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                    ResultKt.throwOnFailure(obj);
                    LoginFragment fragment = (LoginFragment) obj2;
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginLambda(fragment, null, 0));
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginLambda(fragment, null, 1));
                    return Unit.INSTANCE;
                }
                // Finds the first loaded WatchEntry whose watch user's permission objectId equals
                // the updated permission's objectId. It swaps in the new permission and emits that
                // entry through entriesState. The branch returns without emitting when loadState
                // holds no value, its data is null, the permission has no objectId, or no entry
                // matches. Example: entries with permission ids "a" and "b" and an update for "b"
                // update and emit the second entry; an update for "c" changes nothing.
                case 13: {
                    UserPermission userPermission = (UserPermission) obj2;
                    ResultKt.throwOnFailure(obj);
                    FlowValue flowValue = (FlowValue) this.L$0;
                    LoadResult loadResult = (LoadResult) flowValue.loadState.getValue();
                    if (loadResult != null) {
                        List<WatchEntry> list = (List) loadResult.data;
                        if (list != null) {
                            String objectId = userPermission.getObjectId();
                            if (objectId != null) {
                                Object match = null;
                                for (Object next : list) {
                                    // Intrinsics.areEqual compares with null allowed on either
                                    // side. The loop breaks on the first hit, so only the earliest
                                    // matching entry is updated.
                                    if (Intrinsics.areEqual(((WatchEntry) next).watchUser.getUserPermission().getObjectId(), objectId)) {
                                        match = next;
                                        break;
                                    }
                                }
                                WatchEntry watchEntry = (WatchEntry) match;
                                if (watchEntry == null) {
                                    return Unit.INSTANCE;
                                }
                                watchEntry.watchUser.setUserPermission(userPermission);
                                flowValue.entriesState.setValue(watchEntry);
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Matches on the objectId of each entry's watch against the wearer's objectId. An
                // entry without a watch compares as null. Unlike id 13, there is no early return
                // for a missing objectId on the incoming value. On a match, the entry's watch is
                // replaced and the entry is emitted; otherwise nothing changes.
                case 14: {
                    Wearer wearer = (Wearer) obj2;
                    ResultKt.throwOnFailure(obj);
                    FlowValue flowValue2 = (FlowValue) this.L$0;
                    LoadResult loadResult2 = (LoadResult) flowValue2.loadState.getValue();
                    if (loadResult2 != null) {
                        List<WatchEntry> list2 = (List) loadResult2.data;
                        if (list2 != null) {
                            Object match = null;
                            for (Object next : list2) {
                                ParseObject watch = ((WatchEntry) next).watchUser.getWatch();
                                if (Intrinsics.areEqual(watch != null ? watch.getObjectId() : null, wearer.getObjectId())) {
                                    match = next;
                                    break;
                                }
                            }
                            WatchEntry watchEntry2 = (WatchEntry) match;
                            if (watchEntry2 == null) {
                                return Unit.INSTANCE;
                            }
                            watchEntry2.watchUser.setWatch(wearer);
                            flowValue2.entriesState.setValue(watchEntry2);
                            return Unit.INSTANCE;
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Stores the card in the view model's pendingRequest LiveData. setValue is the
                // main-thread LiveData setter, so this block needs a main-thread dispatcher.
                case 19:
                    ResultKt.throwOnFailure(obj);
                    ((SimSubscriptionViewModel) this.L$0).pendingRequest.setValue((PaymentUserCard) obj2);
                    Timber.i("Set Apio card");
                    return Unit.INSTANCE;
                // Stores the chosen period and then writes a Crashlytics breadcrumb built from the
                // period's toString. The breadcrumb records the value that was just stored.
                case 20: {
                    ResultKt.throwOnFailure(obj);
                    SimSubscriptionViewModel simSubscriptionViewModel = (SimSubscriptionViewModel) this.L$0;
                    BillingPeriod billingPeriod = (BillingPeriod) obj2;
                    simSubscriptionViewModel.selectedPeriod.setValue(billingPeriod);
                    billingPeriod.toString();
                    Timber.w((String) null, new Object[0]);
                    FirebaseCrashlytics.getInstance().log("Set billing period to " + billingPeriod);
                    return Unit.INSTANCE;
                }
                // The captured values are in reverse order here: L$0 is the event and L$1 is the
                // view model, unlike ids 19 and 20. The breadcrumb is logged before the value is
                // set.
                case 21: {
                    ResultKt.throwOnFailure(obj);
                    SubscriptionFormEvent subscriptionFormEvent = (SubscriptionFormEvent) this.L$0;
                    Objects.toString(subscriptionFormEvent);
                    Timber.w((String) null, new Object[0]);
                    FirebaseCrashlytics.getInstance().log("Set subscription user info form status: " + subscriptionFormEvent);
                    ((SimSubscriptionViewModel) obj2).subscriptionSource.setValue(subscriptionFormEvent);
                    return Unit.INSTANCE;
                }
                // Loads the reminders for the view model's wearer, sorts them with
                // ComparatorLambda(18), and posts them as LOAD_SUCCESS. If the wearer was never
                // set, throwUninitializedPropertyAccessException throws inside the try. That
                // failure, like any from the store, goes to handleError with LOAD_ERROR and the
                // message "Error get Reminder List".
                case 25: {
                    ResultKt.throwOnFailure(obj);
                    RemindersViewModel remindersViewModel = (RemindersViewModel) obj2;
                    MutableLiveData mutableState2 = remindersViewModel.listState;
                    Object result;
                    try {
                        Wearer wearer3 = remindersViewModel.wearer;
                        if (wearer3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("watch");
                            // Never reached because the previous call always throws. It only ends
                            // this path.
                            throw null;
                        }
                        List list = CollectionsKt.sortedWith(remindersViewModel.store.getReminders(wearer3), new ComparatorLambda(18));
                        mutableState2.setValue(new LoadResult(OperationState.LOAD_SUCCESS, list, null));
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        RemindersViewModel.handleError(remindersViewModel, error, mutableState2, operationState, "Error get Reminder List");
                    }
                    return Unit.INSTANCE;
                }
                // Fetches the current Parse user inside a try, so the value is either the user
                // (possibly null) or a Result.Failure. The two later checks are mutually
                // exclusive. On success, LOAD_SUCCESS is posted even when there is no logged-in
                // user. On failure, the error is logged and recorded to Crashlytics, and
                // LOAD_ERROR with null data is posted.
                case 27: {
                    ResultKt.throwOnFailure(obj);
                    SettingsAppMainViewModel settingsAppMainViewModel = (SettingsAppMainViewModel) obj2;
                    MutableLiveData mutableState3 = settingsAppMainViewModel.userState;
                    Object currentUser;
                    try {
                        Timber.w((String) null, new Object[0]);
                        currentUser = ParseUser.getCurrentUser();
                    } catch (Throwable th2) {
                        currentUser = ResultKt.createFailure(th2);
                    }
                    // A null user passes this check too, because only a Result.Failure is
                    // excluded. The posted LoadResult then carries null data.
                    if (!(currentUser instanceof Result.Failure)) {
                        ParseUser parseUser = (ParseUser) currentUser;
                        if (parseUser != null) {
                            parseUser.getObjectId();
                        }
                        Timber.wtf((String) null, new Object[0]);
                        mutableState3.setValue(new LoadResult(OperationState.LOAD_SUCCESS, parseUser, null));
                    }
                    Throwable error = (currentUser instanceof Result.Failure ? ((Result.Failure) currentUser).exception : null);
                    if (error != null) {
                        Timber.v((String) null, new Object[0]);
                        FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
                        crashReporter.log("SettingsAppViewModel: Error in getCurrentUser");
                        crashReporter.recordException(error);
                        mutableState3.setValue(new LoadResult(operationState, null, null));
                    }
                    return Unit.INSTANCE;
                }
                // Unlike id 27, getCurrentUser is not wrapped here, so an exception propagates. A
                // null user leaves currentUserState unchanged and only logs.
                default: {
                    ResultKt.throwOnFailure(obj);
                    Timber.i("Getting current user");
                    SimViewModel simViewModel = (SimViewModel) obj2;
                    ParseUser currentUser = ParseUser.getCurrentUser();
                    if (currentUser != null) {
                        simViewModel.currentUserState.setValue(currentUser);
                        Timber.d("Current user fetched");
                    } else {
                        Timber.d("Failed to fetch current user");
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws the original throwable itself. The throw keyword only lets
            // this catch end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a new instance with the same id for the given continuation, so each invoke runs on
     * its own copy. Ids that capture two values copy both L$0 and L$1. The single-capture ids copy
     * L$1 and set L$0 to obj, the scope passed by invoke.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Object obj2 = this.L$1;
        switch (this.$r8$classId) {
            case 0:
                return new AppSuspendLambda((AddWatchViewModel) this.L$0, (MobileNetworkOperator) obj2, continuation, 0);
            case 2:
                return new AppSuspendLambda((String) this.L$0, (String) obj2, continuation, 2);
            case 3:
                AppSuspendLambda appSuspendLambda2 = new AppSuspendLambda((ArrayList) obj2, continuation, 3);
                appSuspendLambda2.L$0 = obj;
                return appSuspendLambda2;
            case 12:
                AppSuspendLambda appSuspendLambda8 = new AppSuspendLambda((LoginFragment) obj2, continuation, 12);
                appSuspendLambda8.L$0 = obj;
                return appSuspendLambda8;
            case 13:
                return new AppSuspendLambda((FlowValue) this.L$0, (UserPermission) obj2, continuation, 13);
            case 14:
                return new AppSuspendLambda((FlowValue) this.L$0, (Wearer) obj2, continuation, 14);
            case 19:
                return new AppSuspendLambda((SimSubscriptionViewModel) this.L$0, (PaymentUserCard) obj2, continuation, 19);
            case 20:
                return new AppSuspendLambda((SimSubscriptionViewModel) this.L$0, (BillingPeriod) obj2, continuation, 20);
            case 21:
                return new AppSuspendLambda((SubscriptionFormEvent) this.L$0, (SimSubscriptionViewModel) obj2, continuation, 21);
            case 25:
                AppSuspendLambda appSuspendLambda13 = new AppSuspendLambda((RemindersViewModel) obj2, continuation, 25);
                appSuspendLambda13.L$0 = obj;
                return appSuspendLambda13;
            case 27:
                AppSuspendLambda appSuspendLambda15 = new AppSuspendLambda((SettingsAppMainViewModel) obj2, continuation, 27);
                appSuspendLambda15.L$0 = obj;
                return appSuspendLambda15;
            default:
                // The default branch always rebuilds with id 29, whatever id the current instance
                // has.
                AppSuspendLambda appSuspendLambda17 = new AppSuspendLambda((SimViewModel) obj2, continuation, 29);
                appSuspendLambda17.L$0 = obj;
                return appSuspendLambda17;
        }
    }

    /**
     * Used when a block captures two values. Both are stored up front and never replaced by
     * create's scope argument.
     */
    public AppSuspendLambda(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.$r8$classId = i;
        this.L$0 = obj;
        this.L$1 = obj2;
    }

    /**
     * Used by blocks that need the launching scope. L$0 stays null until create assigns it, so
     * invokeSuspend must run on an instance returned by create.
     */
    public AppSuspendLambda(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.$r8$classId = i;
        this.L$1 = obj;
    }

    /**
     * Because of generic erasure the cast to T is not checked, so the same throwable, checked or
     * not, is thrown without being wrapped. The RuntimeException return type is never produced; it
     * only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
