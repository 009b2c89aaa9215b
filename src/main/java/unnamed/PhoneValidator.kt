package unnamed

import android.telephony.PhoneNumberUtils
import java.util.Locale

/** Phone numbers as the forms show them. */
object PhoneValidator {
    /** The number formatted for the device's country; as it is when it cannot be formatted. */
    @JvmStatic
    fun format(phone: String): String = PhoneNumberUtils.formatNumber(phone, Locale.getDefault().country) ?: phone
}
