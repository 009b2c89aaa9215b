/*
 * Builds a dialog with a live clock preview, a 12/24-hour choice and a time-zone spinner for one
 * watch's settings. onAttach takes the host, onCreate reads the Wearer and WatchSettings
 * arguments, and onCreateDialog wires the widgets. Radio changes are written into settings as they
 * happen. Save therefore hands that same, already modified object to the host's view model, and
 * Cancel calls settings.revert().
 */
package com.obvivel.momo.watchsettingsv2.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.TextClock
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.obvivel.momo.R
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.watchsettings.model.WatchSettings
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity
import unnamed.SettingType
import unnamed.TimeZoneOption
import unnamed.TimeZoneSelectionListener

/**
 * Sets the watch's time zone and 12 or 24 hour clock ("timeZone", "amPm" in WatchSettings); save
 * hands the settings to the host's view model.
 */
class SetTimeV2DialogFragment : DialogFragment() {

    lateinit var listener: WatchSettingsV2Activity
    lateinit var watch: Wearer
    lateinit var settings: WatchSettings

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be WatchSettingsV2Activity itself, because Save reaches the view model
        // through its getViewModel(). Any other host throws here, at attach.
        listener = context as? WatchSettingsV2Activity
            ?: throw ClassCastException("$context must implement SetTimeDialogListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are required. A missing one fails here through error() with
        // IllegalStateException, before onCreateDialog builds any view.
        requireArguments().also { bundle ->
            watch = BundleCompat.getParcelable(bundle, "arg_watch", Wearer::class.java)
                ?: error("SetTimeV2DialogFragment requires a Wearer.")
            settings = BundleCompat.getParcelable(bundle, "arg_settings", WatchSettings::class.java)
                ?: error("SetTimeV2DialogFragment requires WatchSettings.")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The parent is null because setView below places the view inside the dialog's own
        // container.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_set_time, null, false)
        val textClock = view.findViewById<TextClock>(R.id.text_clock)
        val timeZoneSpinner = view.findViewById<AppCompatSpinner>(R.id.spinner_time_zone)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radio_group)

        // A missing amPm key means 24-hour format.
        radioGroup.check(if (settings.has("amPm") && settings.getBoolean("amPm")) R.id.radio_button_12_hours else R.id.radio_button_24_hours)
        // The preview is formatted by hand here because check() above runs before the change
        // listener is attached, so it does not fire for the starting value.
        showFormat(textClock, radioGroup.checkedRadioButtonId)
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            showFormat(textClock, checkedId)
            // Only the 12-hour button stores true. Any other id, including the 24-hour one, stores
            // false.
            settings.put("amPm", checkedId == R.id.radio_button_12_hours)
        }

        val timeZones = TimeZoneOption.list()
        timeZoneSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, timeZones)
        // The saved zone string is compared with each option's settingValue. An absent or unknown
        // value gives -1, which leaves the spinner on its first item and the clock on its default
        // zone.
        val current = timeZones.indexOfFirst { it.settingValue == settings.getString("timeZone") }
        if (current >= 0) {
            timeZoneSpinner.setSelection(current)
            textClock.timeZone = timeZones[current].zoneId
        }
        timeZoneSpinner.onItemSelectedListener = TimeZoneSelectionListener(textClock, this)

        // Theme id 0 makes AlertDialog use the context's default alert-dialog theme.
        return AlertDialog.Builder(requireContext(), 0)
            .setTitle(R.string.settings_time_title)
            .setView(view)
            .setPositiveButton(R.string.button_save) { _, _ ->
                listener.getViewModel().save(settings, SettingType.UPDATED_TIMEZONE, SettingType.TIMEZONE_ERROR)
            }
            .setNegativeButton(R.string.button_cancel) { _, _ -> settings.revert() }
            .create()
    }

    /**
     * Both pattern slots get the same string, so the preview follows the radio choice whatever the
     * device's own 24-hour setting is. For example, 14:05 shows as 02:05 under 12-hour and as
     * 14:05 under 24-hour.
     */
    private fun showFormat(textClock: TextClock, checkedId: Int) {
        val format = if (checkedId == R.id.radio_button_12_hours) "hh:mm" else "HH:mm"
        textClock.format12Hour = format
        textClock.format24Hour = format
    }
}
