/*
 * Holds a form's typed fields as LiveData that start empty, along with the chosen country, its
 * dialing code and a country list.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PhoneInputState(val repository: CountryRepository) : ViewModel() {

    var selectedCountry: String? = null
    lateinit var phoneCodeNumber: String
    val nameField = MutableLiveData<String>("")
    val emailField = MutableLiveData<String>("")
    val phoneField = MutableLiveData<String>("")
    val passwordField = MutableLiveData<String>("")
    val confirmField = MutableLiveData<String>("")
    var countries: ArrayList<Any?> = ArrayList()

    /**
     * phoneCodeNumber must be set first or this read throws. For example, code 44 and phone 7700
     * give +447700, and a null phone value appends the text null.
     */
    fun fullPhoneNumber(): String {
        return "+" + phoneCodeNumber + phoneField.value
    }
}
