/*
 * Holds LiveData for a location-history screen and does no loading of its own. It keeps the
 * selected date (the time at creation), map and wearer data, a count and a skip flag. It also
 * holds a UTC ISO-8601 formatter with milliseconds and a literal Z suffix.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

class LocationHistoryViewModel(
    val ioDispatcher: CoroutineDispatcher,
    val watchLocationRepository: ContactRepository
) : ViewModel() {

    val updateMapData = MutableLiveData<Any?>()
    val selectedDate = MutableLiveData(Calendar.getInstance().time)
    val wearerData = MutableLiveData<Any?>()
    val observedDataListBundle = MutableLiveData(0)
    val formatedDate: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    val shouldWeSkip = MutableLiveData(false)

    fun toggleFlag() {
        // A null flag counts as false, so the first toggle sets it to true.
        shouldWeSkip.value = shouldWeSkip.value != true
    }

    fun setCount(count: Int) {
        // Writes only on a change, so observers are not notified for a repeated count.
        if (observedDataListBundle.value == null || observedDataListBundle.value != count) {
            observedDataListBundle.value = count
        }
    }
}
