/*
 * Lets the user pick one of six GPS modes for a Parse "Wearer" record and writes the choice to
 * that record's linked settings object. onCreate binds the views and attaches the listeners. Each
 * onResume then loads the Wearer by the objectId extra and uses the lastTKQ date to decide whether
 * the watch counts as recently active. It also picks a page by model and checks the switch for the
 * stored GPSMode. A switch click runs applyGpsMode, which unchecks the other switches on that page
 * and puts the mode into settings, and then saveSettings, which stores it with saveEventually and
 * reports through a snackbar. Clicks need watch and settings from a finished load, because both
 * are read with !!.
 */
package com.obvivel.momo.gpsmode

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.parse.ParseObject
import com.parse.ParseQuery
import com.obvivel.momo.R
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.util.Calendar
import timber.log.Timber
import unnamed.ActivityInjector
import unnamed.ToolbarHelper

class GPSModeActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    @JvmField
    var injected = false

    @JvmField
    var toolbarHelper: ToolbarHelper? = null

    @Volatile
    private var componentHolder: ActivityComponentManager? = null
    private val componentLock = Any()
    private lateinit var savedStateHandleHolder: SavedStateHandleHolder

    /**
     * Shows child 1 for models 5 and above, which use the 4G modes 4–6.
     */
    private lateinit var flipper : ViewFlipper
    /**
     * Switches for modes 1–3, used when the watch model is below 5.
     */
    private lateinit var mode1Switch : SwitchCompat
    private lateinit var mode2Switch : SwitchCompat
    private lateinit var mode3Switch : SwitchCompat
    /**
     * Switches for modes 4–6, in that order, used when the model is 5 or above.
     */
    private lateinit var fourGMode1Switch : SwitchCompat
    private lateinit var fourGMode2Switch : SwitchCompat
    private lateinit var fourGMode3Switch : SwitchCompat
    /**
     * Wearer from the last successful load in onResume; null until that callback runs.
     */
    private var watch : ParseObject? = null
    /**
     * The Wearer's "settings" object. GPSMode is put here, and saveSettings saves it.
     */
    private var settings : ParseObject? = null
    /**
     * Comes from the launching intent's "objectId" extra; onResume closes the activity when it is
     * null.
     */
    private var objectId : String? = null
    private lateinit var layout : ConstraintLayout
    /**
     * True when lastTKQ is missing or at most 20 minutes old. It picks the snackbar text after a
     * save without error.
     */
    private var recentlyActive : Boolean = false

    init {
        // The listener runs when the context becomes available during super.onCreate, before the
        // layout is set and views are bound.
        addOnContextAvailableListener(ActivityInjector(this, 10))
    }

    /**
     * Double-checked locking: the unlocked test skips the lock once the manager exists, and the
     * second test inside the lock keeps two racing threads from each building one.
     */
    override fun componentManager(): ActivityComponentManager {
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = ActivityComponentManager(this)
                }
            }
        }
        return componentHolder!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the holder reports it is invalid, it is given this activity's default view-model
        // creation extras.
        savedStateHandleHolder = componentManager().savedStateHandleHolder
        if (savedStateHandleHolder.isInvalid) {
            savedStateHandleHolder.setExtras(defaultViewModelCreationExtras)
        }
        setContentView(R.layout.activity_gps_mode)
        objectId = intent.getStringExtra("objectId")
        // bindViews must come before setUpListeners, because the listeners are attached to the
        // lateinit switches it assigns.
        bindViews()
        setUpToolbar()
        setUpListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder is lateinit, so this relies on onCreate having assigned it.
        savedStateHandleHolder.clear()
    }

    override fun onResume() {
        super.onResume()
        // With no id there is no Wearer to load, so the activity closes.
        if (objectId == null) {
            supportFinishAfterTransition()
            return
        }

        // The query runs on every resume and calls back on completion; the progress dialog stays
        // up until that callback dismisses it.
        val progress = ProgressDialog(this)
        progress.setMessage(getString(R.string.progress_finding_momo))
        progress.show()
        val query = ParseQuery<ParseObject>("Wearer")
        // include fetches the settings pointer's fields in the same request, so
        // getParseObject("settings") below returns a populated object.
        query.include("settings")
        query.getInBackground(objectId, { wearer, e ->
            progress.dismiss()
            if (e == null && wearer != null) {
                // Wearer retrieved
                watch = wearer

                // Checking last activity on watch
                if (watch!!.has("lastTKQ")) {
                    val calendar = Calendar.getInstance() ?: null
                    var now = calendar?.timeInMillis ?: null
                    var time = watch!!.getDate("lastTKQ")?.time
                    // Example: a last report 25 minutes ago gives 1,500,000 > 1,200,000, so
                    // recentlyActive is false. Exactly 20 minutes gives 1,200,000, which is not
                    // greater, so it stays true.
                    if (now!! - time!! > 1200000) { // 1200000ms = 20m
                        recentlyActive = false
                    } else {
                        recentlyActive = true
                    }
                } else {
                    // assume active by default if no time value exists
                    recentlyActive = true
                }

                // With no settings object there is nothing to show or save, so the activity
                // closes.
                if (!watch!!.has("settings")) {
                    // Close activity. User doesn't have settings set up
                    Toast.makeText(this, R.string.toast_error_could_not_load_settings, Toast.LENGTH_LONG).show()
                    finish()
                } else {
                    // Successfully retrieved watch settings and display GPS options
                    showFourGPage()

                    // The page flip uses only watch; settings is read from here on.
                    settings = watch!!.getParseObject("settings")
                    // Show battery saving warning if necessary
                    if (settings!!.has("batterySaveEnabled")) {
                        // The warning dialog is shown on top of the page; the mode switches are
                        // still set below.
                        if (settings!!.getBoolean("batterySaveEnabled")) {
                            showBatteryWarning()
                        }
                    }

                    // Models below 5 use modes 1–3 on the first page; all others use modes 4–6.
                    if (watch!!.getInt("model") < 5) {
                        if (settings!!.has("GPSMode")) {
                            var mode = settings!!.getInt("GPSMode")
                            // Setting isChecked fires only the checked-change listener, which
                            // locks the switch, and not the click listener, so nothing is saved
                            // here. A stored value outside 1–3 checks no switch.
                            when (mode) {
                                1 -> {
                                    mode1Switch.isChecked = true
                                }
                                2 -> {
                                    mode2Switch.isChecked = true
                                }
                                3 -> {
                                    mode3Switch.isChecked = true
                                }
                            }
                        } else {
                            // set mode to 1 by default
                            settings!!.put("GPSMode", 1)
                            // Putting the default marks settings dirty. Nothing is saved until a
                            // switch click calls saveSettings.
                            mode1Switch.isChecked = true
                        }
                        // Unchecks the page's other switches and puts back the same value. For
                        // example, a stored 2 unchecks switches 1 and 3.
                        applyGpsMode(settings!!.getInt("GPSMode"))
                    }
                    else {
                        if (settings!!.has("GPSMode")) {
                            var mode = settings!!.getInt("GPSMode")
                            // Values 4, 5 and 6 map to the first, second and third 4G switches.
                            when (mode) {
                                4 -> {
                                    fourGMode1Switch.isChecked = true
                                }
                                5 -> {
                                    fourGMode2Switch.isChecked = true
                                }
                                6 -> {
                                    fourGMode3Switch.isChecked = true
                                }
                            }
                        } else {
                            // set mode to 4 (first 4G mode) by default
                            settings!!.put("GPSMode", 4)
                            fourGMode1Switch.isChecked = true
                        }
                        applyGpsMode(settings!!.getInt("GPSMode"))
                    }
                }
            } else {
                // Reached on a query error or a null result; the activity cannot work without the
                // Wearer.
                Toast.makeText(this, R.string.toast_error_loading_momo, Toast.LENGTH_LONG).show()
                finish()
            }
        })
    }


    /**
     * supportActionBar!! throws NullPointerException when no action bar is set; that is logged,
     * and the activity carries on without the up button.
     */
    private fun setUpToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        try {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            toolbar.setNavigationOnClickListener { finish() }
        } catch (e: NullPointerException) {
            Timber.e(e)
        }
    }

    private fun setUpListeners() {
        // Click listeners fire only on user clicks or performClick, never on isChecked changes
        // from code. The guard skips applyGpsMode if the click left the switch off, but
        // saveSettings still runs.
        mode1Switch.setOnClickListener({
            if (mode1Switch.isChecked) {
                applyGpsMode(1)
            }
            saveSettings()
        })

        mode2Switch.setOnClickListener({
            if (mode2Switch.isChecked) {
                applyGpsMode(2)
            }
            saveSettings()
        })

        mode3Switch.setOnClickListener({
            if (mode3Switch.isChecked) {
                applyGpsMode(3)
            }
            saveSettings()
        })

        // The 4G switches map to modes 4, 5 and 6.
        fourGMode1Switch.setOnClickListener({
            if (fourGMode1Switch.isChecked) {
                applyGpsMode(4)
            }
            saveSettings()
        })

        fourGMode2Switch.setOnClickListener({
            if (fourGMode2Switch.isChecked) {
                applyGpsMode(5)
            }
            saveSettings()
        })

        fourGMode3Switch.setOnClickListener({
            if (fourGMode3Switch.isChecked) {
                applyGpsMode(6)
            }
            saveSettings()
        })

        // These make a checked switch unclickable, so the user cannot turn the current mode off
        // and can only pick another one, whose applyGpsMode unchecks and unlocks it.
        mode1Switch.setOnCheckedChangeListener(ModeOneListener)
        mode2Switch.setOnCheckedChangeListener(ModeTwoListener)
        mode3Switch.setOnCheckedChangeListener(ModeThreeListener)
        fourGMode1Switch.setOnCheckedChangeListener(FourGModeOneListener)
        fourGMode2Switch.setOnCheckedChangeListener(FourGModeTwoListener)
        fourGMode3Switch.setOnCheckedChangeListener(FourGModeThreeListener)
    }

    private fun bindViews() {
        layout = findViewById(R.id.gps_mode_layout)
        flipper = findViewById(R.id.gps_view_flipper)
        mode1Switch = findViewById(R.id.switch_mode_1)
        mode2Switch = findViewById(R.id.switch_mode_2)
        mode3Switch = findViewById(R.id.switch_mode_3)
        fourGMode1Switch = findViewById(R.id.switch_4g_mode_1)
        fourGMode2Switch = findViewById(R.id.switch_4g_mode_2)
        fourGMode3Switch = findViewById(R.id.switch_4g_mode_3)

        // Looked up here but given no listener.
        val continueButton = findViewById<Button>(R.id.button_continue)
    }

    private fun showFourGPage() {
        if (watch!!.getInt("model") >= 5) {
            // Otherwise the flipper stays on its first child.
            flipper.displayedChild = 1
        }
    }

    private fun showBatteryWarning() {
        // Only informs the user; the Accept button does nothing except close the dialog.
        AlertDialog.Builder(this)
                .setTitle(R.string.warning_gps_battery_saving_title)
                .setMessage(getString(R.string.warning_gps_battery_saving_text))
                .setPositiveButton(R.string.button_accept, NoOpDialogClickListener)
                .show()
    }

    private fun applyGpsMode(mode: Int) {
        // Each test unchecks one switch when the mode is one of the other two on its page.
        // Example: mode 5 matches the 4G tests for 5-or-6 and 4-or-5, so 4G switches 1 and 3 are
        // unchecked and switch 2 is kept. Unchecking fires the checked-change listener, which
        // makes that switch clickable again.
        if ((mode == 1) or (mode == 2)) {
            mode3Switch.isChecked = false
        }

        if ((mode == 2) or (mode == 3)) {
            mode1Switch.isChecked = false
        }

        if ((mode == 1) or (mode == 3)) {
            mode2Switch.isChecked = false
        }

        if ((mode == 4) or (mode == 5)) {
            fourGMode3Switch.isChecked = false
        }

        if ((mode == 5) or (mode == 6)) {
            fourGMode1Switch.isChecked = false
        }

        if ((mode == 4) or (mode == 6)) {
            fourGMode2Switch.isChecked = false
        }

        // The mode is stored only in memory here; saveSettings persists it. A value outside 1–6
        // unchecks no switch but is still stored.
        if (settings != null) {
            settings!!.put("GPSMode", mode)
        } else {
            Toast.makeText(this, R.string.toast_error_could_not_load_settings, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * Saves with saveEventually, and only when settings have unsaved changes. After a successful
     * save, the snackbar shows if the watch was recently active, and the disconnected notice
     * shows if it was not.
     */
    private fun saveSettings() {
        // Dismissed in each save callback and in both cancel paths of the confirmation dialog.
        val progress = ProgressDialog(this)
        progress.setMessage(getString(R.string.progress_saving_changes))
        progress.show()
        // Models 5 and above save with no confirmation step.
        if (watch!!.getInt("model") >= 5) {
            if (settings!!.isDirty) {
                settings!!.saveEventually({ e ->
                    progress.dismiss()
                    // A non-null e is a reported save error; otherwise recentlyActive chooses
                    // between the updated and disconnected messages.
                    when {
                        e != null -> {
                            Timber.e(e)
                            val string = getString(R.string.snackbar_error_gps)
                            showSnackbar(string)
                        }
                        recentlyActive -> {
                            val string = getString(R.string.snackbar_gps_mode_updated)
                            showSnackbar(string)
                        }
                        else -> {
                            showSnackbar(getString(R.string.snackbar_momo_disconnected))
                        }
                    }
                })
            }
        } else {
            // On older models only mode 1 saves directly; modes 2 and 3 first need the user's
            // consent in the dialog below.
            if (!mode2Switch.isChecked && !mode3Switch.isChecked) {
                if (settings!!.isDirty) {
                    settings!!.saveEventually({ e ->
                        progress.dismiss()
                        when {
                            e != null -> {
                                val string = getString(R.string.snackbar_error_gps)
                                showSnackbar(string)
                            }
                            recentlyActive -> {
                                val string = getString(R.string.snackbar_gps_mode_updated)
                                showSnackbar(string)
                            }
                            else -> {
                                showSnackbar(getString(R.string.snackbar_momo_disconnected))
                            }
                        }
                    })
                }
            } else {
                AlertDialog.Builder(this)
                        .setTitle(R.string.gps_alert_title)
                        .setMessage(getString(R.string.gps_alert_message))
                        .setNegativeButton(R.string.button_cancel, { di, _ ->
                            progress.dismiss()
                            di.dismiss()
                            // Mode 1 was unchecked when mode 2 or 3 was applied, so performClick
                            // checks it and runs its click listener. That applies mode 1 and calls
                            // saveSettings again, which now takes the branch without confirmation.
                            mode1Switch.performClick()
                        })
                        .setOnCancelListener({ _ ->
                            progress.dismiss()
                            // Dismissing with back or outside touch is handled the same way as
                            // Cancel, so the lower-numbered mode is restored.
                            mode1Switch.performClick()
                        })
                        .setPositiveButton(R.string.button_accept, { _, _ ->
                            if (settings!!.isDirty) {
                                settings!!.saveEventually({ e ->
                                    progress.dismiss()
                                    when {
                                        e != null -> {
                                            val string = getString(R.string.snackbar_error_gps)
                                            showSnackbar(string)
                                        }
                                        recentlyActive -> {
                                            val string = getString(R.string.snackbar_gps_mode_updated)
                                            showSnackbar(string)
                                        }
                                        else -> {
                                            showSnackbar(getString(R.string.snackbar_momo_disconnected))
                                        }
                                    }
                                })
                            }
                        })
                        .show()
            }
        }
    }

    fun showSnackbar(message: String) {
        // Html.fromHtml lets the string resources carry markup. The snackbar is anchored to the
        // root layout and tinted with colorPrimary.
        val snackbar = Snackbar.make(this.layout, Html.fromHtml(message), Snackbar.LENGTH_LONG)
        val contentView = snackbar.view
        contentView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        snackbar.show()
    }

}
