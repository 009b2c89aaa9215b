package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.obvivel.momo.R
import com.parse.ParseFile
import com.parse.ParseUser
import java.io.File
import java.util.Date
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

/**
 * The missing-data form of the signed-in user: the fields shown, the failed checks, the photo, and
 * in [toastEvents] the end of a save.
 */
class MissingDataViewModel(
    val repository: CountryRepository,
    val accountUtils: ParseAccountUtils,
    val parser: PhoneNumberParser
) : ViewModel() {
    val firstName = MutableLiveData<String?>()
    val lastName = MutableLiveData<String?>()
    val email = MutableLiveData<String?>()

    /** The national number, without the country calling code. */
    val phone = MutableLiveData<String?>()

    /** The names the form's binding reads the first name and the phone by. */
    val name get() = firstName
    val phoneNumber get() = phone

    /** The country calling code shown before the phone ("56"). */
    val phoneCode = MutableLiveData<String?>()
    val birthday = MutableLiveData<Date?>()

    /** The ISO region of the phone's country ("CL"). */
    var countryNameCode: String? = null

    var errors = ArrayList<ValidationError>()

    /** The user's photo, shown on the form. */
    val errorState = MutableLiveData<Bitmap?>()

    /** The end of a save: [SignUpSuccess], or a [ToastMessage] with the error to show. */
    val toastEvents = Channel<Any>(Channel.BUFFERED)

    /** Whether a save ("form") or a photo deletion ("DeleteImage") is running. */
    val formEvents = Channel<Pair<String, Boolean>>(Channel.CONFLATED)

    val navigationEvents = MutableSharedFlow<NavDirections>()

    fun handleMissingUser() {
        toastEvents.trySend(ToastMessage(R.string.login_error_message))
    }

    /** The checks of the form, run on the user's stored data. */
    fun validateUser(user: ParseUser) {
        errors = ArrayList()
        if (!repository.isValidName(user.getString("firstName"))) errors.add(ValidationError.FIRST_NAME_ERROR)
        if (!repository.isValidName(user.getString("lastName"))) errors.add(ValidationError.LAST_NAME_ERROR)
        if (!CountryRepository.isValidPhone(user.getString("phone"))) errors.add(ValidationError.PHONE_NUMBER_ERROR)
        if (!repository.isValidEmail(user.email)) errors.add(ValidationError.EMAIL_FORMAT_ERROR)
    }

    /** Saves the picture at [path] as the user's photo. */
    suspend fun updateUserValue(user: ParseUser, path: String) {
        try {
            user.put("image", ParseFile(File(path)))
            accountUtils.saveUser(user)
            errorState.postValue(BitmapFactory.decodeFile(path))
        } catch (e: Exception) {
            Timber.e(e)
            toastEvents.send(ToastMessage(R.string.toast_error_saving_photo))
        }
    }
}
