/*
 * Runs one coroutine body chosen by the class id in $r8$classId. create builds a new
 * AppSuspendLambda for that id from the stored L$0 and L$1 and the given continuation. invoke
 * casts its two arguments to a scope and a continuation, calls create, and then runs the new
 * lambda's invokeSuspend with Unit, so this object's own fields never change. invokeSuspend holds
 * the bodies: ids 1 and 6 fetch things (an audio file into the cache directory, a Google sign-in
 * through Parse), id 7 removes a group member and reloads the list, ids 4, 16 and 24 launch
 * sibling collectors for a screen, and ids 10, 18, 22 and 23 write wearer, user and subscription
 * state into view models. Any Throwable from a body leaves invokeSuspend wrapped in a
 * RuntimeException.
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
 * classIds of AppSuspendLambda written for other versions of screens, moved out (their invoke, invokeSuspend and create
 * branches): 1 (a chat audio message download through an AudioMetadataRetriever), 4 (the chat photo share screen's two
 * ChatPhotoShareLambda collectors), 6 (Google sign-in through ParseUser.logInWithInBackground with a LoginController),
 * 7 (a group member selection, MemberSelection, of the group members screen), 10 (a WearerSelectionViewModel's wearer),
 * 16 (the missing-data screen's MissingDataLambda collectors), 24 (the register screen's RegisterLambda collectors) and
 * 18, 22, 23 (a SIM subscription view model that loaded its user through SimSubscriptionLambda, its wearer's data
 * through DataSuspendLambda and reported activation as a SubscriptionResult with reportActivationResult; the current
 * SimSubscriptionViewModel does these itself with an ActivationState). The current chat, login, missing-data, register
 * and SIM screens launch their own coroutines and nothing creates these classIds; left out of the build, see README.
 * Kept in AppSuspendLambda: the others (11 for the link watch's SessionStore).
 */
public final class AppSuspendLambdaOtherVersionCases {
    /**
     * Picks the branch in create, invoke and invokeSuspend. For an id none of them lists, create
     * returns null, while invoke and invokeSuspend do nothing and return Unit.
     */
    public final int $r8$classId;
    /**
     * Second captured value, whose type depends on the id: the AudioMetadataRetriever (1), the
     * fragment (4, 7, 16, 24), the sign-in HashMap (6), the Wearer (10, 22), the
     * SimSubscriptionViewModel (18) or the Subscription (23).
     */
    public final Object L$1;
    /**
     * For ids 4, 16 and 24 this is the receiver scope, which create sets on the new lambda. For
     * ids 1, 6, 7, 10, 22 and 23 it is a value passed to the constructor: the URL,
     * LoginController, MemberSelection or view model that the body reads.
     */
    public Object L$0;

    /**
     * The continuation argument is not kept. Only the id and the two values are stored.
     */
    public AppSuspendLambdaOtherVersionCases(Object obj, Object obj2, Continuation continuation, int i) {
        this.$r8$classId = i;
        this.L$0 = obj;
        this.L$1 = obj2;
    }

    /**
     * Builds the lambda in one of two shapes. Ids 4, 16, 18 and 24 pass only L$1 and then store
     * obj, the receiver scope, in the new lambda's L$0. The others pass both L$0 and L$1 and
     * ignore obj. For id 7, for example, the lambda gets the MemberSelection and the
     * GroupMembersFragment.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        Object obj2 = this.L$1;
        switch (this.$r8$classId) {
            case 1:
                return new AppSuspendLambda((String) this.L$0, (AudioMetadataRetriever) obj2, continuation, 1);
            case 4:
                AppSuspendLambda appSuspendLambda3 = new AppSuspendLambda((ChatPhotoShareFragment) obj2, continuation, 4);
                appSuspendLambda3.L$0 = obj;
                return appSuspendLambda3;
            case 6:
                return new AppSuspendLambda((LoginController) this.L$0, (HashMap) obj2, continuation, 6);
            case 7:
                return new AppSuspendLambda((MemberSelection) this.L$0, (GroupMembersFragment) obj2, continuation, 7);
            case 10:
                return new AppSuspendLambda((WearerSelectionViewModel) this.L$0, (Wearer) obj2, continuation, 10);
            case 16:
                AppSuspendLambda appSuspendLambda10 = new AppSuspendLambda((MissingDataFragment) obj2, continuation, 16);
                appSuspendLambda10.L$0 = obj;
                return appSuspendLambda10;
            case 24:
                AppSuspendLambda appSuspendLambda12 = new AppSuspendLambda((RegisterFragment) obj2, continuation, 24);
                appSuspendLambda12.L$0 = obj;
                return appSuspendLambda12;
            case 18:
                AppSuspendLambda appSuspendLambda11 = new AppSuspendLambda((SimSubscriptionViewModel) obj2, continuation, 18);
                appSuspendLambda11.L$0 = obj;
                return appSuspendLambda11;
            case 22:
                return new AppSuspendLambda((SimSubscriptionViewModel) this.L$0, (Wearer) obj2, continuation, 22);
            case 23:
                return new AppSuspendLambda((SimSubscriptionViewModel) this.L$0, (Subscription) obj2, continuation, 23);
        }
        return null;
    }

    /**
     * obj must be the CoroutineScope and obj2 the Continuation, or the casts throw
     * ClassCastException. Only ids 1 and 6 return what invokeSuspend gives back (the downloaded
     * File or null, and the signed-in ParseUser). Every other listed id throws that result away
     * and returns Unit.
     */
    public final Object invoke(Object obj, Object obj2) {
        int r0 = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        switch (r0) {
            case 1:
                return ((AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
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
            case 10:
                AppSuspendLambda appSuspendLambda7 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda7.invokeSuspend(unit);
                return unit;
            case 16:
                AppSuspendLambda appSuspendLambda13 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda13.invokeSuspend(unit);
                return unit;
            case 24:
                AppSuspendLambda appSuspendLambda21 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda21.invokeSuspend(unit);
                return unit;
            case 18:
                AppSuspendLambda appSuspendLambda15 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda15.invokeSuspend(unit);
                return unit;
            case 22:
                AppSuspendLambda appSuspendLambda19 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda19.invokeSuspend(unit);
                return unit;
            case 23:
                AppSuspendLambda appSuspendLambda20 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda20.invokeSuspend(unit);
                return unit;
        }
        return unit;
    }

    /**
     * obj is the outcome of the previous step. Each branch calls throwOnFailure on it, which
     * rethrows a stored failure before the body runs. The outer catch turns any Throwable into a
     * RuntimeException with the original as its cause, including the task error rethrown by id 6.
     */
    public final Object invokeSuspend(Object obj) {
        try {
            int i = this.$r8$classId;
            Object obj2 = this.L$1;
            OperationState operationState = OperationState.LOAD_ERROR;
            boolean z = true;
            switch (i) {
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    String url = (String) this.L$0;
                    Timber.wtf((String) null, new Object[0]);
                    try {
                        // The connection is wrapped for Firebase Performance network monitoring. A
                        // malformed URL or a failure to open the connection ends in the Exception
                        // handler below, which returns null.
                        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url)
                                .openConnection());
                        connection.connect();
                        // The retriever's context field is cast to Context, so its cache directory
                        // decides where the temp file goes.
                        File cacheDir = ((Context) ((AudioMetadataRetriever) obj2).context).getCacheDir();
                        // Each download is written to its own uniquely named file in the cache
                        // directory.
                        File file = File.createTempFile("temp_audio", ".mp3", cacheDir);
                        file.getAbsolutePath();
                        Timber.v((String) null, new Object[0]);
                        InputStream inputStream = connection.getInputStream();
                        try {
                            // If copy fails, the output stream is closed first and then the input
                            // stream, with the first error kept as the primary one. On success
                            // they are closed in the same order.
                            FileOutputStream stream = new FileOutputStream(file);
                            try {
                                // Copies the whole response body into the file through an
                                // 8192-byte buffer.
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
                        // The input stream is closed only after the output stream has closed. The
                        // File is then returned to the caller through invoke.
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
                case 4: {
                    // The scope is read from L$0, where create placed it, before the result check.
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
                    // Signs in with the Google auth type, using the HashMap as the auth data the
                    // Parse SDK expects.
                    Task<ParseUser> task = ParseUser.logInWithInBackground("google", (HashMap) obj2);
                    // This waits on the current thread, and the task's error is rethrown as-is
                    // instead of returning a null result.
                    task.waitForCompletion();
                    Exception error = task.getError();
                    if (error != null) {
                        throw error;
                    }
                    // The ParseUser is returned to the caller, because invoke passes the result of
                    // id 6 back.
                    return task.getResult();
                }
                case 7: {
                    GroupMembersFragment fragment = (GroupMembersFragment) obj2;
                    ResultKt.throwOnFailure(obj);
                    try {
                        // A blocking fetch by object id on the current thread. A missing member or
                        // a network error throws ParseException, which the catch below handles as
                        // a generic failure.
                        GroupMember groupMember = (GroupMember) ParseQuery.getQuery(GroupMember.class)
                                .get(((MemberSelection) this.L$0).memberId);
                        GroupMembersViewModel viewModel = fragment.getViewModel();
                        groupMember.getObjectId();
                        Timber.w((String) null, new Object[0]);
                        // Runs on the view model's io dispatcher.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.ioDispatcher, CoroutineStart.DEFAULT, new ModelSuspendLambda(viewModel, groupMember, null, 21));
                        GroupMembersViewModel viewModel2 = fragment.getViewModel();
                        ChatGroup group = fragment.currentGroup;
                        // This check runs after the launch above, so a missing group still lets
                        // that launch go ahead. The UninitializedPropertyAccessException that is
                        // thrown is a RuntimeException and not an IllegalStateException, so it
                        // takes the generic-message branch.
                        if (group == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentGroup");
                            throw null;
                        }
                        LiveData members = viewModel2.loadMembers(group);
                        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                        // Callback kind 4 is adapted with ObserverAdapter id 20 so it can observe
                        // the reloaded member list.
                        GroupMembersCallback callback = new GroupMembersCallback(fragment, 4);
                        // The member list is reloaded and observed against the view lifecycle, so
                        // updates stop when the view is destroyed.
                        members.observe(viewLifecycleOwner, new ObserverAdapter(callback, 20));
                    } catch (Exception e) {
                        // IllegalStateException is treated as the "last wearer" case. Any other
                        // exception shows its message, or a generic text when the message is null.
                        if (e instanceof IllegalStateException) {
                            // requireContext throws if the fragment is no longer attached.
                            Toast.makeText(fragment.requireContext(), R.string.error_cannot_remove_last_wearer, Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            Timber.v((String) null, new Object[0]);
                            Context context = fragment.requireContext();
                            String message = e.getMessage();
                            if (message == null) {
                                // Used when the exception has no message.
                                message = fragment.getString(R.string.error_add_members_failed);
                            }
                            // The message is shown inside the chat_error_with_reason template.
                            Toast.makeText(context, fragment.getString(R.string.chat_error_with_reason, message), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 10:
                    // Sets the view model's wearerState to the given wearer with no further
                    // checks, and a null wearer is stored as it is.
                    ResultKt.throwOnFailure(obj);
                    ((WearerSelectionViewModel) this.L$0).wearerState.setValue((Wearer) obj2);
                    return Unit.INSTANCE;
                case 16: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                    ResultKt.throwOnFailure(obj);
                    MissingDataFragment fragment = (MissingDataFragment) obj2;
                    // The two MissingDataLambda kinds, 0 and 1, run as concurrent siblings in the
                    // receiver scope.
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MissingDataLambda(fragment, null, 0));
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MissingDataLambda(fragment, null, 1));
                    return Unit.INSTANCE;
                }
                case 24: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                    ResultKt.throwOnFailure(obj);
                    RegisterFragment fragment = (RegisterFragment) obj2;
                    // Three RegisterLambda kinds, 0, 1 and 2, run as concurrent siblings in the
                    // receiver scope.
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterLambda(fragment, null, 0));
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterLambda(fragment, null, 1));
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterLambda(fragment, null, 2));
                    return Unit.INSTANCE;
                }
                case 18: {
                    ResultKt.throwOnFailure(obj);
                    SimSubscriptionViewModel simSubscriptionViewModel = (SimSubscriptionViewModel) obj2;
                    // Reads the user that the Parse SDK holds for this device. No network call is
                    // made.
                    ParseUser currentUser = ParseUser.getCurrentUser();
                    // With no logged-in user, only a log entry is written. The state keeps its
                    // previous value and no follow-up load is launched.
                    if (currentUser != null) {
                        // currentUser is set before the follow-up SimSubscriptionLambda kind 1 is
                        // launched on the view model's dispatcher, so the value is already there
                        // when that coroutine starts.
                        simSubscriptionViewModel.currentUser.setValue(currentUser);
                        Timber.i("Current user loaded");
                        Timber.w((String) null, new Object[0]);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(simSubscriptionViewModel), simSubscriptionViewModel.dispatcher, CoroutineStart.DEFAULT, new SimSubscriptionLambda(simSubscriptionViewModel, null, 1));
                    } else {
                        Timber.e((String) null, new Object[0]);
                        // The failure is also written to the Crashlytics log.
                        FirebaseCrashlytics.getInstance().log("Failed to load current user");
                    }
                    return Unit.INSTANCE;
                }
                case 22: {
                    ResultKt.throwOnFailure(obj);
                    SimSubscriptionViewModel simSubscriptionViewModel2 = (SimSubscriptionViewModel) this.L$0;
                    Wearer wearer2 = (Wearer) obj2;
                    // The selected wearer is stored before DataSuspendLambda id 28 is launched for
                    // it, so observers see the choice while its data is still loading.
                    simSubscriptionViewModel2.selectedWearer.setValue(wearer2);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(simSubscriptionViewModel2), simSubscriptionViewModel2.dispatcher, CoroutineStart.DEFAULT, new DataSuspendLambda(simSubscriptionViewModel2, wearer2, null, 28));
                    Timber.i("Set current wearer");
                    FirebaseAnalyticsLogger firebaseAnalyticsLogger = simSubscriptionViewModel2.eventLogger;
                    SimContext simContextCreateEventContext = simSubscriptionViewModel2.createEventContext("choose_wearer");
                    // If no event context can be built, the event is still logged, with a null
                    // context.
                    SimContext eventContext = simContextCreateEventContext != null ? SimContext.copy$default(simContextCreateEventContext, null, wearer2.modelName(), null, null, 223) : null;
                    // The event always reports success, whatever happens later in the data load
                    // launched above.
                    Map map = Collections.singletonMap("result", "success");
                    firebaseAnalyticsLogger.logFlowEvent("sim_sub_wearer_selected", eventContext, map);
                    return Unit.INSTANCE;
                }
                case 23: {
                    ResultKt.throwOnFailure(obj);
                    SimSubscriptionViewModel simSubscriptionViewModel3 = (SimSubscriptionViewModel) this.L$0;
                    Subscription subscription = (Subscription) obj2;
                    // The subscription is stored before its status is checked, so it is kept even
                    // when the error branch runs.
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
                        // Each branch sets activationState last, after its log and report calls
                        // have returned.
                        simSubscriptionViewModel3.activationState.setValue(subscriptionResult);
                    } else if (ordinal != 1) {
                        Timber.d("Subscription status: ERROR");
                        SubscriptionResult subscriptionResult2 = SubscriptionResult.SUBSCRIPTION_ERROR;
                        simSubscriptionViewModel3.logSubscriptionResult(subscriptionResult2, "error", null);
                        // The error result is reported without a phone flag.
                        SimSubscriptionViewModel.reportActivationResult((SimSubscriptionViewModel) this.L$0, subscriptionResult2, "error", null, null, 12);
                        simSubscriptionViewModel3.activationState.setValue(subscriptionResult2);
                    } else {
                        Timber.d("Subscription status: PREACTIVATED");
                        SubscriptionResult subscriptionResult3 = SubscriptionResult.SUBSCRIPTION_SUCCESS_NO_PHONE;
                        simSubscriptionViewModel3.logSubscriptionResult(subscriptionResult3, "success", null);
                        // Preactivated subscriptions always report the phone flag as false,
                        // without looking at the msisdn.
                        SimSubscriptionViewModel.reportActivationResult((SimSubscriptionViewModel) this.L$0, subscriptionResult3, "success", null, Boolean.FALSE, 4);
                        simSubscriptionViewModel3.activationState.setValue(subscriptionResult3);
                    }
                    return Unit.INSTANCE;
                }
            }
            // Reached only for an id that no case lists.
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Checked exceptions such as the Parse task error also leave this method as a
            // RuntimeException, so a caller has to read the cause to get the original.
            throw new RuntimeException(th);
        }
    }
}
