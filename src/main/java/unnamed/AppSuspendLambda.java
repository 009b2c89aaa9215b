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
import com.obvivel.momo.chat.presentation.fragment.GroupMembersFragment;
import com.obvivel.momo.chat.presentation.share.ChatPhotoShareFragment;
import com.obvivel.momo.models.WatchUser;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.sim.model.PaymentUserCard;
import com.obvivel.momo.sim.model.Subscription;
import com.obvivel.momo.watchrequests.model.UserPermission;
import com.obvivel.momologin.login.LoginFragment;
import com.obvivel.momologin.missingdata.MissingDataFragment;
import com.obvivel.momologin.register.RegisterFragment;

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
 * Holds thirty different two-argument suspend blocks in one class. $r8$classId picks the block,
 * and invoke, invokeSuspend and create must all switch on the same values. L$1 is fixed at
 * construction. L$0 is either a second captured value or the receiver handed to create, depending
 * on the block.
 */
public final class AppSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $r8$classId;
    public final Object L$1;
    public Object L$0;

    /**
     * Every call builds a fresh instance through create before running it, so L$0 set for one call
     * never leaks into another. Branches 1, 2, 5, 6, 26 and 28 return what invokeSuspend produced.
     * All others discard it and return Unit. Branch 5 expects a StateEntry receiver and branch 28
     * a ConfigSource. Every other branch expects a CoroutineScope, and a different receiver fails
     * with ClassCastException.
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
            case 1:
                return ((AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 2:
                return ((AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 3:
                AppSuspendLambda appSuspendLambda2 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda2.invokeSuspend(unit);
                return unit;
            case 4:
                AppSuspendLambda appSuspendLambda3 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda3.invokeSuspend(unit);
                return unit;
            case 6:
                return ((AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 7:
                AppSuspendLambda appSuspendLambda4 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda4.invokeSuspend(unit);
                return unit;
            case 8:
                AppSuspendLambda appSuspendLambda5 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda5.invokeSuspend(unit);
                return unit;
            case 9:
                AppSuspendLambda appSuspendLambda6 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda6.invokeSuspend(unit);
                return unit;
            case 10:
                AppSuspendLambda appSuspendLambda7 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda7.invokeSuspend(unit);
                return unit;
            case 11:
                AppSuspendLambda appSuspendLambda8 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda8.invokeSuspend(unit);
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
            case 16:
                AppSuspendLambda appSuspendLambda13 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda13.invokeSuspend(unit);
                return unit;
            case 17:
                AppSuspendLambda appSuspendLambda14 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda14.invokeSuspend(unit);
                return unit;
            case 18:
                AppSuspendLambda appSuspendLambda15 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda15.invokeSuspend(unit);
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
            case 22:
                AppSuspendLambda appSuspendLambda19 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda19.invokeSuspend(unit);
                return unit;
            case 23:
                AppSuspendLambda appSuspendLambda20 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda20.invokeSuspend(unit);
                return unit;
            case 24:
                AppSuspendLambda appSuspendLambda21 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda21.invokeSuspend(unit);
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

    @Override
    public final Object invokeSuspend(Object obj) {
        // checked exceptions of the calls below are rethrown unchanged
        try {
            int i = this.$r8$classId;
            Object obj2 = this.L$1;
            // This is the failure state used by branches 25 and 27.
            OperationState operationState = OperationState.LOAD_ERROR;
            // Branches 5 and 28 return this value as their true result.
            boolean z = true;
            switch (i) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    ((AddWatchViewModel) this.L$0).linkState.setValue((MobileNetworkOperator) obj2);
                    return Unit.INSTANCE;
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    String url = (String) this.L$0;
                    Timber.wtf((String) null, new Object[0]);
                    try {
                        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url)
                                .openConnection());
                        connection.connect();
                        File cacheDir = ((Context) ((AudioMetadataRetriever) obj2).context).getCacheDir();
                        // The fixed file name means each download overwrites the previous cached
                        // audio file.
                        File file = new File(cacheDir, "temp_audio.mp3");
                        file.getAbsolutePath();
                        Timber.v((String) null, new Object[0]);
                        InputStream inputStream = connection.getInputStream();
                        try {
                            // If copy fails, the output stream is closed first and then the input
                            // stream, with the first error kept as the primary one. On success
                            // they are closed in the same order.
                            FileOutputStream stream = new FileOutputStream(file);
                            try {
                                ByteStreamsKt.copyTo(inputStream, stream, 8192);
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(stream, th);
                                throw th;
                            }
                            stream.close();
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(inputStream, th);
                            throw th;
                        }
                        inputStream.close();
                        file.getAbsolutePath();
                        Timber.wtf((String) null, new Object[0]);
                        return file;
                    } catch (Exception e) {
                        Timber.v((String) null, new Object[0]);
                        Timber.e(e, "AudioMetadataRetriever: Error downloading audio file from " + url);
                        return null;
                    }
                }
                case 2:
                    ResultKt.throwOnFailure(obj);
                    // ParseUser.logIn blocks the current thread. L$0 is passed as the user name
                    // and L$1 as the password.
                    return ParseUser.logIn((String) this.L$0, (String) obj2);
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    ArrayList list = (ArrayList) obj2;
                    Object result;
                    try {
                        // saveAll blocks, and any failure is logged instead of rethrown, so the
                        // caller gets Unit either way.
                        ParseObject.saveAll(list);
                        Timber.wtf((String) null, new Object[0]);
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        Timber.e(error, "ChatNetworkDataSource: Error on saving chat status");
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                    ResultKt.throwOnFailure(obj);
                    ChatPhotoShareFragment fragment = (ChatPhotoShareFragment) obj2;
                    // The two blocks start as siblings in the receiver scope and run concurrently.
                    // Launch order does not fix completion order.
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatPhotoShareLambda(fragment, null, 0));
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatPhotoShareLambda(fragment, null, 1));
                    return Unit.INSTANCE;
                }
                case 6: {
                    ResultKt.throwOnFailure(obj);
                    Task<ParseUser> task = ParseUser.logInWithInBackground("google", (HashMap) obj2);
                    // This waits on the current thread, and the task's error is rethrown as-is
                    // instead of returning a null result.
                    task.waitForCompletion();
                    Exception error = task.getError();
                    if (error != null) {
                        throw error;
                    }
                    return task.getResult();
                }
                case 7: {
                    GroupMembersFragment fragment = (GroupMembersFragment) obj2;
                    ResultKt.throwOnFailure(obj);
                    try {
                        GroupMember groupMember = (GroupMember) ParseQuery.getQuery(GroupMember.class)
                                .get(((MemberSelection) this.L$0).memberId);
                        GroupMembersViewModel viewModel = fragment.getViewModel();
                        groupMember.getObjectId();
                        Timber.w((String) null, new Object[0]);
                        // Runs on the view model's io dispatcher.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.ioDispatcher, CoroutineStart.DEFAULT, new ModelSuspendLambda(viewModel, groupMember, null, 21));
                        GroupMembersViewModel viewModel2 = fragment.getViewModel();
                        ChatGroup group = fragment.currentGroup;
                        if (group == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentGroup");
                            throw null;
                        }
                        LiveData members = viewModel2.loadMembers(group);
                        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                        GroupMembersCallback callback = new GroupMembersCallback(fragment, 4);
                        // The member list is reloaded and observed against the view lifecycle, so
                        // updates stop when the view is destroyed.
                        members.observe(viewLifecycleOwner, new ObserverAdapter(callback, 20));
                    } catch (Exception e) {
                        // IllegalStateException is treated as the "last wearer" case. Any other
                        // exception shows its message, or a generic text when the message is null.
                        if (e instanceof IllegalStateException) {
                            // Duration 0 is Toast.LENGTH_SHORT. requireContext throws if the
                            // fragment is no longer attached.
                            Toast.makeText(fragment.requireContext(), R.string.error_cannot_remove_last_wearer, 0)
                                    .show();
                        } else {
                            Timber.v((String) null, new Object[0]);
                            Context context = fragment.requireContext();
                            String message = e.getMessage();
                            if (message == null) {
                                message = fragment.getString(R.string.error_add_members_failed);
                            }
                            Toast.makeText(context, fragment.getString(R.string.chat_error_with_reason, message), 0)
                                    .show();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineContext coroutineContext = ((CoroutineScope) this.L$0).getCoroutineContext();
                    DispatchTask dispatchTask = (DispatchTask) obj2;
                    try {
                        // lets the compiler accept the InterruptedException handler below
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        ThreadInterruptState state = new ThreadInterruptState();
                        state.cancelHandle = JobUtils.invokeOnCompletion(JobUtils.requireJob(coroutineContext), true, state);
                        // Only states 0, 2 and 3 are accepted here. Any other value goes to
                        // invalidState, which throws. When the state is 0, the compare-and-set
                        // writes the same 0 back and ends the loop. States 2 and 3 leave it
                        // untouched.
                        AtomicIntegerFieldUpdater updater = ThreadInterruptState.STATE_UPDATER;
                        int current;
                        do {
                            current = updater.get(state);
                            if (current != 0) {
                                if (current != 2 && current != 3) {
                                    ThreadInterruptState.invalidState(current);
                                    throw null;
                                }
                                break;
                            }
                        } while (!updater.compareAndSet(state, current, 0));
                        try {
                            dispatchTask.invoke();
                        } finally {
                            state.clearInterrupt();
                        }
                        return Unit.INSTANCE;
                    } catch (InterruptedException e) {
                        // An interrupt that escapes the block is reported as cancellation, with
                        // the InterruptedException kept as the cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                }
                case 9: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                    PhotoLoaderFactory loaderFactory = (PhotoLoaderFactory) obj2;
                    Lifecycle lifecycle = loaderFactory.lifecycle;
                    // Enum states compare by declaration order. States declared before INITIALIZED
                    // cancel the scope's job instead of registering the loader as an observer.
                    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycle.addObserver(loaderFactory);
                    } else {
                        // If the context has no job, nothing is cancelled and the block simply
                        // returns.
                        Job job = coroutineScope.getCoroutineContext().get(Job.Key);
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 10:
                    ResultKt.throwOnFailure(obj);
                    ((WearerSelectionViewModel) this.L$0).wearerState.setValue((Wearer) obj2);
                    return Unit.INSTANCE;
                case 11: {
                    ResultKt.throwOnFailure(obj);
                    SessionStore sessionStore = (SessionStore) this.L$0;
                    MutableLiveData wearerState = sessionStore.wearerState;
                    Wearer wearer = (Wearer) obj2;
                    // The in-memory state is set before the store is updated, so observers can see
                    // the new wearer before it is persisted.
                    wearerState.setValue(wearer);
                    sessionStore.wearerStore.setCurrentWearer(wearer);
                    return Unit.INSTANCE;
                }
                case 12: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                    ResultKt.throwOnFailure(obj);
                    LoginFragment fragment = (LoginFragment) obj2;
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginLambda(fragment, null, 0));
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginLambda(fragment, null, 1));
                    return Unit.INSTANCE;
                }
                case 13: {
                    UserPermission userPermission = (UserPermission) obj2;
                    ResultKt.throwOnFailure(obj);
                    FlowValue flowValue = (FlowValue) this.L$0;
                    LoadResult loadResult = (LoadResult) flowValue.loadState.getValue();
                    if (loadResult != null) {
                        List<WatchEntry> list = (List) loadResult.data;
                        if (list != null) {
                            String objectId = userPermission.getObjectId();
                            // Nothing is updated when the permission has no objectId, when the
                            // load state or its data is null, or when no entry matches. Only the
                            // first matching entry is updated.
                            if (objectId != null) {
                                Object match = null;
                                for (Object next : list) {
                                    if (Intrinsics.areEqual(((WatchEntry) next).watchUser.getUserPermission().getObjectId(), objectId)) {
                                        match = next;
                                        break;
                                    }
                                }
                                WatchEntry watchEntry = (WatchEntry) match;
                                if (watchEntry == null) {
                                    return Unit.INSTANCE;
                                }
                                // The matched entry is changed in place and then republished.
                                // Holders of the same object see the new permission even before
                                // the publish.
                                watchEntry.watchUser.setUserPermission(userPermission);
                                flowValue.entriesState.publish(watchEntry);
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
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
                                // An entry without a watch compares null against the wearer's id.
                                // So if the wearer's objectId is null, the first entry with no
                                // watch matches and gets this wearer.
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
                            flowValue2.entriesState.publish(watchEntry2);
                            return Unit.INSTANCE;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                    ResultKt.throwOnFailure(obj);
                    MissingDataFragment fragment = (MissingDataFragment) obj2;
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MissingDataLambda(fragment, null, 0));
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MissingDataLambda(fragment, null, 1));
                    return Unit.INSTANCE;
                }
                case 17: {
                    Contact2 contact2;
                    PreferencesViewModel preferencesViewModel = (PreferencesViewModel) obj2;
                    MutableLiveData mutableState = preferencesViewModel.mutableFlag;
                    ResultKt.throwOnFailure(obj);
                    try {
                        Iterable<WatchUser> iterable = (List) this.L$0;
                        ArrayList arrayList = new ArrayList();
                        // Watch users without a watch are skipped. A null device id becomes an
                        // empty string in the subtitle, and a missing image gives a null URL.
                        for (WatchUser watchUser : iterable) {
                            Wearer wearer = watchUser.getWatch();
                            if (wearer != null) {
                                String objectId2 = wearer.getObjectId();
                                String strName = wearer.name();
                                String deviceId = wearer.getDeviceId();
                                if (deviceId == null) {
                                    deviceId = "";
                                }
                                String string = preferencesViewModel.appContext.getString(R.string.chat_contact_subtitle_device, deviceId);
                                ParseFile image = wearer.getImage();
                                contact2 = new Contact2(objectId2, strName, string, image != null ? image.getUrl() : null, wearer);
                            } else {
                                contact2 = null;
                            }
                            if (contact2 != null) {
                                arrayList.add(contact2);
                            }
                        }
                        preferencesViewModel.mutableItems.setValue(arrayList);
                        // The loading flag is cleared on both success and failure. Only Exception
                        // is caught, so an Error leaves it set.
                        mutableState.setValue(Boolean.FALSE);
                    } catch (Exception e) {
                        Timber.e(e, "NewChatViewModel: Error loading contacts");
                        mutableState.setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    ResultKt.throwOnFailure(obj);
                    SimSubscriptionViewModel simSubscriptionViewModel = (SimSubscriptionViewModel) obj2;
                    ParseUser currentUser = ParseUser.getCurrentUser();
                    // With no logged-in user, only a log entry is written. The state keeps its
                    // previous value and no follow-up load is launched.
                    if (currentUser != null) {
                        simSubscriptionViewModel.currentUser.setValue(currentUser);
                        Timber.i("Current user loaded");
                        Timber.w((String) null, new Object[0]);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(simSubscriptionViewModel), simSubscriptionViewModel.dispatcher, CoroutineStart.DEFAULT, new SimSubscriptionLambda(simSubscriptionViewModel, null, 1));
                    } else {
                        Timber.e((String) null, new Object[0]);
                        FirebaseCrashlytics.getInstance().log("Failed to load current user");
                    }
                    return Unit.INSTANCE;
                }
                case 19:
                    ResultKt.throwOnFailure(obj);
                    ((SimSubscriptionViewModel) this.L$0).pendingRequest.setValue((PaymentUserCard) obj2);
                    Timber.i("Set Apio card");
                    return Unit.INSTANCE;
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
                case 21: {
                    ResultKt.throwOnFailure(obj);
                    SubscriptionFormEvent subscriptionFormEvent = (SubscriptionFormEvent) this.L$0;
                    Objects.toString(subscriptionFormEvent);
                    Timber.w((String) null, new Object[0]);
                    FirebaseCrashlytics.getInstance().log("Set subscription user info form status: " + subscriptionFormEvent);
                    ((SimSubscriptionViewModel) obj2).subscriptionSource.setValue(subscriptionFormEvent);
                    return Unit.INSTANCE;
                }
                case 22: {
                    ResultKt.throwOnFailure(obj);
                    SimSubscriptionViewModel simSubscriptionViewModel2 = (SimSubscriptionViewModel) this.L$0;
                    Wearer wearer2 = (Wearer) obj2;
                    simSubscriptionViewModel2.selectedWearer.setValue(wearer2);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(simSubscriptionViewModel2), simSubscriptionViewModel2.dispatcher, CoroutineStart.DEFAULT, new DataSuspendLambda(simSubscriptionViewModel2, wearer2, null, 28));
                    Timber.i("Set current wearer");
                    FirebaseAnalyticsLogger firebaseAnalyticsLogger = simSubscriptionViewModel2.eventLogger;
                    SimContext simContextCreateEventContext = simSubscriptionViewModel2.createEventContext("choose_wearer");
                    // If no event context can be built, the event is still logged, with a null
                    // context.
                    SimContext eventContext = simContextCreateEventContext != null ? SimContext.copy$default(simContextCreateEventContext, null, wearer2.modelName(), null, null, 223) : null;
                    Map map = Collections.singletonMap("result", "success");
                    firebaseAnalyticsLogger.logFlowEvent("sim_sub_wearer_selected", eventContext, map);
                    return Unit.INSTANCE;
                }
                case 23: {
                    ResultKt.throwOnFailure(obj);
                    SimSubscriptionViewModel simSubscriptionViewModel3 = (SimSubscriptionViewModel) this.L$0;
                    Subscription subscription = (Subscription) obj2;
                    simSubscriptionViewModel3.currentSubscription.setValue(subscription);
                    Timber.w((String) null, new Object[0]);
                    FirebaseCrashlytics.getInstance().log("Set new created subscription");
                    // The mapping depends on the declaration order of the status enum. Ordinal 0
                    // is treated as active, 1 as preactivated without a phone number, and every
                    // other ordinal as an error. Reordering the enum changes which result is
                    // reported.
                    int ordinal = subscription.getSubscriptionStatus().ordinal();
                    if (ordinal == 0) {
                        Timber.d("Subscription status: ACTIVE");
                        SubscriptionResult subscriptionResult = SubscriptionResult.SUBSCRIPTION_SUCCESS;
                        simSubscriptionViewModel3.logSubscriptionResult(subscriptionResult, "success", null);
                        String msisdn = subscription.getMsisdn();
                        // The phone flag is true only when the msisdn is non-null and not blank.
                        // For example, "  " gives false.
                        SimSubscriptionViewModel.reportActivationResult((SimSubscriptionViewModel) this.L$0, subscriptionResult, "success", null, Boolean.valueOf(!(msisdn == null || StringsKt.isBlank(msisdn))), 4);
                        simSubscriptionViewModel3.activationState.setValue(subscriptionResult);
                    } else if (ordinal != 1) {
                        Timber.d("Subscription status: ERROR");
                        SubscriptionResult subscriptionResult2 = SubscriptionResult.SUBSCRIPTION_ERROR;
                        simSubscriptionViewModel3.logSubscriptionResult(subscriptionResult2, "error", null);
                        SimSubscriptionViewModel.reportActivationResult((SimSubscriptionViewModel) this.L$0, subscriptionResult2, "error", null, null, 12);
                        simSubscriptionViewModel3.activationState.setValue(subscriptionResult2);
                    } else {
                        Timber.d("Subscription status: PREACTIVATED");
                        SubscriptionResult subscriptionResult3 = SubscriptionResult.SUBSCRIPTION_SUCCESS_NO_PHONE;
                        simSubscriptionViewModel3.logSubscriptionResult(subscriptionResult3, "success", null);
                        SimSubscriptionViewModel.reportActivationResult((SimSubscriptionViewModel) this.L$0, subscriptionResult3, "success", null, Boolean.FALSE, 4);
                        simSubscriptionViewModel3.activationState.setValue(subscriptionResult3);
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                    ResultKt.throwOnFailure(obj);
                    RegisterFragment fragment = (RegisterFragment) obj2;
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterLambda(fragment, null, 0));
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterLambda(fragment, null, 1));
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterLambda(fragment, null, 2));
                    return Unit.INSTANCE;
                }
                case 25: {
                    ResultKt.throwOnFailure(obj);
                    RemindersViewModel remindersViewModel = (RemindersViewModel) obj2;
                    MutableLiveData mutableState2 = remindersViewModel.listState;
                    Object result;
                    try {
                        Wearer wearer3 = remindersViewModel.wearer;
                        // An uninitialized watch is caught like any other failure and reported
                        // through the error state with LOAD_ERROR.
                        if (wearer3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("watch");
                            throw null;
                        }
                        // Reminders are published already sorted, wrapped in a LOAD_SUCCESS
                        // result.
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
                    // A null current user still counts as success and publishes LOAD_SUCCESS with
                    // null data. Only a thrown error publishes LOAD_ERROR.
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
                default: {
                    ResultKt.throwOnFailure(obj);
                    Timber.i("Getting current user");
                    SimViewModel simViewModel = (SimViewModel) obj2;
                    ParseUser currentUser = ParseUser.getCurrentUser();
                    // A null user is only logged. The state keeps its previous value.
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
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Object obj2 = this.L$1;
        switch (this.$r8$classId) {
            case 0:
                return new AppSuspendLambda((AddWatchViewModel) this.L$0, (MobileNetworkOperator) obj2, continuation, 0);
            case 1:
                return new AppSuspendLambda((String) this.L$0, (AudioMetadataRetriever) obj2, continuation, 1);
            case 2:
                return new AppSuspendLambda((String) this.L$0, (String) obj2, continuation, 2);
            case 3:
                AppSuspendLambda appSuspendLambda2 = new AppSuspendLambda((ArrayList) obj2, continuation, 3);
                appSuspendLambda2.L$0 = obj;
                return appSuspendLambda2;
            case 4:
                AppSuspendLambda appSuspendLambda3 = new AppSuspendLambda((ChatPhotoShareFragment) obj2, continuation, 4);
                appSuspendLambda3.L$0 = obj;
                return appSuspendLambda3;
            case 6:
                return new AppSuspendLambda((LoginController) this.L$0, (HashMap) obj2, continuation, 6);
            case 7:
                return new AppSuspendLambda((MemberSelection) this.L$0, (GroupMembersFragment) obj2, continuation, 7);
            case 8:
                AppSuspendLambda appSuspendLambda6 = new AppSuspendLambda((DispatchTask) obj2, continuation, 8);
                appSuspendLambda6.L$0 = obj;
                return appSuspendLambda6;
            case 9:
                AppSuspendLambda appSuspendLambda7 = new AppSuspendLambda((PhotoLoaderFactory) obj2, continuation, 9);
                appSuspendLambda7.L$0 = obj;
                return appSuspendLambda7;
            case 10:
                return new AppSuspendLambda((WearerSelectionViewModel) this.L$0, (Wearer) obj2, continuation, 10);
            case 11:
                return new AppSuspendLambda((SessionStore) this.L$0, (Wearer) obj2, continuation, 11);
            case 12:
                AppSuspendLambda appSuspendLambda8 = new AppSuspendLambda((LoginFragment) obj2, continuation, 12);
                appSuspendLambda8.L$0 = obj;
                return appSuspendLambda8;
            case 13:
                return new AppSuspendLambda((FlowValue) this.L$0, (UserPermission) obj2, continuation, 13);
            case 14:
                return new AppSuspendLambda((FlowValue) this.L$0, (Wearer) obj2, continuation, 14);
            case 16:
                AppSuspendLambda appSuspendLambda10 = new AppSuspendLambda((MissingDataFragment) obj2, continuation, 16);
                appSuspendLambda10.L$0 = obj;
                return appSuspendLambda10;
            case 17:
                return new AppSuspendLambda((List) this.L$0, (PreferencesViewModel) obj2, continuation, 17);
            case 18:
                AppSuspendLambda appSuspendLambda11 = new AppSuspendLambda((SimSubscriptionViewModel) obj2, continuation, 18);
                appSuspendLambda11.L$0 = obj;
                return appSuspendLambda11;
            case 19:
                return new AppSuspendLambda((SimSubscriptionViewModel) this.L$0, (PaymentUserCard) obj2, continuation, 19);
            case 20:
                return new AppSuspendLambda((SimSubscriptionViewModel) this.L$0, (BillingPeriod) obj2, continuation, 20);
            case 21:
                return new AppSuspendLambda((SubscriptionFormEvent) this.L$0, (SimSubscriptionViewModel) obj2, continuation, 21);
            case 22:
                return new AppSuspendLambda((SimSubscriptionViewModel) this.L$0, (Wearer) obj2, continuation, 22);
            case 23:
                return new AppSuspendLambda((SimSubscriptionViewModel) this.L$0, (Subscription) obj2, continuation, 23);
            case 24:
                AppSuspendLambda appSuspendLambda12 = new AppSuspendLambda((RegisterFragment) obj2, continuation, 24);
                appSuspendLambda12.L$0 = obj;
                return appSuspendLambda12;
            case 25:
                AppSuspendLambda appSuspendLambda13 = new AppSuspendLambda((RemindersViewModel) obj2, continuation, 25);
                appSuspendLambda13.L$0 = obj;
                return appSuspendLambda13;
            case 27:
                AppSuspendLambda appSuspendLambda15 = new AppSuspendLambda((SettingsAppMainViewModel) obj2, continuation, 27);
                appSuspendLambda15.L$0 = obj;
                return appSuspendLambda15;
            default:
                AppSuspendLambda appSuspendLambda17 = new AppSuspendLambda((SimViewModel) obj2, continuation, 29);
                appSuspendLambda17.L$0 = obj;
                return appSuspendLambda17;
        }
    }

    public AppSuspendLambda(Object obj, Object obj2, Continuation continuation, int i) {
        // The 2 passed to the superclass is the arity of the block: a receiver and a continuation.
        super(2, continuation);
        this.$r8$classId = i;
        this.L$0 = obj;
        this.L$1 = obj2;
    }

    public AppSuspendLambda(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.$r8$classId = i;
        // L$0 stays null here until create assigns the receiver.
        this.L$1 = obj;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
