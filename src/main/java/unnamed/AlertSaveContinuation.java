package unnamed;

import com.parse.ParseObject;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.myfriends.model.WatchWearer;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact;
import com.obvivel.momo.reminders.model.Reminder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One coroutine body serves three operations, chosen by caseIndex. 0 deletes a watch wearer, 1
 * updates a phone contact, and 2 adds a reminder. The meaning and type of subject, payload, first
 * and second depend on the case.
 */
public final class AlertSaveContinuation extends SuspendLambda implements SuspendFunction2 {
    public Object scope;
    public final int caseIndex;
    public final BaseViewModel owner;
    public final Object subject;
    public final Serializable payload;
    public final Object first;
    public final Object second;

    /**
     * This constructor always selects case 2, the reminder add. first holds detail, payload the
     * entries and second extra.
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

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int caseIndex = this.caseIndex;
        Object second = this.second;
        Serializable payload = this.payload;
        Object first = this.first;
        Object subject = this.subject;
        BaseViewModel owner = this.owner;
        switch (caseIndex) {
            case 0:
                AlertSaveContinuation deleteCopy = new AlertSaveContinuation((WearerListViewModel) owner, (WatchWearer) subject, (ArrayList) payload, (MutableState) first, (DeleteCallback2) second, continuation, 0);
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
        BaseViewModel owner = this.owner;
        Unit unit = Unit.INSTANCE;
        Object subject = this.subject;
        CoroutineScope scope = (CoroutineScope) this.scope;
        switch (caseIndex) {
            case 0: {
                // A failed resume value is rethrown here before any work starts.
                ResultUtils.throwOnFailure(obj);
                WearerListViewModel viewModel = (WearerListViewModel) owner;
                WatchWearerRepository repository = viewModel.repository;
                ParseObject wearer = (WatchWearer) subject;
                Object result;
                // Delete errors are captured as a ResultFailure rather than thrown, so the code
                // below decides between the success and error paths.
                try {
                    repository.getClass();
                    wearer.delete();
                    result = unit;
                } catch (Throwable throwable) {
                    result = new ResultFailure(throwable);
                }
                ArrayList list = (ArrayList) payload;
                MutableState state = (MutableState) first;
                // On success the wearer is removed from the passed list in place before the new
                // status is posted.
                if (!(result instanceof ResultFailure)) {
                    list.remove(wearer);
                    state.j(new StatusEvent(OperationStatus.DELETING_SUCCESS, CollectionUtils.toList(list), null));
                }
                DeleteCallback2 callback = (DeleteCallback2) second;
                Throwable error = ResultExceptions.exceptionOrNull(result);
                // On failure the wearer is reverted, and the wearer and callback go out with
                // DELETING_ERROR.
                if (error != null) {
                    CrashReporter reporter = CrashReporter.getInstance();
                    reporter.log("Error removing watchWearer");
                    reporter.recordException(error);
                    repository.getClass();
                    wearer.revert();
                    viewModel.deleteState.j(new StatusEvent(OperationStatus.DELETING_ERROR, wearer, callback));
                }
                return unit;
            }
            case 1: {
                ResultUtils.throwOnFailure(obj);
                PhoneContactDataSource dataSource = (PhoneContactDataSource) owner;
                MutableState state = dataSource.updateState;
                PhoneContact contact = (PhoneContact) subject;
                // payload, first and second are handed to applyChanges in that order.
                String firstField = (String) payload;
                String secondField = (String) first;
                String thirdField = (String) second;
                Object result;
                try {
                    dataSource.repository.getClass();
                    contact.getClass();
                    PhoneContactEditor.applyChanges(contact, firstField, secondField, thirdField);
                    // The success event is posted inside the try, so a throw while posting is also
                    // reported as UPDATING_ERROR.
                    state.j(new StatusEvent(OperationStatus.UPDATING_SUCCESS, contact, null));
                    result = unit;
                } catch (Throwable throwable) {
                    result = new ResultFailure(throwable);
                }
                PhoneContact failedContact = (PhoneContact) subject;
                Throwable error = ResultExceptions.exceptionOrNull(result);
                if (error != null) {
                    ContactErrorType errorType = ContactErrorType.DATABASE_ERROR;
                    PhoneContactDataSource.postError(error, state, OperationStatus.UPDATING_ERROR, "Error updating contact", failedContact, errorType);
                }
                return unit;
            }
            default: {
                ResultUtils.throwOnFailure(obj);
                RemindersViewModel viewModel = (RemindersViewModel) owner;
                MutableState addState = viewModel.addState;
                MutableState remindersState = viewModel.remindersState;
                String subjectText = (String) subject;
                String detail = (String) first;
                ArrayList entries = (ArrayList) payload;
                String extra = (String) second;
                Object result;
                try {
                    StatusEvent current = (StatusEvent) remindersState.d();
                    List reminders;
                    Collection collection;
                    // Work on a fresh list. It starts empty when there is no current event or its
                    // data is null.
                    if (current != null && (reminders = (List) current.data) != null) {
                        collection = new ArrayList<>(reminders);
                    } else {
                        collection = new ArrayList<>();
                    }
                    ReminderRepository repository = viewModel.repository;
                    Wearer watch = viewModel.watch;
                    // The view model's watch must be set before adding; otherwise Intrinsics.k is
                    // called and the throw below is reached.
                    if (watch == null) {
                        Intrinsics.k("watch");
                        throw null;
                    }
                    repository.getClass();
                    Reminder reminder = ReminderRepository.createReminder(watch, subjectText, detail, entries, extra);
                    collection.add(reminder);
                    // The list is re-sorted after each insert so the new reminder takes its
                    // ordered place.
                    CollectionUtils.sortWith(collection, new SortComparator(16));
                    OperationStatus status;
                    // addState receives the single new reminder first, then remindersState the
                    // whole list, both with ADDING_SUCCESS.
                    addState.j(new StatusEvent(status = OperationStatus.ADDING_SUCCESS, reminder, null));
                    remindersState.j(new StatusEvent(status, collection, null));
                    result = unit;
                } catch (Throwable throwable) {
                    result = new ResultFailure(throwable);
                }
                Throwable error = ResultExceptions.exceptionOrNull(result);
                // Any throwable raised in the try, including from createReminder, is reported on
                // addState as ADDING_ERROR.
                if (error != null) {
                    RemindersViewModel.postError(viewModel, error, addState, OperationStatus.ADDING_ERROR, "Error adding alert");
                }
                return unit;
            }
        }
    }

    /**
     * General constructor used by cases 0 and 1. caseIndex must agree with the runtime types of
     * the arguments, since later casts rely on it.
     */
    public AlertSaveContinuation(BaseViewModel owner, ParseObject subject, Serializable payload, Object first, Object second, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.subject = subject;
        this.payload = payload;
        this.first = first;
        this.second = second;
    }
}
