/*
 * Feeds two LiveData sources from the fused location client and merges both into userLocation. One
 * source gets the one-time last-known fix and the other gets the periodic updates, so an observer
 * of userLocation sees whichever value arrived most recently. The handler must be added as a
 * lifecycle observer. onResume starts the request and onPause removes it, and both pass the same
 * lazily created callback.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.OnCompleteListener

/**
 * The phone's own location for the main screen: the last known fix when the screen resumes, then
 * updates while it stays resumed. Nothing is asked for without a location permission.
 */
class LocationHandler(private val activity: Activity, private val client: FusedLocationProviderClient) :
    DefaultLifecycleObserver {

    @JvmField
    val lastLocation = MutableLiveData<Location>()

    @JvmField
    val locationUpdates = MutableLiveData<Location>()

    /**
     * Each source just forwards its value. The mediator listens to its sources only while it has
     * an active observer.
     */
    val userLocation = MediatorLiveData<Location>().apply {
        addSource(lastLocation) { value = it }
        addSource(locationUpdates) { value = it }
    }

    /**
     * Built on first use and then kept, so onResume and onPause hand the client the same callback
     * instance to register and remove.
     */
    private val locationCallback by lazy(DispatchTask3(this, 10))

    private fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    override fun onResume(owner: LifecycleOwner) {
        if (!hasPermission()) return
        client.lastLocation.addOnCompleteListener(DispatchingListener(this, 0) as OnCompleteListener<Location>)
        // Asks for balanced-power fixes at a 10,000 ms interval, that is one every 10 seconds.
        // They are delivered on the main looper.
        val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 10_000L).build()
        client.requestLocationUpdates(request, locationCallback as LocationCallback, Looper.getMainLooper())
    }

    override fun onPause(owner: LifecycleOwner) {
        // Runs without the permission check, so it also runs after an onResume that returned
        // early.
        client.removeLocationUpdates(locationCallback as LocationCallback)
    }
}
