/*
 * Shows the settings screen for one watch wearer, where each row either sends a remote command,
 * opens a dialog that edits the wearer's settings, or opens a detail screen. onCreate only finds
 * the views and wires the click handlers. onResume then loads the Wearer named by the objectId
 * extra, with its settings object included in the same query, and fills the screen through
 * bindSettingsToViews. wearer and settingsObject stay null until that load returns, so every
 * handler first returns early while they are missing. Dialogs change settingsObject in place and
 * save it in the background, and commands call Parse cloud functions with the wearer's deviceId.
 * Every background call shows the shared progressDialog and reports through showSnackbar, or
 * through FeedbackHelper when the watch counts as offline.
 */
package com.obvivel.momo.activity

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextClock
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.facebook.appevents.AppEventsLogger
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.parse.FunctionCallback
import com.parse.GetCallback
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.SaveCallback
import com.obvivel.momo.R
import com.obvivel.momo.helpers.RateAppHelper
import com.obvivel.momo.models.Model
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.utils.AnalyticsEvent
import com.obvivel.momo.utils.FeedbackHelper
import com.obvivel.momo.utils.ImageUtils
import com.obvivel.momo.utils.MomoLanguage
import com.obvivel.momo.utils.MomoTimeZone
import com.squareup.picasso.Picasso

import timber.log.Timber

import java.util.Calendar
import java.util.HashMap

/**
 * Holds the loaded wearer, its settings and the online flag as mutable state shared by all
 * listeners. The nested listener classes reach this state through the activity reference they
 * carry.
 */
class WatchSettingsActivity : AppCompatActivity() {

    /**
     * Read from the objectId intent extra in onCreate and used as the key of the query in
     * onResume, which asks the screen to finish when it is null.
     */
    private var watchObjectId: String? = null
    /**
     * Stays null until the query in onResume returns and is replaced on every resume. Command and
     * navigation handlers check it before they dereference it with !!.
     */
    private var wearer: Wearer? = null
    // Usamos directamente Parse para guardar los ajustes
    private var settingsObject: ParseObject? = null

    /**
     * Consideraremos a un momo fuera de linea cuando no se haya conectado a los ultimos 20 mins.
     */
    private var isWatchOnline = false

    /**
     * Every handler logs its AnalyticsEvent before doing its work, so the event is recorded even
     * when the find or turn-off handler then returns because deviceId is missing.
     */
    private lateinit var logger: AppEventsLogger

    /**
     * Anchor view for every snackbar shown by showSnackbar and for FeedbackHelper.display.
     */
    private lateinit var coordinator: CoordinatorLayout

    private lateinit var collapsingToolbar: CollapsingToolbarLayout
    private lateinit var profileImageView: ImageView
    private lateinit var heartsImageView: ImageView
    private lateinit var settingsTimeTextView: TextView
    private lateinit var watchIdTextView: TextView
    private lateinit var watchNameTextView: TextView

    /**
     * Rows and their separators are kept as fields so that bindSettingsToViews can hide each row
     * together with its divider when the wearer's features do not support it.
     */
    private lateinit var autoAnswerSeparator: View
    private lateinit var languageSeparator: View
    private lateinit var newOwnerSeparator: View
    private lateinit var batterySavingSeparator: View
    private lateinit var dialPadSeparator: View

    private lateinit var autoAnswerLayout: LinearLayout
    private lateinit var languageLayout: LinearLayout
    private lateinit var newOwnerLayout: LinearLayout
    private lateinit var batterySavingLayout: LinearLayout
    private lateinit var dialPadLayout: LinearLayout
    /**
     * One dialog is shared by loading, saving, removing and sending commands. Each caller sets its
     * own message before show(), and each callback dismisses it before reporting the result.
     */
    private lateinit var progressDialog: ProgressDialog

    /**
     * Only closes the auto-answer dialog. Nothing needs reverting because the switch value is
     * written into settings only when Save is pressed.
     */
    private class AutoAnswerCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }

    /**
     * Keeps the dialog's status label in step with the switch while the user toggles it, before
     * anything is saved.
     */
    private class AutoAnswerCheckedListener(val statusText: TextView) : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                statusText.setText(if (isChecked) R.string.auto_answer_enabled else R.string.auto_answer_disabled)
            }

    }

    /**
     * Last link of the auto-answer chain. It reaches the activity through
     * saveListener.clickListener.activity and reads the switch again to choose between the enabled
     * and disabled message.
     */
    private class AutoAnswerSaveCallback(private val saveListener: AutoAnswerSaveListener) : SaveCallback {
        override fun done(e: ParseException?) {
            val activity = saveListener.clickListener.activity
            activity.progressDialog.dismiss()
            if (e != null) {
                activity.showSnackbar(activity.getString(R.string.snackbar_error_autoanswer))
            } else {
                // A successful save only stores the value on the server. When the watch counts as
                // offline, the user gets FeedbackHelper instead of the confirmation snackbar.
                if (activity.isWatchOnline) {
                    activity.showSnackbar(activity.getString(if (saveListener.autoAnswerSwitch.isChecked) R.string.snackbar_autoanswer_enabled else R.string.snackbar_autoanswer_disabled))
                } else {
                    FeedbackHelper.display(activity, activity.coordinator)
                }
            }
        }
    }

    /**
     * Save handler for the auto-answer dialog. It keeps the click listener, to reach the activity,
     * and the switch, so that the save callback can word its message.
     */
    private class AutoAnswerSaveListener(val clickListener: AutoAnswerClickListener,
                                          val autoAnswerSwitch: SwitchCompat) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            val activity = clickListener.activity
            // Writes the switch state under autoAnswer on the shared settings object; nothing is
            // sent until saveInBackground runs.
            activity.settingsObject!!.put("autoAnswer", autoAnswerSwitch.isChecked)
            // When Parse reports no pending change, both the save and the progress dialog are
            // skipped.
            if (activity.settingsObject!!.isDirty) {
                activity.progressDialog.setMessage(activity.getString(R.string.progress_saving_changes))
                activity.progressDialog.show()
                activity.settingsObject!!.saveInBackground(AutoAnswerSaveCallback(this))
            }
        }
    }

    /**
     * Opens the auto-answer dialog. It depends only on settingsObject, not on wearer, so it does
     * nothing until the settings have loaded.
     */
    private class AutoAnswerClickListener(val activity: WatchSettingsActivity) : View.OnClickListener {

        override fun onClick(view: View?) {
            if (activity.settingsObject == null) {
                return
            }

            activity.logger.logEvent(AnalyticsEvent.AutoAnswer)

            val dialogBuilder = AlertDialog.Builder(activity, R.style.AutoAnswerDialogTheme)
            val dialogView: View = LayoutInflater.from(activity).inflate(R.layout.dialog_auto_answer, null)
            dialogBuilder.setView(dialogView)

            val disclaimer = dialogView.findViewById<TextView>(R.id.auto_answer_disclaimer)
            // The disclaimer is built from two strings so that the bold span covers only the first
            // one; the second string is appended as plain text.
            val spannableBuilder = SpannableStringBuilder()
            val disclaimer1 = SpannableString(activity.getString(R.string.auto_answer_disclaimer_1))
            disclaimer1.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, disclaimer1.length, 0) // primera parte en negrita
            spannableBuilder.append(disclaimer1)
            spannableBuilder.append(activity.getString(R.string.auto_answer_disclaimer_2))
            disclaimer.setText(spannableBuilder, TextView.BufferType.SPANNABLE)

            val statusText = dialogView.findViewById<TextView>(R.id.text_status)
            val autoAnswerSwitch: SwitchCompat = dialogView.findViewById(R.id.switch_auto_answer)
            // The listener is attached before the stored value is applied, so applying that value
            // also updates the label whenever the switch state actually changes.
            autoAnswerSwitch.setOnCheckedChangeListener(AutoAnswerCheckedListener(statusText))
            autoAnswerSwitch.isChecked = activity.settingsObject!!.has("autoAnswer") && activity.settingsObject!!.getBoolean("autoAnswer")
            // The label is also set directly, because the checked listener fires only on a change.
            // If the switch already matched the stored value, no callback would run. The setting
            // counts as enabled only when autoAnswer exists and is true.
            statusText.setText(if (activity.settingsObject!!.has("autoAnswer") && activity.settingsObject!!.getBoolean("autoAnswer")) R.string.auto_answer_enabled else R.string.auto_answer_disabled)

            // Save goes through AutoAnswerSaveListener, which writes the value and starts the
            // save. Cancel only dismisses.
            dialogBuilder.setPositiveButton(R.string.button_save, AutoAnswerSaveListener(this, autoAnswerSwitch))
            dialogBuilder.setNegativeButton(R.string.button_cancel, AutoAnswerCancelListener())
            dialogBuilder.show()
        }
    }

    /**
     * The sound, language, time and remove dialogs each have a listener that only dismisses. The
     * time and language cancel buttons call theirs after reverting the keys their dialogs wrote.
     */
    private class SoundCancelListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }

    private class LanguageCancelListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }

    private class TimeCancelListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }

    private class RemoveCancelListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }

    /**
     * Acknowledges the message shown when removeWatch returns -1.
     */
    private class UnderstandListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }

    /**
     * Se muestra una barra de informacion con el mensaje.
     *
     * @param message Mensaje que se mostrara en la barra de informacion.
     */
    fun showSnackbar(message: String?) {
        // The message is parsed as HTML, so markup in string resources becomes styling. A duration
        // of 0 is Snackbar's long length.
        val snackbar = Snackbar.make(coordinator, Html.fromHtml(message), 0)
        // Cambiamos el color de fondo de la barra
        snackbar.view.setBackgroundColor(
                ContextCompat.getColor(this, R.color.colorPrimary)
        )
        snackbar.show()
    }

    /**
     * No data is loaded here; onResume runs the query each time the screen comes to the front, so
     * this method only binds views and listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        // May be null; onResume checks it before querying.
        watchObjectId = intent.getStringExtra("objectId")

        logger = AppEventsLogger.newLogger(this)

        coordinator = findViewById(R.id.coordinator)

        // Evita que la animacion de entrada/salida se realice hasta que llamemos a
        // startPostponedEnterTransition().
        supportPostponeEnterTransition()

        // Texto de ajustes de hora.
        settingsTimeTextView = findViewById(R.id.settings_time_text)

        collapsingToolbar = findViewById(R.id.collapsing_toolbar)
        profileImageView = findViewById(R.id.image_profile)
        heartsImageView = findViewById(R.id.image_hearts)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // supportActionBar!! throws when no action bar was set. The exception is only logged, so
        // the rest of the screen is still built.
        try {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            // Going back through supportFinishAfterTransition lets the exit transition run before
            // the activity finishes.
            toolbar.setNavigationOnClickListener { supportFinishAfterTransition() }
        } catch (e: NullPointerException) {
            Timber.e(e)
        }

        // Not cancelable, so the user cannot close it while a background call is still running.
        progressDialog = ProgressDialog(this)
        progressDialog.setCancelable(false)

        val findButton = findViewById<LinearLayout>(R.id.button_find)
        // Find command: it needs a loaded wearer that has a deviceId, then calls the wFind cloud
        // function with the single-entry map {deviceId}.
        findButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (wearer == null) {
                    // El momo aun no se a cargado.
                    return
                }

                logger.logEvent(AnalyticsEvent.FindWearer)
                val deviceId = wearer!!.getString("deviceId")
                if (deviceId == null) {
                    Timber.d("Momo sin id")
                    return
                }
                val map = HashMap<String, Any?>()
                map.put("deviceId", deviceId)

                progressDialog.setMessage(getString(R.string.loading))
                progressDialog.show()

                ParseCloud.callFunctionInBackground<Any>("wFind", map, object : FunctionCallback<Any> {
                    override fun done(`object`: Any?, e: ParseException?) {
                        progressDialog.dismiss()
                        if (e != null) {
                            // Error enviando el comando.
                            showSnackbar(getString(R.string.snackbar_error_sending_command))
                            Timber.e(e)
                        } else {
                            // A callback without an error only means the command was accepted.
                            // Among the handlers shown, only this success path registers a success
                            // with RateAppHelper.BadgeUpdater before the snackbar, and that
                            // happens only when the watch is online.
                            if (isWatchOnline) {
                                // Mostramos un mensaje en pantalla indicando que se ha enviado el comando.
                                RateAppHelper.BadgeUpdater.registerSuccess(this@WatchSettingsActivity)
                                showSnackbar(getString(R.string.snackbar_command_find_sent))
                            } else {
                                FeedbackHelper.display(this@WatchSettingsActivity, coordinator)
                            }
                        }
                    }
                })
            }
        })

        val turnOffButton = findViewById<LinearLayout>(R.id.button_turn_off)
        // Same flow as find, but with the wPowerOff cloud function, its own snackbar text, and no
        // success registration.
        turnOffButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (wearer == null) {
                    // El momo aun no se a cargado.
                    return
                }

                logger.logEvent(AnalyticsEvent.TurnOffWearer)
                val deviceId = wearer!!.getString("deviceId")
                if (deviceId == null) {
                    Timber.d("Momo sin id")
                    return
                }
                val map = HashMap<String, Any?>()
                map.put("deviceId", deviceId)

                progressDialog.setMessage(getString(R.string.loading))
                progressDialog.show()

                ParseCloud.callFunctionInBackground<Any>("wPowerOff", map, object : FunctionCallback<Any> {
                    override fun done(`object`: Any?, e: ParseException?) {
                        progressDialog.dismiss()
                        if (e != null) {
                            // Error enviando el comando
                            showSnackbar(getString(R.string.snackbar_error_sending_command))
                            Timber.e(e)
                        } else {
                            if (isWatchOnline) {
                                // Mostramos un mensaje en pantalla indicando que se ha enviado el comando.
                                showSnackbar(getString(R.string.snackbar_command_turn_off_sent))
                            } else {
                                FeedbackHelper.display(this@WatchSettingsActivity, coordinator)
                            }
                        }
                    }
                })
            }
        })

        val gpsButton = findViewById<LinearLayout>(R.id.button_gps)
        // Opens the GPS mode screen, passing only the wearer's objectId.
        gpsButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (wearer == null) {
                    // El momo aun no se a cargado.
                    return
                }

                logger.logEvent(AnalyticsEvent.GPS)
                val gpsModeIntent = Intent(this@WatchSettingsActivity, GPSModeActivity::class.java)
                gpsModeIntent.putExtra("objectId", wearer!!.objectId)
                startActivity(gpsModeIntent)
            }
        })

        val removeWearerButton = findViewById<LinearLayout>(R.id.button_remove_wearer)
        // Removal asks for confirmation first; the cloud call happens only after Accept.
        removeWearerButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (wearer == null) {
                    // El momo aun no se a cargado.
                    return
                }

                logger.logEvent(AnalyticsEvent.RemoveWearer)
                val removeWearerDialogBuilder = AlertDialog.Builder(this@WatchSettingsActivity)
                removeWearerDialogBuilder.setMessage(R.string.alert_remove_momo_text)
                removeWearerDialogBuilder.setNegativeButton(R.string.button_cancel, RemoveCancelListener())
                // deviceId is read when Accept is pressed, and the value is put into the map as
                // found, without its own null check.
                removeWearerDialogBuilder.setPositiveButton(R.string.button_accept, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        progressDialog.setMessage(getString(R.string.progress_removing_momo))
                        progressDialog.show()

                        val map = HashMap<String, Any?>()
                        map.put("deviceId", wearer!!.getString("deviceId"))

                        ParseCloud.callFunctionInBackground<Int>("removeWatch", map, object : FunctionCallback<Int> {
                            override fun done(result: Int?, e: ParseException?) {
                                progressDialog.dismiss()
                                // Result codes from removeWatch: an error, no result, -2 or 0
                                // count as failure. -1 opens the dialog with
                                // alert_remove_momo_admin. Any other value, for example 1, counts
                                // as removed, shows the snackbar and closes the screen.
                                if (e != null || result == null || result == -2 ||
                                        result == 0) {
                                    showSnackbar(getString(R.string.snackbar_error_removing_momo))
                                } else if (result == -1) {
                                    val dialogBuilder = AlertDialog.Builder(this@WatchSettingsActivity)
                                    dialogBuilder.setMessage(R.string.alert_remove_momo_admin)
                                    dialogBuilder.setNeutralButton(R.string.button_i_understand, UnderstandListener())
                                    dialogBuilder.show()
                                } else {
                                    showSnackbar(getString(R.string.snackbar_momo_removed))
                                    // Cerramos la actividad.
                                    supportFinishAfterTransition()
                                }
                            }
                        })
                    }
                })
                removeWearerDialogBuilder.show()
            }
        })

        /*
          Configuramos el boton para ajustar la zona horaria y el formato de hora.
         */
        val setTimeButton = findViewById<LinearLayout>(R.id.button_set_time)
        // Time dialog: it edits amPm and timeZone on settingsObject as the user chooses, then
        // saves both with one save or reverts both on cancel.
        setTimeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (wearer == null) {
                    return
                }
                logger.logEvent(AnalyticsEvent.SetTime)
                val dialogBuilder = AlertDialog.Builder(this@WatchSettingsActivity, R.style.TimeDialogTheme)
                val dialogView: View = LayoutInflater.from(this@WatchSettingsActivity).inflate(R.layout.dialog_set_time, null)
                dialogBuilder.setView(dialogView)

                // supportsAmPm only controls whether the 12/24-hour choice is visible. The radio
                // listener below still reads and writes amPm for every wearer.
                val wearable = wearer!!.features
                if (wearable.supportsAmPm) {
                    val amPmLayout = dialogView.findViewById<View>(R.id.layout_am_pm)
                    amPmLayout.setVisibility(View.VISIBLE)
                }

                val textClock = dialogView.findViewById<TextClock>(R.id.text_clock)
                val timeZoneSpinner: AppCompatSpinner = dialogView.findViewById(R.id.spinner_time_zone)
                val radioGroup = dialogView.findViewById<RadioGroup>(R.id.radio_group)
                // This listener is attached before the initial check below, so simply opening the
                // dialog already writes the current format into amPm. Cancel reverts it.
                radioGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                        val boolean = checkedId == R.id.radio_button_12_hours
                        // Both patterns get the same format so that the preview shows the chosen
                        // format whatever the device's own 24-hour setting is.
                        textClock.setFormat12Hour(if (boolean) "hh:mm" else "HH:mm")
                        textClock.setFormat24Hour(if (boolean) "hh:mm" else "HH:mm")
                        settingsObject!!.put("amPm", boolean)
                    }

                })
                // An absent amPm counts as 24-hour; only a stored true selects 12-hour.
                if (settingsObject!!.has("amPm") && settingsObject!!.getBoolean("amPm")) {
                    // Activar formato de 12 horas
                    textClock.setFormat12Hour("hh:mm")
                    textClock.setFormat24Hour("hh:mm")
                    radioGroup.check(R.id.radio_button_12_hours)
                } else {
                    // Activar formato de 24 horas
                    textClock.setFormat12Hour("HH:mm")
                    textClock.setFormat24Hour("HH:mm")
                    radioGroup.check(R.id.radio_button_24_hours)
                }

                val timeZones = MomoTimeZone.list()
                // Entries come from MomoTimeZone.list(), and their order decides the position that
                // the loop below selects.
                timeZoneSpinner.setAdapter(ArrayAdapter<MomoTimeZone>(this@WatchSettingsActivity, android.R.layout.simple_spinner_dropdown_item, timeZones))
                timeZoneSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View, position: Int, id: Long) {
                        // Actualizamos la zona horaria que se esta mostrando
                        val (timeZoneId, timeZoneText) = parentView.selectedItem as MomoTimeZone
                        textClock.setTimeZone(timeZoneId)
                        settingsObject!!.put("timeZone", timeZoneText)
                    }

                    override fun onNothingSelected(parentView: AdapterView<*>?) {}
                })
                // Seleccionamos la zona horaria del momo.
                val timeZonesSize = timeZones.size
                // Preselects the first entry whose serverValue equals the stored timeZone and
                // points the preview at its zoneId. If nothing matches, no selection is made here.
                for (i in 0 until timeZonesSize) {
                    if (settingsObject!!.getString("timeZone") == timeZones[i].serverValue) {
                        timeZoneSpinner.setSelection(i)
                        textClock.setTimeZone(timeZones[i].zoneId)
                        break
                    }
                }

                // Saves amPm and timeZone together in one save, and only when Parse reports
                // pending changes. Failure, online success and offline success each have their own
                // message path.
                dialogBuilder.setPositiveButton(R.string.button_save, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        if (settingsObject!!.isDirty) {
                            progressDialog.setMessage(getString(R.string.progress_saving_changes))
                            progressDialog.show()
                            settingsObject!!.saveInBackground(object : SaveCallback {
                                override fun done(e: ParseException?) {
                                    progressDialog.dismiss()
                                    if (e != null) {
                                        showSnackbar(getString(R.string.snackbar_error_timezone))
                                    } else {
                                        if (isWatchOnline) {
                                            showSnackbar(getString(R.string.snackbar_timezone_set))
                                        } else {
                                            FeedbackHelper.display(this@WatchSettingsActivity, coordinator)
                                        }
                                    }
                                }
                            })
                        }
                    }

                })
                dialogBuilder.setNegativeButton(R.string.button_cancel, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // Both keys are reverted because the listeners above wrote them while the
                        // user made choices, even though nothing was saved.
                        settingsObject!!.revert("amPm")
                        settingsObject!!.revert("timeZone")
                        TimeCancelListener().onClick(dialog, which)
                    }
                })
                dialogBuilder.show()
            }
        })

        /* ************************* CONFIGURAR PASOS *****************************/
        val stepsButton = findViewById<LinearLayout>(R.id.button_steps)
        // Opens the steps screen with the objectId and a display name.
        stepsButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (wearer == null) {
                    return
                }
                logger.logEvent(AnalyticsEvent.Steps)
                val stepsIntent = Intent(this@WatchSettingsActivity, StepsActivity::class.java)
                stepsIntent.putExtra("objectId", wearer!!.objectId)
                // A missing first or last name falls back to "". A wearer with only firstName gets
                // item_watch_name formatted with that name and an empty second argument.
                val firstName = if (wearer!!.has("firstName")) wearer!!.getString("firstName") else ""
                val lastName = if (wearer!!.has("lastName")) wearer!!.getString("lastName") else ""
                val wearerName = getString(R.string.item_watch_name, firstName, lastName)
                stepsIntent.putExtra("wearerName", wearerName)
                startActivity(stepsIntent)
            }

        })


        /*
          Configuramos el boton para acceder al perfil del momo.
         */
        val profileButton = findViewById<LinearLayout>(R.id.button_profile)
        // Opens the wearer profile screen by objectId.
        profileButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (wearer == null) {
                    return
                }
                logger.logEvent(AnalyticsEvent.Profile)
                val profileIntent = Intent(this@WatchSettingsActivity, WatchProfileActivity::class.java)
                profileIntent.putExtra("objectId", wearer!!.objectId)
                startActivity(profileIntent)
            }
        })

        /*
          Configuramos el boton para acceder al calendario de Momo.
         */
        val eventsButton = findViewById<LinearLayout>(R.id.button_events)
        // The calendar screen receives both objectId and deviceId. The contacts screen below
        // receives only deviceId.
        eventsButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (wearer == null) {
                    return
                }
                logger.logEvent(AnalyticsEvent.Calendar)
                val calendarIntent = Intent(this@WatchSettingsActivity, CalendarEventActivity::class.java)
                calendarIntent.putExtra("objectId", wearer!!.objectId)
                calendarIntent.putExtra("deviceId", wearer!!.getString("deviceId"))
                startActivity(calendarIntent)
            }
        })

        val contactsButton = findViewById<LinearLayout>(R.id.button_contacts)
        contactsButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (wearer == null) {
                    return
                }
                logger.logEvent(AnalyticsEvent.Contacts)
                val contactsIntent = Intent(this@WatchSettingsActivity, WatchContactsActivity::class.java)
                contactsIntent.putExtra("deviceId", wearer!!.getString("deviceId"))
                startActivity(contactsIntent)
            }
        })

        /* **************************** BOTÓN DE CAMBIAR DE DUEÑO ****************************/

        newOwnerLayout = findViewById(R.id.button_new_owner)
        // Opens the new-owner screen with objectId and deviceId. bindSettingsToViews hides this
        // row for anyone but the user in charge.
        newOwnerLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (wearer == null) return

                logger.logEvent(AnalyticsEvent.NewOwner)
                val intent = Intent(this@WatchSettingsActivity, NewOwnerActivity::class.java)
                intent.putExtra("objectId", wearer!!.objectId)
                intent.putExtra("deviceId", wearer!!.getString("deviceId"))
                startActivity(intent)
            }
        })


        /* **************************** BOTÓN BLOQUEAR ****************************/

        val blockButtonLayout = findViewById<LinearLayout>(R.id.button_block)
        val blockButtonTextView: TextView = findViewById(R.id.text_block_title)
        val blockInfoTextView: TextView = findViewById(R.id.text_block_text)

        // Opens the lock screen for the wearer, passing only its objectId.
        blockButtonLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (wearer == null) return

                logger.logEvent(AnalyticsEvent.BlockWearer)
                val intent = Intent(this@WatchSettingsActivity, LockActivity::class.java)
                intent.putExtra("objectId", wearer!!.objectId)

                startActivity(intent)
            }
        })

        /* **************************** "ALARMAS" ****************************/

        val alarmsButton = findViewById<LinearLayout>(R.id.button_alarms)
        // Opens the alarms history for the wearer.
        alarmsButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (wearer == null) return

                logger.logEvent(AnalyticsEvent.AlarmsHistory)

                val intent = Intent(this@WatchSettingsActivity, AlarmsActivity::class.java)
                intent.putExtra("objectId", wearer!!.objectId)
                startActivity(intent)
            }
        })

        /* **************************** "RECOGIDO DE HISTORIAL DE POSICIONES" ****************************/

        val historyButton = findViewById<LinearLayout>(R.id.button_history)
        // Opens the location history for the wearer.
        historyButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (wearer == null) return

                logger.logEvent(AnalyticsEvent.LocationHistory)

                val intent = Intent(this@WatchSettingsActivity, LocationHistoryActivity::class.java)
                intent.putExtra("objectId", wearer!!.objectId)
                startActivity(intent)
            }
        })

        val heartsButton = findViewById<LinearLayout>(R.id.button_hearts)
        // Opens the hearts screen for the wearer. On Space models, the row's image is changed in
        // bindSettingsToViews.
        heartsButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (wearer == null) return
                logger.logEvent(AnalyticsEvent.HeartRateLevel)
                val intent = Intent(this@WatchSettingsActivity, HeartsActivity::class.java)
                intent.putExtra("objectId", wearer!!.objectId)
                startActivity(intent)
            }
        })


        autoAnswerLayout = findViewById(R.id.button_auto_answer)
        // Uses the named listener class, which keeps this activity for the whole dialog, save and
        // callback chain.
        autoAnswerLayout.setOnClickListener(AutoAnswerClickListener(this))

        val soundButton = findViewById<LinearLayout>(R.id.button_sound)
        soundButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The sound dialog checks only settingsObject, but it reads wearer!!.features
                // below. Both are assigned in the same onResume callback.
                if (settingsObject == null) {
                    return
                }

                logger.logEvent(AnalyticsEvent.Sound)

                val dialogBuilder = AlertDialog.Builder(this@WatchSettingsActivity, R.style.SoundDialogTheme)
                val dialogView: View = LayoutInflater.from(this@WatchSettingsActivity).inflate(R.layout.dialog_sound, null)
                dialogBuilder.setView(dialogView)

                val soundGroup = dialogView.findViewById<RadioGroup>(R.id.radio_group)
                // Without vibration support, both options that vibrate are hidden, leaving only
                // sound and silence.
                if (!wearer!!.features.supportsVibration) {
                    val soundVibrate = dialogView.findViewById<View>(R.id.radio_button_sound_vibrate)
                    soundVibrate.setVisibility(View.GONE)
                    val vibrate = dialogView.findViewById<View>(R.id.radio_button_vibrate)
                    vibrate.setVisibility(View.GONE)
                }
                // Stored codes map to radio buttons as follows: 1 is sound and vibrate, 2 sound, 3
                // vibrate, 4 silence. A missing soundMode selects sound and vibrate. An unknown
                // code checks nothing here.
                if (settingsObject!!.has("soundMode")) {
                    when (settingsObject!!.getInt("soundMode")) {
                        1 -> soundGroup.check(R.id.radio_button_sound_vibrate)
                        2 -> soundGroup.check(R.id.radio_button_sound)
                        3 -> soundGroup.check(R.id.radio_button_vibrate)
                        4 -> soundGroup.check(R.id.radio_button_silence)
                    }
                } else {
                    soundGroup.check(R.id.radio_button_sound_vibrate)
                }

                dialogBuilder.setPositiveButton(R.string.button_save, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // The reverse of the mapping above. Cancel needs no revert, because
                        // soundMode is written only in this Save handler.
                        when (soundGroup.getCheckedRadioButtonId()) {
                            R.id.radio_button_silence -> settingsObject!!.put("soundMode", 4) // Silenciar altavoz
                            R.id.radio_button_sound -> settingsObject!!.put("soundMode", 2) // Solo sonido
                            R.id.radio_button_sound_vibrate -> settingsObject!!.put("soundMode", 1) // Sonido y vibración
                            R.id.radio_button_vibrate -> settingsObject!!.put("soundMode", 3) // Solo vibración
                        }
                        if (settingsObject!!.isDirty) {
                            progressDialog.setMessage(getString(R.string.progress_saving_changes))
                            progressDialog.show()
                            settingsObject!!.saveInBackground(object : SaveCallback {
                                override fun done(e: ParseException?) {
                                    progressDialog.dismiss()
                                    if (e != null) {
                                        showSnackbar(getString(R.string.snackbar_error_sound))
                                    } else {
                                        if (isWatchOnline) {
                                            showSnackbar(getString(R.string.snackbar_sound))
                                        } else {
                                            FeedbackHelper.display(this@WatchSettingsActivity, coordinator)
                                        }
                                    }
                                }
                            })
                        }
                    }

                })
                dialogBuilder.setNegativeButton(R.string.button_cancel, SoundCancelListener())
                dialogBuilder.show()
            }
        })

        languageLayout = findViewById(R.id.button_language)
        // Language dialog. Like the sound dialog, it only needs settingsObject to be loaded.
        languageLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (settingsObject == null) {
                    return
                }

                logger.logEvent(AnalyticsEvent.Language)

                val dialogBuilder = AlertDialog.Builder(this@WatchSettingsActivity, R.style.LanguageDialogTheme)
                val dialogView: View = LayoutInflater.from(this@WatchSettingsActivity).inflate(R.layout.dialog_languages, null)
                dialogBuilder.setView(dialogView)

                val languageSpinner: AppCompatSpinner = dialogView.findViewById(R.id.spinner_language)
                val languages = MomoLanguage.list()
                languageSpinner.setAdapter(ArrayAdapter<MomoLanguage>(this@WatchSettingsActivity, android.R.layout.simple_spinner_dropdown_item, languages))
                languageSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View, position: Int, id: Long) {
                        // Actualizamos el idioma que se esta mostrando
                        val language = parentView.selectedItem as MomoLanguage
                        // The item's code is written, while the preselection below compares
                        // storedCode, so the written value and the matched value come from two
                        // different properties of MomoLanguage.
                        val languageText = language.code
                        settingsObject!!.put("language", languageText)
                    }

                    override fun onNothingSelected(parentView: AdapterView<*>?) {}
                })
                // Seleccionamos el idioma del momo.
                val languagesSize = languages.size
                // Selects the first language whose storedCode equals the stored language. If none
                // matches, the spinner keeps its default item.
                for (i in 0 until languagesSize) {
                    if (settingsObject!!.getString("language") == languages[i].storedCode) {
                        languageSpinner.setSelection(i)
                        break
                    }
                }

                dialogBuilder.setPositiveButton(R.string.button_save, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // The save runs only when something changed. The spinner listener writes
                        // language on each selection, which is why Cancel below reverts it.
                        if (settingsObject!!.isDirty) {
                            progressDialog.setMessage(getString(R.string.progress_saving_changes))
                            progressDialog.show()
                            settingsObject!!.saveInBackground(object : SaveCallback {
                                override fun done(e: ParseException?) {
                                    progressDialog.dismiss()
                                    if (e != null) {
                                        showSnackbar(getString(R.string.snackbar_language_error))
                                    } else {
                                        if (isWatchOnline) {
                                            showSnackbar(getString(R.string.snackbar_language))
                                        } else {
                                            FeedbackHelper.display(this@WatchSettingsActivity, coordinator)
                                        }
                                    }
                                }
                            })
                        }
                    }

                })

                dialogBuilder.setNegativeButton(R.string.button_cancel, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // The listener above has already written language, so Cancel reverts it
                        // before closing.
                        settingsObject!!.revert("language")
                        LanguageCancelListener().onClick(dialog, which)
                    }
                })
                dialogBuilder.show()
            }
        })

        watchIdTextView = findViewById(R.id.watch_id)
        watchNameTextView = findViewById(R.id.watch_name)

        autoAnswerSeparator = findViewById(R.id.separator_auto_answer)

        languageSeparator = findViewById(R.id.separator_language)

        newOwnerSeparator = findViewById(R.id.separator_new_owner)

        dialPadLayout = findViewById(R.id.button_dial_pad)
        dialPadSeparator = findViewById(R.id.separator_dial_pad)

        // Opens the dial pad screen by objectId. bindSettingsToViews hides this row when the
        // wearer does not support it.
        dialPadLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (wearer == null) {
                    return
                }
                logger.logEvent(AnalyticsEvent.DialPad)
                val dialPadIntent = Intent(this@WatchSettingsActivity, DialPadActivity::class.java)
                dialPadIntent.putExtra("objectId", wearer!!.objectId)
                startActivity(dialPadIntent)
            }

        })

        batterySavingLayout = findViewById(R.id.button_battery_saving)
        batterySavingSeparator = findViewById(R.id.separator_battery_saving)

        // Opens the battery saving screen by objectId. This row is also hidden for wearers without
        // support.
        batterySavingLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (wearer == null) {
                    return
                }
                logger.logEvent(AnalyticsEvent.DialPad)
                val batterySavingIntent = Intent(this@WatchSettingsActivity, BatterySaveActivity::class.java)
                batterySavingIntent.putExtra("objectId", wearer!!.objectId)
                startActivity(batterySavingIntent)
            }
        })

    }

    /**
     * Completa los fragmentos de la actividad con los ajustes del momo.
     */
    private fun bindSettingsToViews() {
        // Every !! access below sits inside this try. A null such as an unloaded wearer, a
        // userInCharge that cannot be read as a user, a missing current user or an image without a
        // file ends in the catch, which reports the error and closes the screen.
        try {
            // Id del momo
            val deviceId = if (wearer!!.has("deviceId")) wearer!!.getString("deviceId") else ""
            watchIdTextView.setText(getString(R.string.momo_id, deviceId))

            watchNameTextView.setText(wearer!!.displayName)
            // Titulo de la toolbar con el nombre del momo.
            collapsingToolbar.setTitle(watchNameTextView.text)

            // True only when userInCharge exists and its objectId equals the current user's. In
            // any other case, the new-owner row and its separator are hidden.
            val isUserThenWatchOwner = wearer!!.has("userInCharge") &&
                    wearer!!.getParseUser("userInCharge")!!.objectId == ParseUser.getCurrentUser().objectId
            if (!isUserThenWatchOwner) {
                newOwnerLayout.setVisibility(View.GONE)
                newOwnerSeparator.setVisibility(View.GONE)
            }


            // Each unsupported feature hides both its row and its separator, so no divider is left
            // over.
            if (!wearer!!.features.supportsAutoAnswer) {
                autoAnswerLayout.setVisibility(View.GONE)
                autoAnswerSeparator.setVisibility(View.GONE)
            }

            if (!wearer!!.features.supportsLanguage) {
                languageLayout.setVisibility(View.GONE)
                languageSeparator.setVisibility(View.GONE)
            }

            if (!wearer!!.features.supportsDialPad) {
                dialPadLayout.setVisibility(View.GONE)
                dialPadSeparator.setVisibility(View.GONE)
            }

            if (!wearer!!.features.supportsBatterySaving) {
                batterySavingLayout.setVisibility(View.GONE)
                batterySavingSeparator.setVisibility(View.GONE)
            }
            // Space models replace the hearts row image with the reward drawable and also get
            // their own default profile image below.
            if (wearer!!.features.model === Model.Space) {
                Picasso.get().load(R.drawable.setting_reward).into(heartsImageView)
            }

            // Configurar el texto de ajustes de hora segun el formato que admite el momo.
            settingsTimeTextView.setText(if (wearer!!.features.supportsAmPm) R.string.settings_time_text_am_pm else R.string.settings_time_text)

            // The default drawable is passed to ImageUtils.loadImage together with the image URL,
            // which stays null when the wearer has no image.
            val defaultImageId = if (wearer!!.features.model === Model.Space) R.drawable.ic_momo_space else R.drawable.momo_setting
            var profileImageUrl: String? = null
            if (wearer!!.has("image")) {
                profileImageUrl = wearer!!.getParseFile("image")!!.url
            }
            ImageUtils.loadImage(
                    profileImageView,
                    profileImageUrl,
                    2f,
                    0,
                    defaultImageId)
        } catch (e: NullPointerException) {
            Timber.e(e)
            showSnackbar(getString(R.string.toast_error_could_not_load_settings))
            supportFinishAfterTransition()
        }

    }

    /**
     * Dismisses the shared dialog before pausing, so it is not left showing over a paused screen.
     * onResume shows it again for the reload.
     */
    override fun onPause() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Without an objectId there is nothing to look up, so the screen is asked to finish.
        if (watchObjectId == null) {
            supportFinishAfterTransition()
        }
        progressDialog.setMessage(getString(R.string.progress_finding_momo))
        progressDialog.show()
        // The query runs on every resume, so coming back from a detail screen reloads the wearer
        // and its settings. include("settings") fetches the settings object in the same request.
        val query = ParseQuery.getQuery(Wearer::class.java)
        query.include("settings")
        query.getInBackground(watchObjectId, object : GetCallback<Wearer> {
            override fun done(loadedWearer: Wearer?, e: ParseException?) {
                progressDialog.dismiss()
                if (e != null || loadedWearer == null) {
                    showSnackbar(getString(R.string.toast_error_finding_momo))
                    supportFinishAfterTransition()
                } else {
                    // Online means lastTKQ is at most 1200000 ms (20 minutes) old. For example,
                    // 900000 ms ago is online, while 1500000 ms ago is offline. A wearer without
                    // lastTKQ counts as online.
                    wearer = loadedWearer
                    // Se actualiza el estado de online para el momo
                    isWatchOnline = if (wearer!!.has("lastTKQ")) {
                        // Si la fecha de ultima conexion es mayor que 20 mins se considera offline
                        Calendar.getInstance().timeInMillis - wearer!!.getDate("lastTKQ")!!.time <= 1200000
                    } else true
                    // Every settings dialog edits this object, so a wearer without settings closes
                    // the screen instead of showing rows that cannot be used.
                    if (!wearer!!.has("settings")) {
                        showSnackbar(getString(R.string.toast_error_could_not_load_settings))
                        supportFinishAfterTransition()
                        return
                    }
                    // All dialogs read and write this object directly until the next resume
                    // replaces it.
                    settingsObject = wearer!!.getParseObject("settings")

                    // The views are filled before the postponed entry transition starts, so the
                    // animation shows the loaded data and not an empty screen.
                    bindSettingsToViews()
                    // supportStartPostponedEnterTransition(): Inicia la actividad con la transicion programada.
                    supportStartPostponedEnterTransition()
                }
            }
        })
    }

}
