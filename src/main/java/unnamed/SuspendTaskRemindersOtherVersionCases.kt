package unnamed

// Index 1 of SuspendTask (updateReminder, with its (RemindersViewModel, Reminder, ..., ArrayList, String)
// constructor), written for another version of the reminders screens: a RemindersViewModel with a state
// LiveData and a store that took the days as an ArrayList. The current reminder screens save through
// UpdateTaskReminderJob and UpdateAlertReminderJob on detailState; nothing creates this index; left out of
// the build, see README
import com.obvivel.momo.reminders.model.Reminder

internal class SuspendTaskRemindersOtherVersionCases private constructor(
    private val _index: Int,
    private val _field0: Any? = null,
    private val _field1: Any? = null,
    private val _field2: Any? = null,
    private val _field3: Any? = null,
    private val _field4: Any? = null,
    private val _field5: Any? = null,
    private val _field6: Any? = null,
    private val _field7: Any? = null
) {
    constructor(
        viewModel: RemindersViewModel,
        reminder: Reminder,
        alertDescription: String,
        alertVoice: String,
        alertAlertDate: String,
        alertOption: Int,
        alertDays: ArrayList<*>,
        alertForDelivery: String
    ) : this(1, viewModel, reminder, alertDescription, alertVoice, alertAlertDate, alertOption, alertDays, alertForDelivery)

    suspend fun run(): Any? = when (_index) {
        1 -> { updateReminder(); Unit }
        else -> Unit
    }

    private fun updateReminder(){
        val viewModel = _field0 as RemindersViewModel
        val liveData = viewModel.state
        val alert = _field1 as Reminder
        val alertDescription = _field2 as String
        val alertVoice = _field3 as String
        val alertAlertDate = _field4 as String
        val alertOption = _field5 as Int
        val alertDays = _field6 as ArrayList<*>
        val alertForDelivery = _field7 as String
        // Any Throwable from the store goes to handleError with UPDATING_ERROR. Success posts the
        // reminder that was passed in.
        try {
            viewModel.store.updateReminder(alert, alertDescription, alertVoice, alertAlertDate, alertOption, alertDays, alertForDelivery)
            liveData.postValue(LoadResult(OperationState.UPDATING_SUCCESS, alert, null))
        } catch (e: Throwable) {
            RemindersViewModel.handleError(viewModel, e, liveData, OperationState.UPDATING_ERROR, "Error updating alert")
        }
    }
}
