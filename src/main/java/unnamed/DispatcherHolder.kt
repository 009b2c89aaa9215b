package unnamed

import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator
import com.obvivel.momo.models.Wearer
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.coroutines.suspendGet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The server side of the add-watch flow: finds the watch of an IMEI, links it to the current user
 * (cloud function addWatch) and saves the kid's details on it.
 */
class DispatcherHolder {

    /** A 15-digit IMEI is stored on the server by its digits 4..13; a 10-digit one as it is. */
    fun deviceId(imei: String): String? {
        val digits = imei.filter { it.isDigit() }
        return when (digits.length) {
            15 -> digits.substring(4, 14)
            10 -> digits
            else -> null
        }
    }

    suspend fun getWearer(imei: String): Wearer? = withContext(Dispatchers.IO) {
        val deviceId = deviceId(imei) ?: return@withContext null
        ParseQuery.getQuery(Wearer::class.java).whereEqualTo("deviceId", deviceId).find().firstOrNull()
    }

    suspend fun checkImei(imei: String): ImeiStatus {
        if (deviceId(imei) == null) return ImeiStatus.INVALID_IMEI
        val wearer = try {
            getWearer(imei)
        } catch (e: ParseException) {
            return ImeiStatus.CONNECTION_ERROR
        } ?: return ImeiStatus.NOT_FOUND
        val admin = wearer.userInCharge
        val user = ParseUser.getCurrentUser()
        return when {
            admin == null -> if (wearer.mobileNetworkOperator != null) ImeiStatus.SUCCESS_WITH_SIM_PRE_INSERTED else ImeiStatus.SUCCESS
            admin.objectId == user?.objectId -> ImeiStatus.ALREADY_LINKED
            else -> ImeiStatus.HAS_ADMIN
        }
    }

    suspend fun linkWatch(imei: String): LinkStatus {
        val deviceId = deviceId(imei) ?: return LinkStatus.NOT_FOUND
        return try {
            when (ParseCloud.callFunctionInBackground<Int>("addWatch", mapOf("deviceId" to deviceId)).suspendGet()) {
                1 -> LinkStatus.LINK_SUCCESS
                0 -> LinkStatus.AUTHORIZATION_REQUESTED
                -1 -> LinkStatus.ALREADY_LINKED
                -2 -> LinkStatus.NOT_FOUND
                else -> LinkStatus.LINK_ERROR
            }
        } catch (e: Exception) {
            LinkStatus.LINK_ERROR
        }
    }

    /** Puts each field on the wearer (null removes it) and saves it. */
    suspend fun save(wearer: Wearer, fields: Map<String, Any?>) = withContext(Dispatchers.IO) {
        for ((key, value) in fields) {
            if (value == null) wearer.remove(key) else wearer.put(key, value)
        }
        wearer.save()
    }

    /** The mobile network operators offered in a country (ISO code). */
    suspend fun getMobileNetworkOperators(country: String): List<MobileNetworkOperator> = withContext(Dispatchers.IO) {
        ParseQuery.getQuery(MobileNetworkOperator::class.java).whereEqualTo("country", country).orderByAscending("name").find()
    }

    /** Sets the operator of the SIM of the watch with this device id (none removes it). */
    suspend fun setOperator(deviceId: String?, operator: MobileNetworkOperator?) {
        val wearer = withContext(Dispatchers.IO) {
            ParseQuery.getQuery(Wearer::class.java).whereEqualTo("deviceId", deviceId ?: return@withContext null).find().firstOrNull()
        } ?: return
        save(wearer, mapOf("mobileNetworkOperator" to operator))
    }
}
