package unnamed

import android.telephony.PhoneNumberUtils
import android.util.Patterns

/** The checks of the account forms: names, e-mail addresses and phone numbers. */
class CountryRepository {

    fun isValidName(name: String?): Boolean = !name.isNullOrBlank()

    fun isValidEmail(email: String?): Boolean = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** [phone] in full ("+56912345678"), checked against the numbering plan of [region]. */
    fun isValidPhone(phone: String?, region: String?): Boolean =
        phone != null && PhoneNumberUtils.formatNumberToE164(phone, region?.uppercase()) != null

    companion object {
        /** A stored phone number, which always starts with its country code. */
        @JvmStatic
        fun isValidPhone(phone: String?): Boolean = phone != null && PhoneNumberUtils.formatNumberToE164(phone, null) != null
    }
}
