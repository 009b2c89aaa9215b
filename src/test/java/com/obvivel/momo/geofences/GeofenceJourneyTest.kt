package com.obvivel.momo.geofences

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.geofences.model.Geofence
import com.obvivel.momo.geofences.ui.GeofenceViewFragment
import com.parse.ParseQuery
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Safe zones from the app's start (main toolbar -> app settings -> geofences row). */
@RunWith(RobolectricTestRunner::class)
class GeofenceJourneyTest {

    private fun openGeofences(): Pair<GeofenceActivity, GeofenceViewFragment> {
        Journey.signIn()
        val screen: GeofenceActivity = Journey.openSettingsRow(R.id.settings_app_row_geofences)
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_geofences) as NavHostFragment
        val form = host.childFragmentManager.fragments.first() as GeofenceViewFragment
        Journey.idleUntil { form.getViewModel().loading.value == false }
        return screen to form
    }

    @Test
    fun aSafeZoneTypedInIsSavedWithItsRadius() {
        Places.setLocalPlaces(listOf(Place.builder().setId("school").setDisplayName("School")
            .setAddress("Av. Providencia 1234, Santiago").setLatLng(LatLng(-33.43, -70.61)).build()))
        val (screen, form) = openGeofences()
        form.binding.editTextName.setText("School")
        form.binding.editTextAddress.performClick()
        val search = shadowOf(screen).peekNextStartedActivityForResult().intent
        val picker: Activity = Journey.follow(screen)
        val layout = picker.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as LinearLayout }
        (layout.getChildAt(0) as EditText).setText("provid")
        (layout.getChildAt(1) as ListView).performItemClick(null, 0, 0)
        shadowOf(screen).receiveResult(search, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        Journey.idleUntil { form.searchText.value != null }
        form.binding.seekbarRadius.progress = 350
        form.binding.buttonCreateGeofence.performClick()

        val stored = { ParseQuery.getQuery(Geofence::class.java).find() }
        Journey.idleUntil { stored().isNotEmpty() && form.isReadOnly }
        assertEquals("School", stored().single().name)
        assertEquals(0.5, stored().single().getDouble("radiusInKm"), 1e-9)
        assertEquals(-33.43, stored().single().center.latitude, 1e-9)

        form.binding.buttonDeleteGeofence.performClick()
        Journey.idleUntil { stored().isEmpty() && !form.isReadOnly }
        assertEquals(0, stored().size)
    }

    @Test
    fun aSafeZoneWithoutAnAddressIsRefused() {
        val (_, form) = openGeofences()
        form.binding.editTextName.setText("Park")
        form.binding.buttonCreateGeofence.performClick()
        assertEquals(form.getString(R.string.geofence_error_address_required), form.binding.tilAddress.error)
        assertEquals(0, ParseQuery.getQuery(Geofence::class.java).count())
    }
}
