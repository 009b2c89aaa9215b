package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The link-watch admin data form (AdminDataClickListener checks it): first name (nameField), last
 * name (emailField), phone and e-mail (confirmField), and the fields that failed their check.
 */
class AdminFormState(@JvmField val repository: CountryRepository) {
    @JvmField
    var errors: MutableList<AdminDataError2> = ArrayList()

    @JvmField
    val nameField = MutableLiveData<String?>()

    @JvmField
    val emailField = MutableLiveData<String?>()

    @JvmField
    val confirmField = MutableLiveData<String?>()

    /** The stored phone's country calling code, which CallbackDispatcher2 case 2 puts on the picker. */
    @JvmField
    val phoneCode = MutableLiveData<String?>()

    /** The picker's country (ISO) and its calling code. */
    @JvmField
    var regionCode: String? = null

    @JvmField
    var countryCode: String? = null

    /** The phone number as typed, without its country code. */
    @JvmField
    var phoneNumber: String? = null

    /** The phone number with the picker's country code, "+56912345678". */
    fun getFullPhoneNumber(): String {
        val digits = phoneNumber?.filter { it.isDigit() }.orEmpty()
        return "+" + countryCode.orEmpty() + digits
    }
}
