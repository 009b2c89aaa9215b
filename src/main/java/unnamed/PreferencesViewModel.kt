package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * appContext must be an Application, or the cast in the superclass call throws.
 */
class PreferencesViewModel(
    appContext: Context,
    ioDispatcher: DispatcherProvider,
    val sharedPrefs: SharedPrefsUtil,
    val sensorStatusManager: SensorStatusManager?,
    val releaseNotesManager: ReleaseNotesManager
) : AndroidViewModel(appContext as Application) {

    val context: Context = appContext.applicationContext

    val _deviceList = MutableLiveData<Any>()
    val deviceList: MutableLiveData<Any> = _deviceList

    val _navigateEvent = MutableLiveData<Any?>()
    val navigateEvent: MutableLiveData<Any?> = _navigateEvent

    /**
     * Starts false so observers read false before any update.
     */
    val _newDevicesAllowed = MutableLiveData<Boolean>(false)
    val newDevicesAllowed: MutableLiveData<Boolean> = _newDevicesAllowed

    val _error = MutableLiveData<String>()
    val error: MutableLiveData<String> = _error

    val _status = MutableLiveData<Any>()
    val status: MutableLiveData<Any> = _status

}
