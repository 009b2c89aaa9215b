package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvivel.momologin.register.utils.ParcelableRegisterData
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RegisterViewModel(
    val registerUseCase: CountryRepository,
    val resourceProvider: ParseAccountUtils,
    val validator: PhoneNumberParser
) : ViewModel() {

    @JvmField val firstName = MutableLiveData("")
    @JvmField val lastName = MutableLiveData("")
    @JvmField val phoneNumber = MutableLiveData("")
    val gender = MutableLiveData("")
    @JvmField val email = MutableLiveData("")
    @JvmField val password = MutableLiveData("")

    /** The number as typed, without the country calling code. */
    val formattedNumber = phoneNumber

    /** The country calling code chosen in the picker ("56"). */
    val phone = MutableLiveData("")
    val countryName = MutableLiveData("")
    var selectedCountryCode: String? = null

    /** The ISO region chosen in the picker ("CL"). */
    var selectedCountryNameCode: String? = null

    /** The fields whose check failed at the last register tap. */
    @JvmField var errors = ArrayList<ValidationError>()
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
     * The calling code and the typed number, without the "+".
     */
    val fullPhoneNumber get() = phone.value + phoneNumber.value

    fun buildRegisterData(): ParcelableRegisterData {
        // Null fields become empty strings; a phone code "56" with number "912345678" gives
        // "+56912345678".
        return ParcelableRegisterData(
            firstName.value ?: "",
            lastName.value ?: "",
            "+$fullPhoneNumber",
            email.value ?: "",
            password.value ?: "",
        )
    }

    /**
     * Checks the form. The failed checks go to loadingFlow for the form to show; a valid form's
     * data goes on to the terms through eventFlow.
     */
    fun onRegisterClicked() {
        errors = ArrayList()
        if (!registerUseCase.isValidName(firstName.value)) errors.add(ValidationError.FIRST_NAME_ERROR)
        if (!registerUseCase.isValidName(lastName.value)) errors.add(ValidationError.LAST_NAME_ERROR)
        if (!registerUseCase.isValidPhone("+$fullPhoneNumber", selectedCountryNameCode)) errors.add(ValidationError.PHONE_NUMBER_ERROR)
        if (!registerUseCase.isValidEmail(email.value)) errors.add(ValidationError.EMAIL_FORMAT_ERROR)
        if (password.value.isNullOrBlank()) errors.add(ValidationError.PASSWORD_ERROR)
        viewModelScope.launch {
            if (errors.isEmpty()) eventChannel.emit(RegisterSuccess(buildRegisterData())) else loadingChannel.emit(errors)
        }
    }
}
