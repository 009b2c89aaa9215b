package unnamed

import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator
import com.obvivel.momo.models.Wearer
import com.parse.ParseQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The mobile network operators of the link-watch flow (one for the app): the list it offers and
 * the operator set on a watch.
 */
class Dispatcher {

    /** Every operator, by name. */
    suspend fun getMobileNetworkOperators(): List<MobileNetworkOperator> = withContext(Dispatchers.IO) {
        ParseQuery.getQuery(MobileNetworkOperator::class.java).orderByAscending("name").find()
    }

    /** Sets the operator of the SIM of the watch with this device id (none removes it). */
    suspend fun setMobileNetworkOperator(deviceId: String, operator: MobileNetworkOperator?) {
        withContext(Dispatchers.IO) {
            val wearer = ParseQuery.getQuery(Wearer::class.java).whereEqualTo("deviceId", deviceId).find().firstOrNull()
                ?: return@withContext
            if (operator == null) wearer.remove("mobileNetworkOperator") else wearer.put("mobileNetworkOperator", operator)
            wearer.save()
        }
    }

    /**
     * Sets the operator chosen for a watch; a SIM of an operator not listed (isOther) or a SoyMomo
     * SIM (isVendorSim) leaves the watch without one.
     */
    suspend fun setOperator(deviceId: String, operator: MobileNetworkOperator?, isOther: Boolean, isVendorSim: Boolean) =
        setMobileNetworkOperator(deviceId, if (isOther || isVendorSim) null else operator)
}
