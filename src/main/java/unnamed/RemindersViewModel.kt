/*
 * Holds LiveData states for a reminder list, one reminder's detail and that reminder's
 * application, each moving through LoadResult states. Each action sets its starting state
 * synchronously with value, so it must be called on the main thread. The work then runs on the
 * injected dispatcher and posts its outcome with postValue. Every failure goes through
 * handleError, which logs it and posts either the caller's specific error state or UNKNOWN_ERROR.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.reminders.model.Reminder
import com.obvivel.momo.reminders.model.RemindersRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Date

class RemindersViewModel(
    @JvmField val scope : CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val store: RemindersRepository
) : ViewModel() {
    /**
     * These states hold a LoadResult or null; detailState becomes null when onReminderLoaded
     * receives no reminder.
     */
    @JvmField val listState = MutableLiveData<LoadResult<*>?>()
    @JvmField val detailState = MutableLiveData<LoadResult<*>?>()
    @JvmField val applicationState = MutableLiveData<LoadResult<*>?>()
    /**
     * Starts at TYPE_ALERT; updateReminderType uses postValue, so a read right after that call may
     * still return the previous type.
     */
    val reminderType = MutableLiveData<String?>(Reminder.TYPE_ALERT)
    @JvmField
    var wearer: Wearer? = null
    /** The time last chosen on the new reminder screen. */
    var reminderTime: Date? = null

    fun updateReminderType(type: String) {
        reminderType.postValue(type)
    }

    fun load() {
        // Set before launching so observers see LOADING before the background fetch can post its
        // result.
        listState.value = LoadResult(OperationState.LOADING, null, null)
        viewModelScope.launch(dispatcher) {
            try {
                // wearer is read when the coroutine runs, not when load is called, and may be
                // null.
                val reminderList = store.getReminders(wearer)
                val result = LoadResult(OperationState.LOAD_SUCCESS, reminderList)
                listState.postValue(result)
            } catch (exception: Exception) {
                val crashLog = "RemindersViewModel: Unexpected exception while loading " +
                        "reminders. Wearer: ${wearer?.toDebugString()}"
                handleError(this@RemindersViewModel, exception, listState, OperationState.LOAD_ERROR, crashLog)
            }
        }
    }


    fun deleteReminder(reminder: Reminder) {
        val result = LoadResult(OperationState.DELETING, reminder, null)
        detailState.value = result
        // Launched on the injected scope rather than viewModelScope, so the deletion's
        // cancellation follows that scope instead of this ViewModel's lifetime.
        scope.launch(dispatcher) {
            try {
                store.delete(reminder)
                // The success state carries no reminder, unlike the DELETING state set before
                // launch.
                detailState.postValue(LoadResult<Reminder>(OperationState.DELETING_SUCCESS))
            } catch (exception: Exception) {
                handleError(this@RemindersViewModel, exception, detailState, OperationState.DELETING_ERROR,
                    "RemindersViewModel: Unexpected exception while deleting reminder. " +
                        "Reminder: ${reminder.toDebugString()}")
            }
        }
    }

    fun onReminderLoaded(reminder: Reminder?) {
        // A null reminder clears detailState and returns without touching applicationState.
        detailState.value = reminder?.let { LoadResult(OperationState.LOAD_SUCCESS, it, null) }
        if (reminder == null) return

        if (!reminder.hasApplication) {
            // A reminder without an application gets an immediate success with null data, so
            // observers need not wait for a background load.
            applicationState.value = LoadResult(OperationState.LOAD_SUCCESS, null, null)
        } else {
            viewModelScope.launch(dispatcher) {
                try {
                    // The application is read on the dispatcher inside the try, so any exception
                    // from this read is routed to handleError.
                    val application = reminder.application
                    val result =
                        LoadResult(OperationState.LOAD_SUCCESS, listOf(application))
                    applicationState.postValue(result)
                } catch (exception: Exception) {
                    handleError(this@RemindersViewModel, exception, applicationState, OperationState.LOAD_ERROR,
                    "RemindersViewModel: Unexpected exception while loading application. " +
                            "Reminder: ${reminder.toDebugString()}")
                }
            }
        }
    }

    companion object {
        /**
         * The same message goes to Timber and to the Crashlytics log along with the exception.
         * Only a RemindersRepository.ConnectionException maps to the caller's loadFailed state;
         * any other throwable maps to UNKNOWN_ERROR. postValue lets the background coroutines call
         * this directly.
         */
        @JvmStatic fun handleError(instance: RemindersViewModel, throwable: Throwable, liveData: MutableLiveData<LoadResult<*>?>, loadFailed: OperationState, logMessage: String) {
            Timber.e(throwable, logMessage)
            FirebaseCrashlytics.getInstance().log(logMessage)
            FirebaseCrashlytics.getInstance().recordException(throwable)
            if (throwable is RemindersRepository.ConnectionException)
                liveData.postValue(LoadResult(loadFailed, null, null))
            else
                liveData.postValue(LoadResult(OperationState.UNKNOWN_ERROR, null, null))
        }
    }
}
