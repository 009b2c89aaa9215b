/*
 * A one-shot coroutine body for the reminders view model that saves an edited task. A task is a
 * from-to time range plus a postpone value, days and an emoji. invoke makes a fresh instance
 * through create and runs invokeSuspend, which passes the captured fields to the store's
 * updateReminder. On success it posts UPDATING_SUCCESS with the same reminder to detailState. Any
 * Exception goes to RemindersViewModel.handleError with UPDATING_ERROR and the message "Error
 * updating task".
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.obvivel.momo.reminders.model.Reminder;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that saves the edited fields of a task (a time range) and reports
 * UPDATING_SUCCESS with the reminder, or the error, on the view model's detail state.
 */
public final class UpdateTaskReminderJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemindersViewModel viewModel;
    public final Reminder reminder;
    public final String name;
    public final String from;
    public final String to;
    public final int postpone;
    public final ArrayList days;
    public final String emoji;

    public UpdateTaskReminderJob(RemindersViewModel viewModel, Reminder reminder, String name, String from, String to, int postpone, ArrayList days, String emoji, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.reminder = reminder;
        this.name = name;
        this.from = from;
        this.to = to;
        this.postpone = postpone;
        this.days = days;
        this.emoji = emoji;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateTaskReminderJob(viewModel, reminder, name, from, to, postpone, days, emoji, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The copy made by create carries all eight captured fields. The first argument is handed
        // to create but not used.
        return ((UpdateTaskReminderJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableLiveData state = viewModel.detailState;
        try {
            // The store takes name, from, to, postpone, days and emoji in that order. If it
            // throws, no success value is posted and only the error path runs.
            viewModel.store.updateReminder(reminder, name, from, to, postpone, days, emoji);
            state.postValue(new LoadResult(OperationState.UPDATING_SUCCESS, reminder, null));
        } catch (Exception e) {
            RemindersViewModel.handleError(viewModel, e, state, OperationState.UPDATING_ERROR, "Error updating task");
        }
        return Unit.INSTANCE;
    }
}
