/*
 * Holds, as a ViewModel, four LiveData streams of task states together with the session settings.
 * Each stream is also exposed under a second name that refers to the same object. A value posted
 * through either name reaches observers of both.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WatchSessionState(context: Context, val settings: SessionSettings) : ViewModel() {
    /**
     * Keeps the application context rather than the given one, so the ViewModel does not hold an
     * Activity past its lifetime.
     */
    val appContext: Context = context.applicationContext

    val pendingTasks: MutableLiveData<Any> = MutableLiveData()
    /**
     * Refers to the same instance as pendingTasks, not to a copy.
     */
    val pendingTasksRef: MutableLiveData<Any> = pendingTasks

    val completedTasks: MutableLiveData<Any> = MutableLiveData()
    val completedTasksRef: MutableLiveData<Any> = completedTasks

    val failedTasks: MutableLiveData<Any> = MutableLiveData()
    val failedTasksRef: MutableLiveData<Any> = failedTasks

    val cancelledTasks: MutableLiveData<Any> = MutableLiveData()
    val cancelledTasksRef: MutableLiveData<Any> = cancelledTasks
}
