// MetadataViewObserver is internal to the Facebook SDK.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseException
import com.parse.coroutines.callCloudFunction
import timber.log.Timber

/**
 * Wraps three Parse cloud function calls as suspend methods. Each one logs a Crashlytics
 * breadcrumb before its call and turns a ParseException into a fallback value instead of throwing.
 * callFind and powerOff report success as true or false. removeWatch returns the function's result
 * as Int?, or null on failure.
 */
open class MultiTypeFactory(@JvmField val type: Int)
{

    suspend fun callFind(map: Map<String,Any>): Any? {
        return try {
            FirebaseCrashlytics.getInstance().log("Calling cloud function wFind")
            callCloudFunction<Any?>("wFind", map)
            true // will return true if no exception
        } catch (e: ParseException) {
            Timber.v(null as String?)
            false
        }
    }

    suspend fun removeWatch(map: Map<String,Any>): Any? {
        return try {
            FirebaseCrashlytics.getInstance().log("Calling cloud function removeWatch")
            // Only ParseException is caught, so any other failure reaches the caller, including a
            // ClassCastException if the result is neither an Int nor null.
            callCloudFunction<Any?>("removeWatch", map) as Int?
        } catch (e: ParseException) {
            Timber.v(null as String?)
            null
        }
    }

    suspend fun powerOff(map: Map<String, Any>): Any? {
        return try {
            FirebaseCrashlytics.getInstance().log("Calling cloud function wPowerOff")
            callCloudFunction<Any?>("wPowerOff", map)
            true // will return true if no exception
        } catch (e: ParseException) {
            Timber.v(null as String?)
            false
        }
    }
}
