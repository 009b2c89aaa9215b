/*
 * Suspend lambda that creates a task through the view model's store, merges it into a copy of the
 * current list and posts both states; any exception goes to the view model's error handler
 * instead.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.reminders.model.Reminder;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine body that adds a task (a time range) for the view model's watch. As with an added
 * alert, the detail state gets ADDING_SUCCESS with the new task and the list state the sorted list.
 */
public final class BackgroundTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemindersViewModel viewModel;
    public final String name;
    public final String from;
    public final String to;
    public final int postpone;
    public final ArrayList days;
    public final String emoji;

    public BackgroundTaskCoroutine(RemindersViewModel viewModel, String name, String from, String to, int postpone, ArrayList days, String emoji, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.name = name;
        this.from = from;
        this.to = to;
        this.postpone = postpone;
        this.days = days;
        this.emoji = emoji;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BackgroundTaskCoroutine(viewModel, name, from, to, postpone, days, emoji, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance with create and runs its body at once; create ignores the first
        // argument.
        return ((BackgroundTaskCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed result passed in; no call in the body takes a continuation, so this
        // check runs once at the start.
        ResultKt.throwOnFailure(obj);
        MutableLiveData addState = viewModel.detailState;
        MutableLiveData remindersState = viewModel.listState;
        try {
            LoadResult current = (LoadResult) remindersState.getValue();
            // Copies the current list rather than editing the one the LiveData holds; with no
            // value or null data it starts empty, so 3 reminders become 4 after the add.
            ArrayList reminders = current != null && current.data != null ? new ArrayList((List) current.data) : new ArrayList();
            Wearer watch = viewModel.wearer;
            // If the wearer was never set, this throws, and the catch below reports it as an
            // adding error.
            if (watch == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wearer");
                throw null;
            }
            Reminder reminder = viewModel.store.createTask(watch, name, from, to, postpone, days, emoji);
            reminders.add(reminder);
            // Sorts after the add, so the new task takes its place in the list's order rather than
            // staying at the end.
            CollectionsKt.sortWith(reminders, new ComparatorLambda(17));
            // postValue can be called from any thread; the detail state gets the single task and
            // the list state then gets the whole list.
            addState.postValue(new LoadResult(OperationState.ADDING_SUCCESS, reminder, null));
            remindersState.postValue(new LoadResult(OperationState.ADDING_SUCCESS, reminders, null));
        } catch (Exception e) {
            RemindersViewModel.handleError(viewModel, e, addState, OperationState.ADDING_ERROR, "Error adding task");
        }
        return Unit.INSTANCE;
    }
}
