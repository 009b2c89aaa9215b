package unnamed

class PhoneInputState(val repository: CountryRepository) : fj5() {

    var selectedCountry: String? = null
    lateinit var phoneCodeNumber: String
    val nameField = qc3<String>("")
    val emailField = qc3<String>("")
    val phoneField = qc3<String>("")
    val passwordField = qc3<String>("")
    val confirmField = qc3<String>("")
    var countries: ArrayList<Any?> = ArrayList()

    fun fullPhoneNumber(): String {
        // Throws if phoneCodeNumber was never set; the result is "+", the code, then the typed
        // digits.
        return "+" + phoneCodeNumber + phoneField.d()
    }
}
