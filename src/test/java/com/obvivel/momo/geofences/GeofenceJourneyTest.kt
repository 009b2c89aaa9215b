/*
 * Robolectric journeys through the safe-zone screen, reached from the main toolbar through the
 * settings row. openGeofences signs in and stores any named zones in the user's geoFences
 * relation. It then opens the screen, pulls the form fragment out of its NavHostFragment and waits
 * for loading to end. fillIn types a name and drives the place picker, then hands its result back
 * to the screen. The tests then press the form's buttons and check the stored Geofence objects by
 * querying them again each time.
 */
package com.obvivel.momo.geofences

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.geofences.model.Geofence
import com.obvivel.momo.geofences.ui.GeofenceViewFragment
import com.parse.ParseGeoPoint
import com.parse.ParseQuery
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Safe zones from the app's start (main toolbar -> app settings -> geofences row). */
@RunWith(RobolectricTestRunner::class)
class GeofenceJourneyTest {

    /**
     * Each stored zone is saved with the same center and a radius of 150. It is added to the
     * user's relation, so the tests can tell zones apart only by name.
     */
    private fun openGeofences(vararg stored: String): Pair<GeofenceActivity, GeofenceViewFragment> {
        val user = Journey.signIn()
        for (name in stored) {
            user.getRelation<Geofence>("geoFences").add(Geofence().apply {
                this.name = name; address = "$name street"; center = ParseGeoPoint(-33.4, -70.6); radius = 150; enabled = true; save()
            })
        }
        // The relation additions are only persisted when the user itself is saved.
        user.save()
        val screen: GeofenceActivity = Journey.openSettingsRow(R.id.settings_app_row_geofences)
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_geofences) as NavHostFragment
        // The nav host's first child fragment is its start destination, the form.
        val form = host.childFragmentManager.fragments.first() as GeofenceViewFragment
        // The form's data loads asynchronously, so the tests touch it only after loading turns
        // false.
        Journey.idleUntil { form.getViewModel().loading.value == false }
        return screen to form
    }

    /** Types the name and picks the place that the address search offers for "provid". */
    private fun fillIn(screen: GeofenceActivity, form: GeofenceViewFragment, name: String) {
        // The local places list holds one place, so the picker's first result is always it; its
        // latitude -33.43 is what the save test later asserts.
        Places.setLocalPlaces(listOf(Place.builder().setId("school").setDisplayName("School")
            .setAddress("Av. Providencia 1234, Santiago").setLatLng(LatLng(-33.43, -70.61)).build()))
        form.binding.editTextName.setText(name)
        form.binding.editTextAddress.performClick()
        // The search request is peeked before follow() so that receiveResult below can match the
        // result to this request.
        val search = shadowOf(screen).peekNextStartedActivityForResult().intent
        val picker: Activity = Journey.follow(screen)
        // The picker's content is a LinearLayout holding the query EditText at index 0 and the
        // results ListView at index 1; clicking row 0 picks the only place.
        val layout = picker.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as LinearLayout }
        (layout.getChildAt(0) as EditText).setText("provid")
        (layout.getChildAt(1) as ListView).performItemClick(null, 0, 0)
        // The picker's result code and intent are delivered to the screen as an activity result,
        // which is how the form learns the chosen place.
        shadowOf(screen).receiveResult(search, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The form's searchText is set once the result has been handled.
        Journey.idleUntil { form.searchText.value != null }
    }

    @Test
    fun aSafeZoneTypedInIsSavedWithItsRadius() {
        val (screen, form) = openGeofences()
        fillIn(screen, form, "School")
        // The assertions below expect seekbar progress 350 to be stored as radius 500, that is
        // radiusInKm 0.5.
        form.binding.seekbarRadius.progress = 350
        form.binding.buttonCreateGeofence.performClick()

        // The lambda re-runs the query on each call, so every wait and assertion sees the current
        // store.
        val stored = { ParseQuery.getQuery(Geofence::class.java).find() }
        // Saving also switches the form to read-only, so the wait covers both the stored row and
        // the UI state.
        Journey.idleUntil { stored().isNotEmpty() && form.isReadOnly }
        assertEquals("School", stored().single().name)
        assertEquals(0.5, stored().single().getDouble("radiusInKm"), 1e-9)
        assertEquals(-33.43, stored().single().center.latitude, 1e-9)

        form.binding.buttonDeleteGeofence.performClick()
        // Deleting both empties the store and makes the form editable again.
        Journey.idleUntil { stored().isEmpty() && !form.isReadOnly }
        assertEquals(0, stored().size)
    }

    @Test
    fun theSecondOfTwoZonesOpensAndIsEditedAndAThirdIsAdded() {
        val (screen, form) = openGeofences("Park", "Pool")
        val list = form.requireView().findViewById<RecyclerView>(R.id.recycler_geofences)
        // The rows are chosen by their text rather than their position, so the test does not
        // depend on the list order.
        Journey.idleUntil { list.childCount == 2 }
        (0 until 2).map { list.getChildAt(it) as TextView }.first { it.text.toString() == "Pool" }.performClick()
        Journey.idleUntil { form.binding.headerTitle.text.toString() == "Pool" }
        assertEquals("Pool street", form.binding.editTextAddress.text.toString())

        // The edit button unlocks the read-only form; create then saves the change to the existing
        // zone instead of adding one.
        form.binding.buttonEditGeofence.performClick()
        form.binding.seekbarRadius.progress = 350
        form.binding.buttonCreateGeofence.performClick()
        // Names map to stored radii, so one map compares every zone's radius at once.
        val stored = { ParseQuery.getQuery(Geofence::class.java).find().associate { it.name to it.radius } }
        Journey.idleUntil { stored()["Pool"] == 500 && form.isReadOnly }
        assertEquals(mapOf("Park" to 150, "Pool" to 500), stored())

        // The add button is found from the root view rather than through the form's binding.
        form.requireView().findViewById<View>(R.id.button_add_geofence).performClick()
        fillIn(screen, form, "School")
        // The seekbar is not moved, so the expected map below gives School the default radius of
        // 150.
        form.binding.buttonCreateGeofence.performClick()
        Journey.idleUntil { stored().size == 3 && list.childCount == 3 }
        assertEquals(mapOf("Park" to 150, "Pool" to 500, "School" to 150), stored())
        assertEquals(3, list.childCount)
    }

    @Test
    fun aSafeZoneWithoutAnAddressIsRefused() {
        val (_, form) = openGeofences()
        form.binding.editTextName.setText("Park")
        form.binding.buttonCreateGeofence.performClick()
        // The assertions run right after the click with no wait, so the refusal happens
        // synchronously. The address field shows its error and nothing is stored.
        assertEquals(form.getString(R.string.geofence_error_address_required), form.binding.tilAddress.error)
        assertEquals(0, ParseQuery.getQuery(Geofence::class.java).count())
    }
}
