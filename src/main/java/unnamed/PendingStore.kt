package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvivel.momo.geofences.model.Geofence
import com.parse.FindCallback
import com.parse.ParseUser
import com.parse.boltsinternal.Continuation
import com.parse.boltsinternal.Task

/**
 * The geofence screen's state: the signed-in user's geofences (its relation "geoFences") and the
 * load, save and delete that change them.
 */
class PendingStore(
    private val owner: FeedbackRepositoryHolder, @JvmField val dispatcher: UserPreference?
): ViewModel() {
    /** True while the geofences load. */
    @JvmField val pending = MutableLiveData<Boolean>()
    /** True while a geofence is saved or deleted. */
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val items = MutableLiveData<List<Geofence>>()
    @JvmField val error = MutableLiveData<GeofenceAction>()
    /** Whether the geofence on screen is switched on. */
    @JvmField val enabled = MutableLiveData<Boolean>()
    @JvmField val imperialUnits = MutableLiveData<Boolean>()

    @Suppress("UNCHECKED_CAST")
    fun loadGeofences() {
        pending.value = true
        ParseUser.getCurrentUser().getRelation<Geofence>("geoFences").query
            .findInBackground(ParseQueryCallback(this, 0) as FindCallback<Geofence>)
    }

    /** Saves geofence and links a new one to the user. */
    @Suppress("UNCHECKED_CAST")
    fun save(geofence: Geofence) {
        loading.value = true
        geofence.saveInBackground { e ->
            if (e != null) {
                loading.value = false
                error.value = GeofenceAction.WRITE
                FirebaseCrashlytics.getInstance().run {
                    log("Error saving a geofence")
                    recordException(e)
                }
                return@saveInBackground
            }
            val user = ParseUser.getCurrentUser()
            user.getRelation<Geofence>("geoFences").add(geofence)
            user.saveInBackground().continueWith(TaskContinuation3(0) as Continuation<Void, Any>, Task.BACKGROUND_EXECUTOR)
            val current = items.value.orEmpty()
            items.value = if (geofence in current) current.toList() else current + geofence
            loading.value = false
        }
    }

    fun delete(geofence: Geofence) {
        loading.value = true
        geofence.deleteInBackground(ActionDispatcher(17, this, geofence))
    }
}
