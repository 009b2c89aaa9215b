package com.obvivel.momo.activity

import android.app.ProgressDialog
import android.os.Bundle
import android.text.Html
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.parse.GetCallback
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.obvivel.momo.R
import com.obvivel.momo.utils.FeedbackHelper

import java.util.Calendar

/**
 * Screen for one wearer's battery-save flag. The wearer is reloaded on every resume, and each tap
 * on the switch saves the settings.
 */
class BatterySaveActivity : AppCompatActivity() {

    private lateinit var watch: ParseObject
    private lateinit var settings: ParseObject
    private lateinit var wearerId: String

    private lateinit var constraintLayout: ConstraintLayout
    private lateinit var batterySwitch: SwitchCompat

    private var recentlyUpdated: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_battery_save)

        constraintLayout =
                findViewById(R.id.battery_save_constraint_layout)

        // The "objectId" extra is required. If it is missing, this throws before any view is
        // wired.
        wearerId = intent.getStringExtra("objectId")!!

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        try {
            setSupportActionBar(toolbar)
            supportActionBar!!.s(true)
            supportActionBar!!.t(true)
            toolbar.setNavigationOnClickListener { finish() }
        } catch (err: NullPointerException) {
            h.a.a.d(err)
        }

        batterySwitch = findViewById(R.id.battery_save_switch)
        // Relies on settings having been assigned by a successful load in onResume. The switch
        // state is written into settings before the save.
        batterySwitch.setOnClickListener {
            settings.put("batterySaveEnabled", batterySwitch.isChecked)
            saveSettings()
        }
    }

    override fun onResume() {
        super.onResume()

        if (wearerId == null) {
            supportFinishAfterTransition()
        }

        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.progress_finding_momo))
        progressDialog.show()

        val query = ParseQuery<ParseObject>("Wearer")
        query.include("settings")
        // Runs on every resume, so the switch always reflects the stored value after returning to
        // the screen.
        query.getInBackground(wearerId, GetCallback { w: ParseObject?, e: ParseException? ->
            progressDialog.dismiss()

            if (e == null && w != null) {
                // A wearer with no lastTKQ at all also counts as recently updated.
                watch = w

                // The watch counts as recently updated if its last check-in is at most 20 minutes old
                recentlyUpdated = !watch.has("lastTKQ") ||
                        Calendar.getInstance().timeInMillis - watch.getDate("lastTKQ")!!.time <= 1200000

                if (!watch.has("settings")) {
                    Toast.makeText(this, R.string.toast_error_could_not_load_settings, Toast.LENGTH_LONG).show()
                    finish()
                } else {
                    settings = watch.getParseObject("settings")!!

                    if (settings.has("batterySaveEnabled")) {
                        batterySwitch.isChecked = settings.getBoolean("batterySaveEnabled")
                    } else {
                        // A missing flag defaults to off. The put stays local until a later switch
                        // tap triggers a save.
                        settings.put("batterySaveEnabled", false)
                        batterySwitch.isChecked = false
                    }
                }

            } else {
                Toast.makeText(this, R.string.toast_error_loading_momo, Toast.LENGTH_LONG).show()
                finish()
            }
        })
    }


    private fun saveSettings() {

        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.progress_saving_changes))
        progressDialog.show()

        // Only changed settings are sent to the server.
        if (settings.isDirty) {
            settings.saveInBackground { e ->
                progressDialog.dismiss()
                if (e != null) {
                    showSnackbar(getString(R.string.snackbar_battery_saving_error))

                } else {
                    // A watch that checked in within the last 20 minutes gets the success
                    // snackbar. Otherwise the feedback view is shown instead.
                    if (recentlyUpdated) {
                        showSnackbar(getString(R.string.snackbar_battery_saving_mode_updated))

                    } else {
                        FeedbackHelper.showFeedback(this, constraintLayout)
                    }
                }
            }
        }
    }

    fun showSnackbar(message: String) {
        // The message is parsed as HTML, so string resources may carry markup.
        val styledText = Html.fromHtml(message)
        val snackbar = Snackbar.make(constraintLayout, styledText, Snackbar.LENGTH_LONG)
        snackbar.B().setBackgroundColor(ContextCompat.getColor(this, com.obvivel.momo.R.color.colorPrimary))
        snackbar.N()
    }
}
