package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvivel.momologin.register.utils.ParcelableRegisterData
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class RegisterViewModel(
    val registerUseCase: CountryRepository,
    val resourceProvider: ParseAccountUtils,
    val validator: PhoneNumberParser
) : ViewModel() {

    val name = MutableLiveData("")
    val lastName = MutableLiveData("")
    val phoneNumber = MutableLiveData("")
    val gender = MutableLiveData("")
    val email = MutableLiveData("")
    val password = MutableLiveData("")
    var options: ArrayList<Any> = ArrayList<Any>()

    /**
     * No buffer, so emit suspends until every subscriber has taken the event.
     */
    val eventChannel = MutableSharedFlow<Any>()
    val eventFlow = eventChannel.asSharedFlow()

    /**
     * One extra slot lets tryEmit succeed while a subscriber is still busy.
     */
    val errorChannel = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val errorFlow = errorChannel.asSharedFlow()

    val loadingChannel = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val loadingFlow = loadingChannel.asSharedFlow()

    lateinit var phoneCodeNumber: String
    var countryCode: String? = null

    /**
     * Throws if read before phoneCodeNumber is assigned.
     */
    val fullPhoneNumber get() = phoneCodeNumber + phoneNumber.value

    fun buildRegisterData(): ParcelableRegisterData {
        // Null fields become empty strings; a phone code "56" with number "912345678" gives
        // "+56912345678".
        return ParcelableRegisterData(
            name.value ?: "",
            lastName.value ?: "",
            "+$fullPhoneNumber",
            email.value ?: "",
            password.value ?: "",
        )
    }
}
