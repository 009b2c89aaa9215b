package unnamed

import android.content.Context
import android.telephony.TelephonyManager

/** The name of the mobile network that the phone is on. */
object OperatorLookup {
    /** The current network operator's name, "" without telephony. */
    @JvmStatic
    fun current(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperatorName.orEmpty()
}
