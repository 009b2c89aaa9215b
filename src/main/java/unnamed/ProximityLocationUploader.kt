package unnamed

import android.location.Location
import com.parse.coroutines.callCloudFunction
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Uploads the device's location for a set of device ids through the
 * `updateBleProximityLocation` cloud function, skipping stale, inaccurate
 * and recently uploaded fixes.
 */
class ProximityLocationUploader(
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
) {

    class LastUpload(@JvmField val time: Long, @JvmField val latitude: Double, @JvmField val longitude: Double)

    /**
     * Last accepted fix per device id. Entries older than 50 s are evicted on every call that
     * passes the staleness and accuracy checks.
     */
    @JvmField
    val lastUploads = ConcurrentHashMap<String, LastUpload>()

    /**
     * Uploads the device [location] for every device id in [deviceIds] unless
     * the fix is missing, stale, inaccurate or a duplicate of a recent upload.
     */
    fun onLocationChanged(location: Location?, deviceIds: Set<String>) {
        if (deviceIds.isEmpty()) return
        if (location == null) {
            Timber.d(null as String?)
            return
        }

        // Age is measured from the fix time. A fix timestamped in the future gives a negative age
        // and passes.
        val ageMs = System.currentTimeMillis() - location.time
        if (ageMs > 10_000L) {
            Timber.d(null as String?)
            return
        }

        // Only forward fixes that are accurate enough.
        if (location.accuracy > 15f) {
            Timber.d(null as String?)
            return
        }

        // Fixes more than 15 m inaccurate have already returned. now is used for both eviction and
        // the 5 s window below.
        val now = System.currentTimeMillis()
        // Evict stale de-duplication entries.
        lastUploads.entries.removeIf { now - it.value.time > 50_000L }

        var uploaded = false
        for (deviceId in deviceIds) {
            val last = lastUploads[deviceId]
            // A fix is dropped only if the last upload was under 5 s ago and less than 10 m away.
            // For example, 3 s and 4 m is skipped, while 6 s is sent at any distance.
            if (last != null && now - last.time < 5_000L) {
                val results = FloatArray(1)
                android.location.Location.distanceBetween(
                    last.latitude,
                    last.longitude,
                    location.latitude,
                    location.longitude,
                    results,
                )
                // Skip duplicate fixes for very recently uploaded locations.
                if (results[0] < 10f) {
                    Timber.d(null as String?)
                    continue
                }
            }

            // The entry is recorded before the upload runs, so a failed upload still suppresses
            // repeats for 5 s.
            lastUploads[deviceId] = LastUpload(
                now,
                location.latitude,
                location.longitude
            )
            uploaded = true
            // One coroutine per device id, all sharing the same Location object.
            scope.launch(dispatcher) {
                uploadLocation(deviceId, location)
            }
        }

        if (uploaded) {
            Timber.d(null as String?)
        }
    }

    /**
     * Failures, including a response that is not a Map, are logged and reported, never rethrown.
     * Accuracy is sent rounded to an integer.
     */
    suspend fun uploadLocation(deviceId: String, location: Location) {
        try {
            val response = callCloudFunction<Any?>(
                "updateBleProximityLocation",
                mapOf(
                    Pair("deviceId", deviceId),
                    Pair("latitude", location.latitude),
                    Pair("longitude", location.longitude),
                    Pair("accuracy", location.accuracy.roundToInt()),
                )
            )

            (response as Map<*, *>).get("updated")
            Timber.d(null as String?)
        } catch (error: Exception) {
            Timber.v(null as String?)
            Timber.e(error, "ProximityLocationUploader: Failed to upload proximity location for $deviceId")
        }
    }

}
