/*
 * Hosts a geofence list and a geofence detail screen in one container, both driven by an
 * activity-scoped GeofenceViewModel. A non-null selectedGeofence pushes the detail fragment onto
 * the back stack and titles the toolbar; setting it to null restores the list title and pops back.
 * Up navigation and the Back key clear the selection instead of popping directly, so the observer
 * stays the one place that pops and retitles. The loading and error streams drive a progress
 * dialog and toasts.
 */
package com.obvivel.momo.activity

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.obvivel.momo.R
import com.obvivel.momo.ViewIds
import com.obvivel.momo.fragments.GeofenceDetailFragment
import com.obvivel.momo.fragments.GeofenceListFragment
import com.obvivel.momo.viewmodels.GeofenceViewModel
import com.obvivel.momo.utils.GeofenceError

class GeofenceActivity : AppCompatActivity() {

    private lateinit var geofenceViewModel: GeofenceViewModel
    private lateinit var progressDialog: ProgressDialog

    /**
     * Only the detail screen is added to the back stack, so popping it reveals the list
     * underneath.
     */
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_geofence)

        findViewById<Toolbar>(ViewIds.toolbar)?.apply {
            setSupportActionBar(this)

            // Reads geofenceViewModel, which is assigned later in onCreate; clicks only arrive
            // after onCreate returns. A non-empty back stack means the detail screen is showing.
            setNavigationOnClickListener {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    geofenceViewModel.selectedGeofence.value = null
                } else {
                    finish()
                }
            }
        }

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.progress_loading))
        }

        geofenceViewModel = ViewModelProviders.of(this)
                .get(GeofenceViewModel::class.java)
        geofenceViewModel.loading.observe(this, Observer {
            // Null values are ignored; true shows the dialog and false dismisses it.
            it?.also { isLoading ->
                if (isLoading) {
                    progressDialog.show()
                } else {
                    progressDialog.dismiss()
                }
            }
        })

        geofenceViewModel.error.observe(this, Observer {
            it?.also { error ->
                val message = when (error) {
                    GeofenceError.WRITE -> R.string.toast_error_saving_geofence
                    GeofenceError.READ -> R.string.toast_error_loading_geofence
                    GeofenceError.DELETE -> R.string.toast_error_deleting_geofence
                    GeofenceError.TOO_MANY_GEOFENCES -> R.string.toast_error_too_many_geofences
                }

                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            }
        })

        geofenceViewModel.selectedGeofence.observe(this, Observer {
            if (it != null) {
                replaceFragment(GeofenceDetailFragment(), true)
                // A selected geofence with a null name is titled with the add-geofence string.
                findViewById<Toolbar>(ViewIds.toolbar).title = (it.name
                        ?: getString(R.string.title_add_geofence))
            } else {
                findViewById<Toolbar>(ViewIds.toolbar).title = getString(R.string.title_geofences)
                supportFragmentManager.popBackStackImmediate()
            }
        })

        // The list is the base screen and is not on the back stack, so Back from it leaves the
        // activity.
        replaceFragment(GeofenceListFragment(), false)
        findViewById<Toolbar>(ViewIds.toolbar).title = getString(R.string.title_geofences)
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Clearing the selection makes the selectedGeofence observer pop the detail screen
            // and reset the title.
            geofenceViewModel.selectedGeofence.value = null
        } else {
            super.onBackPressed()
        }
    }
}
