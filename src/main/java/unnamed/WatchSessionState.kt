package unnamed

import android.content.Context

class WatchSessionState(context: Context, val settings: SessionSettings) : BaseViewModel() {
    /**
     * Only the application context is kept, so the view model does not hold an Activity.
     */
    val appContext: Context = context.applicationContext

    val pendingTasks: ObservableValue<Any> = ObservableValue()
    /**
     * Each Ref is the same instance as its field, not a copy.
     */
    val pendingTasksRef: ObservableValue<Any> = pendingTasks

    val completedTasks: ObservableValue<Any> = ObservableValue()
    val completedTasksRef: ObservableValue<Any> = completedTasks

    val failedTasks: ObservableValue<Any> = ObservableValue()
    val failedTasksRef: ObservableValue<Any> = failedTasks

    val cancelledTasks: ObservableValue<Any> = ObservableValue()
    val cancelledTasksRef: ObservableValue<Any> = cancelledTasks
}
