/*
 * Runs one of several blocking background jobs as a coroutine body, chosen by stateIndex. The jobs
 * are: signing up a Parse user and linking a third-party login, loading a round marker bitmap for
 * a wearer, storing subscription user info, fetching, reading, deleting or reordering phone
 * contacts, reading a text file, uploading a profile picture, and saving a user permission. The
 * coroutine runtime calls create to get a fresh copy bound to the receiver scope and then
 * invokeSuspend to run the branch; invoke does both in one call. first and second carry each
 * branch's inputs, and scope holds the receiver or, for index 5, the sign-up data. Most branches
 * catch any throwable into a Result.Failure, then publish a success or error state to LiveData on
 * the object in first and report failures to Crashlytics.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.parse.ParseCloud;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.obvivel.momo.R;
import com.obvivel.momo.chat.presentation.share.ChatPhotoShareRequest;
import com.obvivel.momo.locationhistory.LocationHistoryActivity;
import com.obvivel.momo.models.WatchUser;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContactRepository;
import com.obvivel.momo.sim.model.SubscriptionsUserInfo;
import com.obvivel.momo.watchrequests.model.UserPermission;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.MutableLiveData;
import kotlin.Result;
import kotlin.ResultKt;
import timber.log.Timber;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import com.google.android.gms.location.LocationServices;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import androidx.core.graphics.drawable.DrawableKt;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

// Coroutine body shared by several view-model operations; stateIndex selects which one runs.
public final class DeleteContactJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction and read by create, invoke and invokeSuspend to pick the same branch
     * each time. invokeSuspend handles 5, 8 to 13, 17 and 18 by name, and any other value falls to
     * the permission branch.
     */
    public final int stateIndex;
    /**
     * Holds the object the branch works on: a controller, activity, view model, data source or
     * file, depending on stateIndex.
     */
    public final Object first;
    /**
     * Holds the branch's input, such as a parameter map, wearer, device id, URI, contact, contact
     * list, path or permission.
     */
    public final Object second;
    /**
     * Not final because create stores the receiver scope after building the job. For index 5 it
     * instead carries the SignUpData that the sign-up branch reads.
     */
    public Object scope;

    /**
     * Used only for index 5, where scope carries the sign-up data rather than a coroutine scope.
     */
    public DeleteContactJob(Object scope, Object first, Object second, Continuation completion, int index) {
        // The arity 2 matches Function2, one argument for the receiver and one for the
        // completion.
        super(2, completion);
        this.stateIndex = index;
        this.scope = scope;
        this.first = first;
        this.second = second;
    }

    // Uploads the picture at the given path as the current user's image.
    private final Object uploadProfilePicture(Object result) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Rethrows if the coroutine was resumed with a failure, so the upload only starts from a
        // normal resume.
        ResultKt.throwOnFailure(result);
        // The view model's errors LiveData serves as the picture state. It is set to UPDATING
        // before any network work, so observers see progress even if the upload fails at once.
        AnalyticsFlowViewModel loginViewModel = (AnalyticsFlowViewModel) this.first;
        MutableLiveData pictureState = loginViewModel.errors;
        pictureState.setValue(OperationState.UPDATING);
        String path = (String) this.second;
        Object outcome;
        try {
            // The current user is the data of the LoadResult held in wearers. If either is null,
            // requireNonNull throws, the catch turns that into a failure, and the state becomes
            // UPDATING_ERROR.
            Object value = loginViewModel.wearers.getValue();
            Objects.requireNonNull(value);
            Object data = ((LoadResult) value).data;
            Objects.requireNonNull(data);
            ParseUser user = (ParseUser) data;
            // The file is uploaded before it is put on the user. If image.save() throws,
            // user.save() never runs and the stored user keeps its old picture.
            ParseFile image = new ParseFile(new File(path));
            image.save();
            user.put("image", image);
            user.save();
            outcome = unit;
        } catch (Throwable th) {
            // Any throwable, including the blocking save calls failing, is captured rather than
            // thrown, so the error path below runs instead of the coroutine failing.
            outcome = ResultKt.createFailure(th);
        }
        // outcome is either Unit or a Result.Failure, so exactly one of the two blocks below runs.
        if (!(outcome instanceof Result.Failure)) {
            pictureState.setValue(OperationState.UPDATING_SUCCESS);
            // Reloading after success makes the wearers LiveData carry the user with the new
            // image. The error path reloads as well, so both outcomes end with fresh data.
            loginViewModel.loadWearers();
        }
        Throwable failure = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
        if (failure != null) {
            pictureState.setValue(OperationState.UPDATING_ERROR);
            Timber.e((String) null);
            FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
            reporter.log("Error: changeUserPicture");
            // The exception goes to Crashlytics after the log line, so the report carries that
            // line as context.
            reporter.recordException(failure);
            loginViewModel.loadWearers();
        }
        return unit;
    }

    /**
     * Builds a new job with the same index and inputs for each start. value is the receiver
     * CoroutineScope, stored into scope for every case but 5. Index 5 ignores the receiver and
     * copies the sign-up data from scope instead. The default case always builds index 20, which
     * invokeSuspend runs as the permission branch.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        int i = this.stateIndex;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 5:
                // The five-argument constructor is used so the SignUpData moves into the new job's
                // scope.
                return new DeleteContactJob((SignUpData) this.scope, (MomoLoginController) first, (HashMap) second, completion, 5);
            case 8: {
                DeleteContactJob job = new DeleteContactJob((LocationHistoryActivity) first, (Wearer) second, completion, 8);
                job.scope = value;
                return job;
            }
            case 9: {
                DeleteContactJob job = new DeleteContactJob((SimSubscriptionViewModel) first, (SubscriptionsUserInfo) second, completion, 9);
                job.scope = value;
                return job;
            }
            case 10: {
                DeleteContactJob job = new DeleteContactJob((PhoneContactDataSource) first, (String) second, completion, 10);
                job.scope = value;
                return job;
            }
            case 11: {
                DeleteContactJob job = new DeleteContactJob((PhoneContactDataSource) first, (Uri) second, completion, 11);
                job.scope = value;
                return job;
            }
            case 12: {
                DeleteContactJob job = new DeleteContactJob((PhoneContactDataSource) first, (PhoneContact) second, completion, 12);
                job.scope = value;
                return job;
            }
            case 13: {
                DeleteContactJob job = new DeleteContactJob((PhoneContactDataSource) first, (List) second, completion, 13);
                job.scope = value;
                return job;
            }
            case 17: {
                DeleteContactJob job = new DeleteContactJob((File) first, (String) second, completion, 17);
                job.scope = value;
                return job;
            }
            case 18: {
                DeleteContactJob job = new DeleteContactJob((AnalyticsFlowViewModel) first, (String) second, completion, 18);
                job.scope = value;
                return job;
            }
            default: {
                DeleteContactJob job = new DeleteContactJob((UserPermissionViewModel) first, (UserPermission) second, completion, 20);
                job.scope = value;
                return job;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each case creates a bound copy and runs it with Unit as the resume value. Only indexes 5
        // and 17 pass back the branch's return value, the link result or the file text. Every
        // other case drops it and returns Unit.
        int i = this.stateIndex;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 1:
                ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 5:
                // Returns the cloud function's result so the caller of the sign-up job receives
                // it.
                return ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            case 8:
                ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 9:
                ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 10:
                ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 11:
                ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 12:
                ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 13:
                ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 17:
                // Returns the file text, or null when reading failed.
                return ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            case 18:
                ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            default:
                ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Any throwable escaping a branch, checked exceptions included, is rethrown unchanged
        // through sneakyThrow instead of being wrapped.
        try {
            int i = this.stateIndex;
            OperationState loading = OperationState.LOADING;
            OperationState loadError = OperationState.LOAD_ERROR;
            OperationState loadSuccess = OperationState.LOAD_SUCCESS;
            // Null fallback, used as the image URL when a wearer has no image and as the result
            // when a file cannot be read.
            Object none = null;
            Object unit = Unit.INSTANCE;
            Object second = this.second;
            Object first = this.first;
            switch (i) {
                case 5: {
                    MomoLoginController controller = (MomoLoginController) first;
                    ResultKt.throwOnFailure(result);
                    ParseUser user = new ParseUser();
                    SignUpData input = (SignUpData) this.scope;
                    // The email is used as both username and email, so a second sign-up with the
                    // same address fails on the username.
                    String email = input.email;
                    user.setUsername(email);
                    user.setEmail(email);
                    user.setPassword(input.password);
                    String firstName = input.firstName;
                    // First and last name are only stored when present, so a null name leaves the
                    // field unset rather than stored as null.
                    if (firstName != null) {
                        user.put("firstName", firstName);
                    }
                    String lastName = input.lastName;
                    if (lastName != null) {
                        user.put("lastName", lastName);
                    }
                    String imageUrl = input.imageUrl;
                    if (imageUrl != null) {
                        // The branch requires imageFetcher to be initialized even though it reads
                        // the URL itself. If it is not, the Kotlin exception for uninitialized
                        // properties is thrown before any download starts.
                        if (controller.imageFetcher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("imageFetcher");
                            throw null;
                        }
                        // Opens the URL through Firebase Performance's wrapper, which records the
                        // request, and reads the whole body into memory.
                        InputStream openStream = FirebasePerfUrlConnection.openStream(new URL(imageUrl));
                        byte[] imageBytes;
                        try {
                            imageBytes = ByteStreamsKt.readBytes(openStream);
                        } catch (Throwable th) {
                            // On a read failure the stream is closed and any close error is added
                            // to the original throwable, which is then rethrown. On success it is
                            // closed just below.
                            CloseableKt.closeFinally(openStream, th);
                            throw th;
                        }
                        openStream.close();
                        // The downloaded bytes are stored under a fixed name. The file is saved
                        // before the user signs up, so a failed sign-up can leave an uploaded file
                        // behind.
                        ParseFile imageFile = new ParseFile("ProfileImage.jpg", imageBytes);
                        imageFile.save();
                        user.put("image", imageFile);
                    }
                    com.parse.boltsinternal.Task<Void> task = user.signUpInBackground();
                    // Blocks this thread until sign-up finishes. The branch therefore never
                    // suspends and must not run on the main thread.
                    task.waitForCompletion();
                    Exception error = task.getError();
                    if (error != null) {
                        // A checked Exception is thrown here. It leaves through the outer catch
                        // and sneakyThrow, so the linking call below only runs after sign-up
                        // succeeds.
                        throw error;
                    }
                    task.getResult();
                    // Links the new account to the third-party login once sign-up has finished.
                    com.parse.boltsinternal.Task linkTask = ParseCloud.callFunctionInBackground("linkUserWith3rdParty",
                            (HashMap) second);
                    linkTask.waitForCompletion();
                    Exception linkError = linkTask.getError();
                    if (linkError != null) {
                        throw linkError;
                    }
                    return linkTask.getResult();
                }
                case 8: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(result);
                    LocationHistoryActivity activity = (LocationHistoryActivity) first;
                    Wearer wearer = (Wearer) second;
                    Object bitmap;
                    try {
                        // The Glide request is tied to the activity's lifecycle and asks for a
                        // Bitmap rather than a Drawable.
                        RequestBuilder request = Glide.with(activity).asBitmap();
                        ParseFile image = wearer.getImage();
                        // If the wearer has no image, a null model is loaded, and any resulting
                        // failure lands in the silhouette fallback below.
                        RequestBuilder sizedRequest = request.load(image != null ? image.getUrl() : none)
                                .apply(RequestOptions.circleCropTransform());
                        // Loads the marker bitmap synchronously at 96x96.
                        FutureTarget target = sizedRequest.submit(96, 96);
                        // get() blocks until the bitmap is ready. A load error or interruption is
                        // thrown and captured as a failure.
                        bitmap = (Bitmap) target.get();
                    } catch (Throwable th) {
                        bitmap = ResultKt.createFailure(th);
                    }
                    Throwable failure = (bitmap instanceof Result.Failure ? ((Result.Failure) bitmap).exception : null);
                    if (failure != null) {
                        // The message is read but not kept, and the log call passes a null
                        // message.
                        failure.getMessage();
                        Timber.d((String) null, new Object[0]);
                        Resources resources = activity.getResources();
                        Resources.Theme theme = activity.getTheme();
                        Drawable icon = resources.getDrawable(R.drawable.ic_soymomo_silohuette, theme);
                        Objects.requireNonNull(icon);
                        // The silhouette drawable is drawn at its own intrinsic width and height,
                        // not 96x96. If the drawable is missing, requireNonNull throws past the
                        // local catch and out through sneakyThrow.
                        bitmap = DrawableKt.toBitmap(icon, icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), null);
                    }
                    // Either the loaded bitmap or the silhouette is stored straight on the
                    // activity. No LiveData is involved.
                    activity.markerBitmap = (Bitmap) bitmap;
                    Timber.d((String) null, new Object[0]);
                    return unit;
                }
                case 9: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(result);
                    SimSubscriptionViewModel viewModel = (SimSubscriptionViewModel) first;
                    SubscriptionsUserInfo subscriptionUser = (SubscriptionsUserInfo) second;
                    Object outcome;
                    try {
                        // The subscription info is stored before the source is marked SUCCESS, so
                        // observers of the source event can read it.
                        viewModel.subscriptionUserInfo.setValue(subscriptionUser);
                        viewModel.setSubscriptionSource(SubscriptionFormEvent.SUCCESS);
                        Timber.d((String) null, new Object[0]);
                        FirebaseCrashlytics.getInstance().log("Set subscription user info");
                        viewModel.logUserInfoResult("success", null);
                        outcome = unit;
                    } catch (Throwable th) {
                        outcome = ResultKt.createFailure(th);
                    }
                    Throwable failure = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
                    if (failure != null) {
                        Timber.w((String) null, new Object[0]);
                        FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                        reporter.log("Error setting subscription user info");
                        reporter.recordException(failure);
                        // Records the failure type by Kotlin simple class name. An
                        // IllegalStateException, for example, is logged as
                        // "IllegalStateException".
                        viewModel.logUserInfoResult("error", Reflection.getOrCreateKotlinClass(failure.getClass()).getSimpleName());
                    }
                    return unit;
                }
                case 10: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(result);
                    PhoneContactDataSource viewModel = (PhoneContactDataSource) first;
                    MutableLiveData contactsState = viewModel.contactsState;
                    String deviceId = (String) second;
                    Object outcome;
                    try {
                        // The fetched wearer is cached on the data source before the contacts are
                        // fetched. If getContacts then throws, the wearer stays set while the
                        // contacts state reports the error.
                        Wearer wearer = viewModel.wearer = viewModel.remoteSource.fetchWearer(deviceId);
                        List contacts = viewModel.remoteSource.getContacts(wearer);
                        // postValue hands the result to the main thread, so this branch can run on
                        // a background thread.
                        contactsState.postValue(new LoadResult(loadSuccess, contacts, null));
                        outcome = unit;
                    } catch (Throwable th) {
                        outcome = ResultKt.createFailure(th);
                    }
                    Throwable failure = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
                    if (failure != null) {
                        // Reported with no contact and no error type, only the LOAD_ERROR state
                        // and a log message.
                        PhoneContactDataSource.reportError(failure, contactsState, OperationState.LOAD_ERROR, "Error fetching contacts", null, null);
                    }
                    return unit;
                }
                case 11: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(result);
                    PhoneContactDataSource viewModel = (PhoneContactDataSource) first;
                    MutableLiveData deviceContactState = viewModel.deviceContactState;
                    Uri uri = (Uri) second;
                    Object outcome;
                    try {
                        // The URI in second identifies the device contact to read through the
                        // local source.
                        DeviceContact contact = viewModel.localSource.readContact(uri);
                        // The contact read from the device is published as is. Any read error
                        // becomes LOAD_ERROR through reportError.
                        deviceContactState.postValue(new LoadResult(loadSuccess, contact, null));
                        outcome = unit;
                    } catch (Throwable th) {
                        outcome = ResultKt.createFailure(th);
                    }
                    Throwable failure = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
                    if (failure != null) {
                        Timber.v((String) null);
                        PhoneContactDataSource.reportError(failure, deviceContactState, OperationState.LOAD_ERROR, "Error fetching contact from device", null, null);
                    }
                    return unit;
                }
                case 12: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(result);
                    PhoneContactDataSource viewModel = (PhoneContactDataSource) first;
                    MutableLiveData deleteState = viewModel.resultState;
                    MutableLiveData contactsState = viewModel.contactsState;
                    ParseObject userContact = (PhoneContact) second;
                    Object outcome;
                    try {
                        // The current contact list must already be loaded. A null LoadResult or
                        // null data throws here, and the outer catch reports it as a deletion
                        // error.
                        Object value = contactsState.getValue();
                        Objects.requireNonNull(value);
                        Object data = ((LoadResult) value).data;
                        Objects.requireNonNull(data);
                        // Works on a copy, so the LoadResult still held by contactsState is not
                        // changed before the new one is posted.
                        ArrayList contacts = new ArrayList((Collection) data);
                        Object deletion;
                        try {
                            // The delete runs in its own try, so its failure can be logged
                            // separately before being rewrapped.
                            userContact.delete();
                            deletion = unit;
                        } catch (Throwable th) {
                            deletion = ResultKt.createFailure(th);
                        }
                        Throwable deleteFailure = (deletion instanceof Result.Failure ? ((Result.Failure) deletion).exception : null);
                        if (deleteFailure != null) {
                            FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                            reporter.log("Error deletePhoneContact");
                            reporter.recordException(deleteFailure);
                            // The outer catch routes it to reportError as a database error.
                            throw new PhoneContactRepository.ConnectionException(deleteFailure);
                        }
                        // The contact leaves the local list only after the server delete
                        // succeeded. Removal goes by equals on the ParseObject.
                        contacts.remove(userContact);
                        // Positions of the remaining contacts are renumbered to match the list
                        // without the deleted one.
                        PhoneContactDataSource.updateContactPositions(viewModel, contacts);
                        OperationState deleted = OperationState.DELETING_SUCCESS;
                        // Both LiveData get DELETING_SUCCESS: the result state with the deleted
                        // contact and the list state with the remaining contacts.
                        deleteState.postValue(new LoadResult(deleted, userContact, null));
                        contactsState.postValue(new LoadResult(deleted, contacts, null));
                        outcome = unit;
                    } catch (Throwable th) {
                        outcome = ResultKt.createFailure(th);
                    }
                    PhoneContact contact = (PhoneContact) second;
                    Throwable failure = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
                    if (failure != null) {
                        // Every failure in this branch is reported as DATABASE_ERROR with the
                        // contact attached. That includes the null-state case above, not only a
                        // failed delete.
                        ContactErrorType contactErrorType = ContactErrorType.DATABASE_ERROR;
                        PhoneContactDataSource.reportError(failure, deleteState, OperationState.DELETING_ERROR, "Error removing contact", contact, contactErrorType);
                    }
                    return unit;
                }
                case 13: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(result);
                    PhoneContactDataSource viewModel = (PhoneContactDataSource) first;
                    MutableLiveData contactsState = viewModel.contactsState;
                    List sortedList = (List) second;
                    Object outcome;
                    try {
                        // The list order in second becomes the stored position order, and it is
                        // only posted as LOAD_SUCCESS if that update succeeds.
                        PhoneContactDataSource.updateContactPositions(viewModel, sortedList);
                        contactsState.postValue(new LoadResult(loadSuccess, sortedList, null));
                        outcome = unit;
                    } catch (Throwable th) {
                        outcome = ResultKt.createFailure(th);
                    }
                    Throwable failure = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
                    if (failure != null) {
                        // On failure, a sorted copy made with the comparator built with key 13
                        // goes to reportError under UPDATING_ERROR. The list from second is left
                        // as it was.
                        List sortedContacts = CollectionsKt.sortedWith(sortedList, new KeyedComparator(13));
                        PhoneContactDataSource.reportError(failure, contactsState, OperationState.UPDATING_ERROR, "Error updating contact indexes", sortedContacts, null);
                    }
                    return unit;
                }
                case 17: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(result);
                    File file = (File) first;
                    Object content;
                    try {
                        FileInputStream inputStream = new FileInputStream(file);
                        try {
                            // Reads the whole file as one UTF-8 string. The stream is closed on
                            // both paths, with any close error added to a read failure.
                            content = kotlin.io.TextStreamsKt.readText(new java.io.InputStreamReader(inputStream, kotlin.text.Charsets.UTF_8));
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(inputStream, th);
                            throw th;
                        }
                        inputStream.close();
                    } catch (Throwable th) {
                        content = ResultKt.createFailure(th);
                    }
                    if ((content instanceof Result.Failure ? ((Result.Failure) content).exception : null) != null) {
                        // A read failure is only logged, and the branch then returns null instead
                        // of throwing.
                        Timber.wtf((String) null, new Object[0]);
                    }
                    return !(content instanceof Result.Failure) ? content : none;
                }
                case 18:
                    // The upload has its own method, which handles its own errors and returns
                    // Unit.
                    return uploadProfilePicture(result);
                default: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(result);
                    UserPermissionViewModel viewModel = (UserPermissionViewModel) first;
                    MutableLiveData permissionState = viewModel.loadState;
                    // LOADING is set before the save starts, so the view shows progress during the
                    // blocking call.
                    permissionState.setValue(WatchLoadState.LOADING);
                    UserPermission permission = (UserPermission) second;
                    // Starts out as the permission itself, so any value that is not a
                    // Result.Failure counts as success.
                    Object outcome = permission;
                    try {
                        Object saved;
                        try {
                            // Saves the permission synchronously. Its failure is captured here so
                            // the unsaved local changes can be reverted before reporting.
                            permission.save();
                            saved = unit;
                        } catch (Throwable th) {
                            saved = ResultKt.createFailure(th);
                        }
                        Throwable saveFailure = (saved instanceof Result.Failure ? ((Result.Failure) saved).exception : null);
                        if (saveFailure != null) {
                            // Discards the permission's unsaved local changes, so the object
                            // matches the server again after a failed save.
                            permission.revert();
                            FeatureExtractor.handleParseError(saveFailure);
                            // If handleParseError returns, throw null raises a
                            // NullPointerException. Either way the catch below turns the error
                            // into a failure.
                            throw null;
                        }
                    } catch (Throwable th) {
                        outcome = ResultKt.createFailure(th);
                    }
                    if (!(outcome instanceof Result.Failure)) {
                        // Success is only signalled when nothing was thrown, since outcome still
                        // holds the permission object then.
                        permissionState.setValue(WatchLoadState.SUCCESS_UPDATE);
                    }
                    Throwable failure = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
                    if (failure != null) {
                        // Any failure, whether from the save, handleParseError or the thrown
                        // NullPointerException, ends in ERROR_UPDATE and a Crashlytics report.
                        permissionState.setValue(WatchLoadState.ERROR_UPDATE);
                        FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                        reporter.log("Error on update permissions");
                        reporter.recordException(failure);
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws the original throwable itself. The outer throw only gives
            // the path an ending that the language accepts.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used by create for every index except 5. scope stays null until create stores the receiver
     * in it.
     */
    public DeleteContactJob(Object first, Object second, Continuation completion, int index) {
        super(2, completion);
        this.stateIndex = index;
        this.first = first;
        this.second = second;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no cast check happens and the throwable is thrown
        // as is, whether checked or not.
        throw (T) thrown;
    }
}
