/*
 * Wraps a watch's server operations (finding, removing and powering off) as Parse Cloud Code
 * calls, and offers static lookups for SIM records and their subscriptions. Each suspend call
 * first logs a Crashlytics breadcrumb, then calls the cloud function and turns a ParseException
 * into false or null. The companion helpers run blocking Parse queries and turn any exception into
 * null or false. The class keeps no state between calls.
 */
package unnamed

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.google.android.gms.internal.firebase_auth_api.zzale
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.coroutines.callCloudFunction
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.sim.model.Sim
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.logging.Level
import timber.log.Timber

class WatchApi(val kind: Int) {
    /**
     * Success is judged only by the absence of a ParseException. Whatever the cloud function
     * returns is discarded.
     */
    suspend fun findWatch(params: Map<String, Any>): Boolean {
        return try {
            FirebaseCrashlytics.getInstance().log("Calling cloud function wFind")
            callCloudFunction<Any?>("wFind", params)
            true
        } catch (ex: ParseException) {
            Timber.e(null as String?)
            false
        }
    }

    suspend fun removeWatch(params: Map<String, Any>): Int? {
        return try {
            FirebaseCrashlytics.getInstance().log("Calling cloud function removeWatch")
            // The type parameter is inferred from the Int? return type. The inner return leaves
            // the function directly with the cloud function's value.
            return callCloudFunction("removeWatch", params)
        } catch (ex: ParseException) {
            Timber.e(null as String?)
            null
        }
    }

    suspend fun powerOffWatch(params: Map<String, Any>): Boolean {
        return try {
            FirebaseCrashlytics.getInstance().log("Calling cloud function wPowerOff")
            callCloudFunction<Any?>("wPowerOff", params)
            true
        } catch (ex: ParseException) {
            Timber.e(null as String?)
            false
        }
    }

    companion object {
        /**
         * Makes the helper callable from Java as a static method on WatchApi.
         */
        @JvmStatic
        fun findSimByIccId(s: String): Sim? {
            Timber.d(null as String?)
            return try {
                // The include calls fetch the three pointed-to objects in the same request. first
                // is a synchronous network call, so callers must stay off the main thread.
                val query = ParseQuery.getQuery<Sim>("Sim")
                val result = query.whereEqualTo("iccId", s)
                    .include("mnoProvider")
                    .include("networkOperator")
                    .include("paymentProvider")
                    .first as Sim?
                if (result != null) {
                    Timber.d(null as String?)
                } else {
                    Timber.d(null as String?)
                }
                result
            } catch (e: Exception) {
                Timber.e(e, "Error retrieving SIM")
                null
            }
        }

        @JvmStatic
        fun findSimByWatch(wearer: Wearer): Sim? {
            Timber.d(null as String?)
            return try {
                val query = ParseQuery.getQuery<Sim>("Sim")
                // Matches on the watch pointer field using the given Wearer object, not an id
                // string.
                val result = query.whereEqualTo("watch", wearer)
                    .include("mnoProvider")
                    .include("networkOperator")
                    .include("paymentProvider")
                    .first as Sim?
                if (result != null) {
                    Timber.d(null as String?)
                } else {
                    Timber.d(null as String?)
                }
                result
            } catch (e: Exception) {
                Timber.e(e, "Error retrieving SIM for watch")
                null
            }
        }

        @JvmStatic
        fun isSimInUse(sim: Sim): Boolean {
            Timber.d(null as String?)
            return try {
                // Only these two statuses count as in use. For example, a subscription whose
                // status is any other value does not block reuse of the SIM.
                val statuses = listOf("ACTIVATED", "ACTIVATION_PENDING")
                val query = ParseQuery.getQuery<ParseObject>("Subscription")
                val result = query.whereEqualTo("sim", sim)
                    .whereContainedIn("status", statuses)
                    .first != null
                Timber.d(null as String?)
                result
            } catch (e: Exception) {
                Timber.e(e, "Error checking if SIM is in use")
                false
            }
        }

    }
}
