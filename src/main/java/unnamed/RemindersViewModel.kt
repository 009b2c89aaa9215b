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

/**
 * deleteReminder runs in the injected scope rather than viewModelScope. Clearing the view model
 * therefore does not cancel a delete already underway.
 */
class RemindersViewModel(
    private val scope : CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val store: ReminderStore
) : ViewModel() {
    val listState = MutableLiveData<LoadResult?>()
    val detailState = MutableLiveData<LoadResult?>()
    val applicationState = MutableLiveData<LoadResult?>()
    val reminderType = MutableLiveData<String?>(Reminder.TYPE_ALERT)
    var wearer: Wearer? = null

    fun updateReminderType(type: String) {
        reminderType.postValue(type)
    }

    fun load() {
        // Set synchronously, so this must be called on the main thread. The outcome arrives later
        // via postValue.
        listState.value = LoadResult(ContactActionState.LOADING, null, null)
        viewModelScope.launch(dispatcher) {
            try {
                val reminderList = store.getReminders(wearer)
                val result = LoadResult(ContactActionState.LOAD_SUCCESS, list = reminderList)
                listState.postValue(result)
            } catch (exception: Exception) {
                val crashLog = "RemindersViewModel: Unexpected exception while loading " +
                        "reminders. Wearer: ${wearer?.toDebugString()}"
                handleError(this@RemindersViewModel, exception, listState, ContactActionState.LOAD_FAILED, crashLog)
            }
        }
    }


    fun deleteReminder(reminder: Reminder) {
        val result = LoadResult(ContactActionState.DELETING, reminder, null)
        detailState.value = result
        scope.launch(dispatcher) {
            try {
                // With no reference, nothing is deleted, but success is still reported.
                reminder.reference?.delete()
                detailState.postValue(LoadResult(ContactActionState.DELETE_SUCCESS))
            } catch (exception: Exception) {
                handleError(this@RemindersViewModel, exception, detailState, ContactActionState.DELETE_FAILED,
                    "RemindersViewModel: Unexpected exception while deleting reminder. " +
                        "Reminder: ${reminder.toDebugString()}")
            }
        }
    }

    fun onReminderLoaded(reminder: Reminder?) {
        // A null reminder clears the detail state and leaves applicationState unchanged.
        detailState.value = reminder?.let { LoadResult(ContactActionState.LOAD_SUCCESS, it, null) }
        if (reminder == null) return

        if (!reminder.hasApplication) {
            applicationState.value = LoadResult(ContactActionState.LOAD_SUCCESS, null, null)
        } else {
            viewModelScope.launch(dispatcher) {
                try {
                    // Read inside the try so that a failure here maps to a load failure state.
                    val application = reminder.application
                    val result =
                        LoadResult(ContactActionState.LOAD_SUCCESS, list = listOf(application))
                    applicationState.postValue(result)
                } catch (exception: Exception) {
                    handleError(this@RemindersViewModel, exception, applicationState, ContactActionState.LOAD_FAILED,
                    "RemindersViewModel: Unexpected exception while loading application. " +
                            "Reminder: ${reminder.toDebugString()}")
                }
            }
        }
    }

    companion object {
        /**
         * Every error is logged and recorded. Only ConnectionException maps to the caller's
         * failure state; anything else becomes UNKNOWN_ERROR.
         */
        private fun handleError(instance: RemindersViewModel, throwable: Throwable, liveData: MutableLiveData<LoadResult?>, loadFailed: ContactActionState, logMessage: String) {
            Timber.e(null as String?)
            FirebaseCrashlytics.getInstance().log(logMessage)
            FirebaseCrashlytics.getInstance().recordException(throwable)
            if (throwable is RemindersRepository.ConnectionException)
                liveData.postValue(LoadResult(loadFailed, null, null))
            else
                liveData.postValue(LoadResult(ContactActionState.UNKNOWN_ERROR, null, null))
        }
    }
}
