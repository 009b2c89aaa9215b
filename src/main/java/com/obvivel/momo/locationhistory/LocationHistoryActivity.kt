/*
 * Shows one wearer's recorded locations for a single calendar day on a map, with buttons to step
 * between days. onResume sets today's range on the first pass and calls loadHistory, which queries
 * the wearer's locationHistory relation, sorts the results by creation time, and redraws start,
 * middle and finish markers joined by a dotted line. The day buttons shift both range dates by one
 * day and reload. The map arrives asynchronously through onMapReady, so a query that returns
 * before it shows an error toast instead of drawing. A Hilt component manager, built lazily under
 * a lock, holds the injection state.
 */
package com.obvivel.momo.locationhistory

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.parse.FindCallback
import com.parse.ParseException
import com.parse.ParseObject
import com.obvivel.momo.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.ActivityInjector
import unnamed.ContactRepository
import unnamed.ToolbarHelper

class LocationHistoryActivity : AppCompatActivity() , OnMapReadyCallback, GeneratedComponentManagerHolder {
    @JvmField
    var injected = false

    /** Set by the activity injector before onCreate. */
    lateinit var toolbarHelper: ToolbarHelper

    /** The app's store of the user's wearers, set by the activity injector before onCreate. */
    lateinit var historyStore: ContactRepository

    /** The wearer's picture as a map marker, set by the marker job (DeleteContactJob kind 8). */
    @JvmField
    var markerBitmap: Bitmap? = null

    /**
     * Volatile so that the unlocked first check in componentManager sees a fully built manager
     * published by another thread.
     */
    @Volatile
    private var componentHolder: ActivityComponentManager? = null
    private val componentLock = Any()
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * One day in milliseconds: 60 * 60 * 24 * 1000 = 86,400,000, which still fits in Int before
     * widening.
     */
    private val dayMillis = (60 * 60 * 24 * 1000).toLong()
    private var map: GoogleMap? = null

    private var toolbar: Toolbar? = null
    private var dateText: TextView? = null
    private var nextButton: ImageButton? = null
    private var previousButton: ImageButton? = null

    private val simpleName = LocationHistoryActivity::class.java.simpleName
    /**
     * Markers for the day now drawn; loadHistory removes them before it draws the next day.
     */
    private var markers = ArrayList<Marker>()
    private var polyline: Polyline? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Both start and end begin as Date(0), so onResume sees them equal and computes today's range
     * only on the first resume; later resumes keep the chosen day.
     */
    private var startDate = Date(0)
    private var endDate = Date(0)
    private val stepLimit = 2
    /**
     * updateButtons hides previous at dayOffset 1 and next at stepLimit, so starting at 2 means
     * today, with one step back to yesterday.
     */
    private var dayOffset = 2

    /*
    Locations are ordered by creation time, between 0:00 and 23:59 of the given date
     */
    private fun loadHistory() {
        // The label is relative to now at day resolution, so today's start reads as the current
        // day and a step back reads as the previous day.
        dateText!!.text = DateUtils.getRelativeTimeSpanString(startDate.time, Calendar.getInstance().timeInMillis, DateUtils.DAY_IN_MILLIS, 2)
        val intent = intent
        val wearerId = intent!!.getStringExtra("objectId")
        // A pointer holding only the id, with no fetch; the relation query needs nothing more.
        val wearer = ParseObject.createWithoutData("Wearer", wearerId)
        val dialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.progress_loading_location_history))
            show()
        }
        // Kept so that onDestroy can close the dialog if the activity ends while the query is
        // pending.
        progressDialog = dialog
        // Both bounds are inclusive, covering 0:00:00 to 23:59:59; whereExists drops entries
        // without a location, which the non-null assertions on getParseGeoPoint below rely on.
        wearer.getRelation<ParseObject>("locationHistory").query
                .whereGreaterThanOrEqualTo("createdAt", startDate)
                .whereLessThanOrEqualTo("createdAt", endDate)
                .whereExists("location")
                .findInBackground(object : FindCallback<ParseObject> {
                    override fun done(list: List<ParseObject>?, e: ParseException?) {
                        // Dismissed before any branch, so errors and empty results also end the
                        // spinner.
                        dialog.dismiss()
                        // On error, nothing is cleared, so the previously drawn day stays on the
                        // map.
                        if (e != null || list == null) {
                            Timber.d(e)
                        } else {
                            // The old polyline is removed only here, which works because markers
                            // and the line are always drawn together.
                            if (markers.isNotEmpty()) {
                                markers.forEach { it.remove() }
                                markers.clear()
                                polyline?.remove()
                            }

                            if (list.isEmpty()) Toast.makeText(this@LocationHistoryActivity,
                                    getString(R.string.toast_error_no_location_history_today),
                                    Toast.LENGTH_LONG).show()
                            else {
                                // If the query finishes before onMapReady, nothing is drawn; the
                                // next day change or resume tries again.
                                if (map == null) {
                                    Toast.makeText(this@LocationHistoryActivity,
                                            getString(R.string.toast_error_loading_location_history),
                                            Toast.LENGTH_LONG).show()
                                    return
                                }
                                // Sorted oldest first, so the first point gets the start icon and
                                // the last gets the finish icon; a single entry skips sorting.
                                val sortedList = if (list.size > 1) list.sortedWith(CreatedAtComparator<ParseObject>()) else list
                                val boundsBuilder = LatLngBounds.Builder()

                                val points = ArrayList<LatLng>()
                                val outFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                                // Each location feeds the line, the camera bounds and one marker.
                                // With three entries, index 0 gets the start icon, index 1 a
                                // circle centred by anchor 0.5, 0.5, and index 2 the finish icon;
                                // with one entry, only the start icon appears.
                                val newMarkers = sortedList.mapIndexed{ position,
                                                                        location: ParseObject ->
                                    val latLng = LatLng(location.getParseGeoPoint("location")!!.latitude,
                                            location.getParseGeoPoint("location")!!.longitude)
                                    points.add(latLng)
                                    boundsBuilder.include(latLng)
                                    val marker = MarkerOptions().position(latLng).apply {
                                        // The HH:mm time goes into the snippet, which the info
                                        // window adapter from onMapReady displays.
                                        snippet(outFormat.format(location.createdAt))
                                        if (position == 0) icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_start))
                                        else if (position == sortedList.size - 1) icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_finish))
                                        else icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_circle)).anchor(0.5f, 0.5f)
                                    }
                                    map!!.addMarker(marker)!!
                                }
                                newMarkers.forEach { markers.add(it) }

                                polyline = map!!.addPolyline(PolylineOptions()
                                        .addAll(points)
                                        .color(ContextCompat.getColor(this@LocationHistoryActivity, R.color.colorAccent))
                                        .width(12f)
                                        .pattern(arrayListOf(Dot(), Gap(10f))))

                                // Frames every point with 40 px padding.
                                map!!.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 40))
                            }
                        }
                    }
                })
    }

    /**
     * Each date is shifted in place by dayMillis, e.g. midnight plus 86,400,000 ms is the next
     * midnight; loadHistory then shows the new day.
     */
    private fun moveToNextDay() {
        dayOffset++
        updateButtons()
        startDate.time = startDate.time + dayMillis
        endDate.time = endDate.time + dayMillis
        loadHistory()
    }

    /**
     * Mirror of moveToNextDay: one day back, with dayOffset lowered before the buttons update.
     */
    private fun moveToPreviousDay() {
        dayOffset--
        updateButtons()
        startDate.time = startDate.time - dayMillis
        endDate.time = endDate.time - dayMillis
        loadHistory()
    }

    private fun updateButtons() {
        // INVISIBLE rather than GONE keeps the button's space, so the date text does not move.
        previousButton!!.visibility = if (dayOffset == 1) View.INVISIBLE else View.VISIBLE
        nextButton!!.visibility = if (dayOffset == stepLimit) View.INVISIBLE else View.VISIBLE
    }

    init {
        // Registered in the constructor so that injection runs as soon as a context is available.
        addOnContextAvailableListener(ActivityInjector(this, 17))
    }

    /**
     * Double-checked locking builds the component manager at most once per activity.
     */
    override fun componentManager(): ActivityComponentManager {
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = ActivityComponentManager(this)
                }
            }
        }
        // Never reset once built, so every later call returns the same manager.
        return componentHolder!!
    }

    /**
     * Delegates to the manager and builds it on the first call.
     */
    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedStateHandleHolder = componentManager().savedStateHandleHolder
        // An invalid holder gets the default creation extras so saved-state handles can be
        // created; onDestroy clears it.
        if (savedStateHandleHolder!!.isInvalid) {
            savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
        }
        setContentView(R.layout.activity_location_history)

        toolbar = findViewById(R.id.toolbar)
        // The helper sets the toolbar as the action bar with the up button and the title.
        toolbarHelper.titleRes = R.string.title_location_history
        toolbarHelper.setupToolbar()

        previousButton = findViewById(R.id.button_previous)
        previousButton!!.setOnClickListener { moveToPreviousDay() }
        nextButton = findViewById(R.id.button_next)
        nextButton!!.setOnClickListener { moveToNextDay() }
        dateText = findViewById(R.id.text_date)

        // If the fragment is missing, map stays null and every load ends in the error toast.
        val fragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        fragment?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Hides the map toolbar that would otherwise appear when a marker is tapped.
        map!!.uiSettings.isMapToolbarEnabled = false
        map!!.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoContents(marker: Marker): View? { return null }
            // Returning a view here replaces the whole window, so getInfoContents is never
            // consulted; the view shows only the marker's time snippet.
            override fun getInfoWindow(marker: Marker): View? {
                val view = layoutInflater.inflate(R.layout.infowindow_history_marker, null)
                val time = view.findViewById<TextView>(R.id.text_time)
                time.text = marker.snippet
                return view
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a dialog still showing from a query that has not returned.
        progressDialog?.dismiss()
        savedStateHandleHolder?.clear()
    }

    override fun onResume() {
        super.onResume()
        // True only while both dates are still Date(0); after that start and end differ, so the
        // day the user picked survives pause and resume.
        if (startDate == endDate) {
            val dayStart = Calendar.getInstance()
            with(dayStart) {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }
            // Calendar.time returns a new Date, so setting the same Calendar to 23:59:59 below
            // leaves startDate unchanged.
            startDate = dayStart.time
            with(dayStart) {
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
            }
            endDate = dayStart.time
        }
        Log.d(simpleName, "Bottom: $startDate / top: $endDate")
        // Runs on every resume, so coming back to the screen refreshes the current day.
        loadHistory()
    }
}
