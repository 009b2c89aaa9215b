/*
 * Runs one of three background updates as a Kotlin suspend lambda, chosen by kind. Kinds 0 and 1
 * change a phone contact's SOS flag and publish the outcome to the data source's resultState. Kind
 * 2 saves a reminder's active flag and republishes the reminder list re-sorted. The coroutine
 * machinery calls create to bind a scope and completion to a fresh copy, and invoke chains create
 * into invokeSuspend. Errors raised inside each update's try become a Result.Failure and go to the
 * owner's error helper instead of escaping.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.parse.ParseObject;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContactRepository;
import com.obvivel.momo.reminders.model.Reminder;

import java.util.List;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SosContactUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Value handed to create, normally the CoroutineScope; it is set only on copies made by create
     * and is not read by invokeSuspend.
     */
    public Object scope;
    // 0 and 1: SOS contact updates, 2: reminder state update
    public final int kind;
    /**
     * Owner of the update: a PhoneContactDataSource for kinds 0 and 1 and a RemindersViewModel
     * otherwise; the casts in create and invokeSuspend depend on this pairing.
     */
    public final ViewModel viewModel;
    /**
     * A PhoneContact for kinds 0 and 1, a Reminder otherwise.
     */
    public final ParseObject item;
    /**
     * Flag value that drives the update; kind 0 passes its negation to setSos, while kinds 1 and 2
     * store it as given.
     */
    public final boolean active;

    public SosContactUpdateContinuation(ViewModel viewModel, ParseObject item, boolean active, Continuation completion, int kind) {
        // Arity 2 matches Function2: the scope and the completion continuation.
        super(2, completion);
        this.kind = kind;
        this.viewModel = viewModel;
        this.item = item;
        this.active = active;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        int kind = this.kind;
        ParseObject item = this.item;
        ViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    SosContactUpdateContinuation continuation = new SosContactUpdateContinuation((PhoneContactDataSource) viewModel, (PhoneContact) item, active, completion, 0);
                    continuation.scope = value;
                    return continuation;
                }
            case 1:
                {
                    SosContactUpdateContinuation continuation = new SosContactUpdateContinuation((PhoneContactDataSource) viewModel, (PhoneContact) item, active, completion, 1);
                    continuation.scope = value;
                    return continuation;
                }
            default:
                {
                    SosContactUpdateContinuation continuation = new SosContactUpdateContinuation((RemindersViewModel) viewModel, (Reminder) item, active, completion, 2);
                    continuation.scope = value;
                    return continuation;
                }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation completion = (Continuation) p2;
        switch (kind) {
            case 0:
                {
                    ((SosContactUpdateContinuation) create(scope, completion)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ((SosContactUpdateContinuation) create(scope, completion)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((SosContactUpdateContinuation) create(scope, completion)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int kind = this.kind;
        OperationState success = OperationState.UPDATING_SUCCESS;
        boolean active = this.active;
        ViewModel viewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        ParseObject item = this.item;
        switch (kind) {
            case 0:
                {
                    // Rethrows if the coroutine was resumed with a failure, before any update is
                    // tried.
                    ResultKt.throwOnFailure($result);
                    PhoneContactDataSource dataSource = (PhoneContactDataSource) viewModel;
                    MutableLiveData updateState = dataSource.resultState;
                    PhoneContact contact = (PhoneContact) item;
                    Object result;
                    try {
                        // getClass throws if remoteSource is null; inside the try, that becomes a
                        // reported failure.
                        dataSource.remoteSource.getClass();
                        // Delegates the write to the remote source with the inverse of active, so
                        // active = true asks for SOS set to false.
                        dataSource.remoteSource.setSos(contact, !active);
                        result = unit;
                    } catch (Throwable t) {
                        result = new Result.Failure(t);
                    }
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        ContactErrorType errorType = ContactErrorType.DATABASE_ERROR;
                        // A failure publishes UPDATING_ERROR, tagged DATABASE_ERROR, with the
                        // contact through reportError, and the success post below is skipped.
                        PhoneContactDataSource.reportError(error, updateState, OperationState.UPDATING_ERROR, "Error updating SOS contact", contact, errorType);
                    }
                    if (!(result instanceof Result.Failure)) {
                        // Reached only on success: the updated contact goes out as
                        // UPDATING_SUCCESS with no error.
                        updateState.postValue(new LoadResult(success, contact, null));
                    }
                    return unit;
                }
            case 1:
                {
                    ResultKt.throwOnFailure($result);
                    PhoneContactDataSource dataSource = (PhoneContactDataSource) viewModel;
                    MutableLiveData updateState = dataSource.resultState;
                    PhoneContact contact = (PhoneContact) item;
                    Object result;
                    try {
                        dataSource.remoteSource.getClass();
                        contact.getClass();
                        Object saveResult;
                        // Inner try isolates the local save so a save failure can be logged and
                        // the in-memory change undone before it reaches the outer handler.
                        try {
                            contact.setSos(active);
                            contact.save();
                            saveResult = unit;
                        } catch (Throwable t) {
                            saveResult = new Result.Failure(t);
                        }
                        Throwable saveError = (saveResult instanceof Result.Failure ? ((Result.Failure) saveResult).exception : null);
                        if (saveError != null) {
                            FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                            reporter.log("Error updateSosPhoneContact");
                            reporter.recordException(saveError);
                            // Reverting discards the unsaved SOS change so the contact object does
                            // not keep a value the store did not accept.
                            contact.revert();
                            // Never returns normally.
                            PhoneContactRepository.handleError(saveError);
                            throw null;
                        }
                        // Posted inside the outer try, so success is published only after save
                        // returns normally.
                        updateState.postValue(new LoadResult(success, contact, null));
                        result = unit;
                    } catch (Throwable t) {
                        result = new Result.Failure(t);
                    }
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        ContactErrorType errorType = ContactErrorType.DATABASE_ERROR;
                        // Any failure, including the one raised through handleError after a save
                        // error, lands here and posts UPDATING_ERROR.
                        PhoneContactDataSource.reportError(error, updateState, OperationState.UPDATING_ERROR, "Error updating SOS contact", contact, errorType);
                    }
                    return unit;
                }
            default:
                {
                    ResultKt.throwOnFailure($result);
                    RemindersViewModel dataSource = (RemindersViewModel) viewModel;
                    Reminder reminder = (Reminder) item;
                    Object result;
                    try {
                        // getClass throws on a null store, which is caught as a failure.
                        dataSource.store.getClass();
                        reminder.setActive(active);
                        reminder.save();
                        result = unit;
                    } catch (Throwable t) {
                        result = new Result.Failure(t);
                    }
                    if (!(result instanceof Result.Failure)) {
                        MutableLiveData reminders = dataSource.listState;
                        // Reads the current list state so the already-loaded list can be re-sorted
                        // to reflect the change.
                        LoadResult current = (LoadResult) reminders.getValue();
                        List data;
                        if (current != null) {
                            data = (List) current.data;
                        } else {
                            data = null;
                        }
                        // A missing state or null list throws here, outside the try, so it leaves
                        // invokeSuspend instead of reaching handleError.
                        data.getClass();
                        // sortedWith returns a new sorted list and leaves the list held in the
                        // LiveData value unchanged.
                        List sorted = CollectionsKt.sortedWith(data, new KeyedComparator(20));
                        OperationState loaded = OperationState.LOAD_SUCCESS;
                        // Republished as LOAD_SUCCESS so observers of listState see the new
                        // ordering.
                        reminders.postValue(new LoadResult(loaded, sorted, null));
                    }
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        // Errors go to detailState rather than listState, tagged LOAD_ERROR, and
                        // the list is left as it was.
                        RemindersViewModel.handleError(dataSource, error, dataSource.detailState, OperationState.LOAD_ERROR, "Error updating state reminder");
                    }
                    return unit;
                }
        }
    }
}
