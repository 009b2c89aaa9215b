/*
 * A one-shot coroutine body for the reminders view model that saves an edited alert. invoke builds
 * a fresh instance bound to the given continuation through create and runs its invokeSuspend.
 * invokeSuspend calls the store's updateAlert with the captured fields and posts the outcome to
 * detailState: UPDATING_SUCCESS with the same reminder object on success, or, for any Exception, a
 * hand-off to RemindersViewModel.handleError with UPDATING_ERROR. The body has no suspension
 * point, so it completes in its first invokeSuspend call.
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
 * Coroutine body that saves the edited fields of an alert and reports UPDATING_SUCCESS with the
 * reminder, or the error, on the view model's detail state.
 */
public final class UpdateAlertReminderJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemindersViewModel viewModel;
    public final Reminder reminder;
    public final String name;
    public final String at;
    public final ArrayList days;
    public final String emoji;

    public UpdateAlertReminderJob(RemindersViewModel viewModel, Reminder reminder, String name, String at, ArrayList days, String emoji, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.reminder = reminder;
        this.name = name;
        this.at = at;
        this.days = days;
        this.emoji = emoji;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateAlertReminderJob(viewModel, reminder, name, at, days, emoji, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies every captured field into the new instance, so each run starts from its
        // own object. The obj argument reaches create but is not read there.
        return ((UpdateAlertReminderJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before the store is touched.
        ResultKt.throwOnFailure(obj);
        MutableLiveData state = viewModel.detailState;
        try {
            viewModel.store.updateAlert(reminder, name, at, days, emoji);
            // postValue may be called off the main thread; observers receive the value later on
            // the main thread.
            state.postValue(new LoadResult(OperationState.UPDATING_SUCCESS, reminder, null));
        } catch (Exception e) {
            RemindersViewModel.handleError(viewModel, e, state, OperationState.UPDATING_ERROR, "Error updating alert");
        }
        return Unit.INSTANCE;
    }
}
