/*
 * Saves a geofence through one PendingStore, reads it back through a second one, then deletes it.
 * Both the loaded list and the current user's geoFences relation are checked. Reading through a
 * new store means the list comes from stored data, not from the saver's memory. Each wait idles
 * the main looper for up to five seconds.
 */
package unnamed

import android.app.Application
import android.os.Looper
import com.obvivel.momo.geofences.model.Geofence
import com.parse.LocalServer
import com.parse.ParseGeoPoint
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class PendingStoreTest {

    @Before
    fun setUp() = LocalServer.reset()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aGeofenceIsSavedReadBackAndDeleted() {
        // The relation the store saves to belongs to the current user, so a user is signed up
        // first.
        ParseUser().apply {
            username = "ana"
            email = "ana@example.com"
            setPassword("secret")
            signUp()
        }
        val viewModel = PendingStore(FeedbackRepositoryHolder(), UserPreference())
        val school = Geofence().apply {
            name = "School"
            address = "Main Street 1"
            // Latitude -33.45 and longitude -70.66; the longitude is compared after the round
            // trip.
            center = ParseGeoPoint(-33.45, -70.66)
            // Given as 150, it is read back both as radius 150 and as radiusInKm 0.15, that is 150
            // / 1000.
            radius = 150
            enabled = true
        }

        viewModel.save(school)
        // loading going false marks the end of the save call, but not of the relation update.
        idleUntil { viewModel.loading.value == false }
        // The user's relation is saved after the geofence itself.
        idleUntil { ParseUser.getCurrentUser().getRelation<Geofence>("geoFences").query.find().isNotEmpty() }

        val reader = PendingStore(FeedbackRepositoryHolder(), UserPreference())
        reader.loadGeofences()
        // The read is tracked through pending, while save and delete use loading.
        idleUntil { reader.pending.value == false }
        // single() also requires exactly one stored geofence.
        val stored = reader.items.value!!.single()
        assertEquals("School", stored.name)
        assertEquals(0.15, stored.getDouble("radiusInKm"), 1e-9)
        assertEquals(150, stored.radius)
        assertEquals(-70.66, stored.center.longitude, 1e-9)

        // The delete must empty both the store's list and the user's relation.
        reader.delete(stored)
        idleUntil { reader.loading.value == false }
        assertTrue(reader.items.value!!.isEmpty())
        assertTrue(ParseUser.getCurrentUser().getRelation<Geofence>("geoFences").query.find().isEmpty())
    }
}
