/*
 * Runs one of three coroutine bodies chosen by caseIndex: deleting a watch wearer (0), updating a
 * phone contact (1), or creating a reminder (2 or any other value). create copies the captured
 * slots into a fresh instance bound to a scope, invoke builds that copy and runs invokeSuspend on
 * it, and invokeSuspend does the work. Each body catches any throwable into a Result failure and
 * then posts success or error states to LiveData. owner, subject, payload, first and second are
 * untyped slots whose meaning depends on caseIndex, so constructor argument order must match the
 * casts in create and invokeSuspend.
 */
package unnamed;

import com.parse.ParseObject;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.myfriends.model.WatchWearer;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact;
import com.obvivel.momo.reminders.model.Reminder;
import com.obvivel.momo.reminders.model.RemindersRepository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

public final class AlertSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create on each new copy to the scope object passed in.
     */
    public Object scope;
    /**
     * Selects the body: 0 deletes a wearer, 1 updates a contact, anything else adds a reminder.
     */
    public final int caseIndex;
    public final ViewModel owner;
    public final Object subject;
    public final Serializable payload;
    public final Object first;
    public final Object second;

    /**
     * Reminder constructor that fixes caseIndex to 2 and stores detail in first, entries in
     * payload and extra in second. These are the slots that the default branch of invokeSuspend
     * reads back.
     */
    public AlertSaveContinuation(RemindersViewModel owner, String subject, String detail, ArrayList entries, String extra, Continuation continuation) {
        super(2, continuation);
        caseIndex = 2;
        this.owner = owner;
        this.subject = subject;
        this.first = detail;
        this.payload = entries;
        this.second = extra;
    }

    /**
     * Rebuilds an instance of the same case from the stored slots, casting each one back to the
     * type its constructor expects, then records obj as the scope. Case 2 and any unknown index
     * use the reminder constructor.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int caseIndex = this.caseIndex;
        Object second = this.second;
        Serializable payload = this.payload;
        Object first = this.first;
        Object subject = this.subject;
        ViewModel owner = this.owner;
        switch (caseIndex) {
            case 0:
                AlertSaveContinuation deleteCopy = new AlertSaveContinuation((WearerListViewModel) owner, (WatchWearer) subject, (ArrayList) payload, (MutableLiveData) first, (ConfirmListener) second, continuation, 0);
                deleteCopy.scope = obj;
                return deleteCopy;
            case 1:
                AlertSaveContinuation updateCopy = new AlertSaveContinuation((PhoneContactDataSource) owner, (PhoneContact) subject, (String) payload, (String) first, (String) second, continuation, 1);
                updateCopy.scope = obj;
                return updateCopy;
            case 2:
            default:
                AlertSaveContinuation addCopy = new AlertSaveContinuation((RemindersViewModel) owner, (String) subject, (String) first, (ArrayList) payload, (String) second, continuation);
                addCopy.scope = obj;
                return addCopy;
        }
    }

    /**
     * All branches do the same thing: make a fresh copy for this scope and continuation, run its
     * body at once with Unit, and return Unit instead of the body's result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = caseIndex;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ((AlertSaveContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((AlertSaveContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((AlertSaveContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int caseIndex = this.caseIndex;
        Object second = this.second;
        Serializable payload = this.payload;
        Object first = this.first;
        ViewModel owner = this.owner;
        Unit unit = Unit.INSTANCE;
        Object subject = this.subject;
        CoroutineScope scope = (CoroutineScope) this.scope;
        switch (caseIndex) {
            case 0: {
                // Rethrows at once if the coroutine was resumed with a failure, before any work
                // starts.
                ResultKt.throwOnFailure(obj);
                WearerListViewModel viewModel = (WearerListViewModel) owner;
                SwitchedFactory repository = viewModel.wearerStore;
                ParseObject wearer = (WatchWearer) subject;
                Object result;
                // Delete errors are captured as a Result.Failure rather than thrown, so the code
                // below decides between the success and error paths.
                try {
                    // getClass throws NullPointerException on a null repository, and the catch
                    // turns that into the error path. The delete itself goes straight to the
                    // ParseObject.
                    repository.getClass();
                    wearer.delete();
                    result = unit;
                } catch (Throwable throwable) {
                    result = ResultKt.createFailure(throwable);
                }
                ArrayList list = (ArrayList) payload;
                MutableLiveData state = (MutableLiveData) first;
                // On success the wearer is removed from the caller's list, and a snapshot made
                // with toList is posted with DELETING_SUCCESS.
                if (!(result instanceof Result.Failure)) {
                    list.remove(wearer);
                    state.postValue(new LoadResult(OperationState.DELETING_SUCCESS, CollectionsKt.toList(list), null));
                }
                ConfirmListener callback = (ConfirmListener) second;
                Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                // On failure the error is logged to Crashlytics and the wearer's local changes are
                // reverted. DELETING_ERROR, carrying the wearer and the callback, is posted to
                // deleteStatus, not to the list state.
                if (error != null) {
                    FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                    reporter.log("Error removing watchWearer");
                    reporter.recordException(error);
                    repository.getClass();
                    wearer.revert();
                    viewModel.deleteStatus.postValue(new LoadResult(OperationState.DELETING_ERROR, wearer, callback));
                }
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                PhoneContactDataSource dataSource = (PhoneContactDataSource) owner;
                MutableLiveData state = dataSource.resultState;
                PhoneContact contact = (PhoneContact) subject;
                // payload, first and second are handed to updateContact in that order.
                String firstField = (String) payload;
                String secondField = (String) first;
                String thirdField = (String) second;
                Object result;
                try {
                    contact.getClass();
                    // If updateContact throws, the success post is skipped and the throwable
                    // becomes the Result failure.
                    dataSource.remoteSource.updateContact(contact, firstField, secondField, thirdField);
                    state.postValue(new LoadResult(OperationState.UPDATING_SUCCESS, contact, null));
                    result = unit;
                } catch (Throwable throwable) {
                    result = ResultKt.createFailure(throwable);
                }
                PhoneContact failedContact = (PhoneContact) subject;
                Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (error != null) {
                    ContactErrorType errorType = ContactErrorType.DATABASE_ERROR;
                    // Every update failure is reported with DATABASE_ERROR, whatever the
                    // underlying cause.
                    PhoneContactDataSource.reportError(error, state, OperationState.UPDATING_ERROR, "Error updating contact", failedContact, errorType);
                }
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                RemindersViewModel viewModel = (RemindersViewModel) owner;
                MutableLiveData addState = viewModel.detailState;
                MutableLiveData remindersState = viewModel.listState;
                String subjectText = (String) subject;
                String detail = (String) first;
                ArrayList entries = (ArrayList) payload;
                String extra = (String) second;
                Object result;
                try {
                    // Works on a new ArrayList copied from the currently posted reminders, or on
                    // an empty list when nothing is posted or its data is null. This way the list
                    // held by the LiveData is not changed in place.
                    LoadResult current = (LoadResult) remindersState.getValue();
                    List reminders;
                    List collection;
                    if (current != null && (reminders = (List) current.data) != null) {
                        collection = new ArrayList<>(reminders);
                    } else {
                        collection = new ArrayList<>();
                    }
                    RemindersRepository repository = viewModel.store;
                    Wearer watch = viewModel.wearer;
                    // The view model's wearer must be set before adding; otherwise
                    // UninitializedPropertyAccessException is thrown.
                    if (watch == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wearer");
                        throw null;
                    }
                    Reminder reminder = repository.createReminder(watch, subjectText, detail, entries, extra);
                    collection.add(reminder);
                    // The new reminder is appended and the whole list is then re-sorted with
                    // ComparatorLambda(16), so its position comes from the sort and not from
                    // insertion order.
                    CollectionsKt.sortWith(collection, new ComparatorLambda(16));
                    OperationState status;
                    // ADDING_SUCCESS is posted twice: with the single reminder to the detail
                    // state, and with the sorted list to the list state.
                    addState.postValue(new LoadResult(status = OperationState.ADDING_SUCCESS, reminder, null));
                    remindersState.postValue(new LoadResult(status, collection, null));
                    result = unit;
                } catch (Throwable throwable) {
                    result = ResultKt.createFailure(throwable);
                }
                Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (error != null) {
                    // Any failure, including the missing wearer, is reported on the detail state
                    // only, and the list state keeps its previous value.
                    RemindersViewModel.handleError(viewModel, error, addState, OperationState.ADDING_ERROR, "Error adding alert");
                }
                return unit;
            }
        }
    }

    /**
     * General constructor used by create for cases 0 and 1. caseIndex is stored exactly as given.
     */
    public AlertSaveContinuation(ViewModel owner, ParseObject subject, Serializable payload, Object first, Object second, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.subject = subject;
        this.payload = payload;
        this.first = first;
        this.second = second;
    }
}
