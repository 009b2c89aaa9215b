/*
 * Shows an alert dialog in which the user picks one of four sound modes for a watch. The host must
 * be a WatchSettingsV2Activity, which onAttach checks. onCreate then reads the Wearer and
 * WatchSettings from the arguments, so both exist before onCreateDialog builds the view.
 * onCreateDialog inflates the layout and checks every required view. It hides the vibrate options
 * for models without vibration, pre-selects the stored mode and hands the binding and this
 * fragment to a DialogChoiceListener for the save button.
 */
package com.obvivel.momo.watchsettingsv2.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.radiobutton.MaterialRadioButton
import com.obvivel.momo.R
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.watchsettings.model.WatchSettings
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity
import unnamed.DialogChoiceListener
import unnamed.DialogV2SoundBinding

/**
 * V2 implementation of the Sound Mode dialog.
 *
 * Sound mode value is stored as an integer in WatchSettings:
 *   1 = Sound & vibrate, 2 = Sound only, 3 = Vibrate only, 4 = Silence
 *
 * @see com.obvivel.momo.watchsettings.model.WatchSettings
 */
class SoundV2DialogFragment : DialogFragment() {

    lateinit var listener: WatchSettingsV2Activity
    lateinit var watch: Wearer
    lateinit var settings: WatchSettings

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that is not a WatchSettingsV2Activity makes attaching fail with
        // ClassCastException, so listener is always set once onAttach returns.
        listener = context as? WatchSettingsV2Activity
            ?: throw ClassCastException("$context must implement SoundDialogListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are required. When a key is absent, getParcelable returns null and
        // error() throws IllegalStateException, so the fragment cannot be created without them.
        requireArguments().also { bundle ->
            watch = BundleCompat.getParcelable(bundle, "arg_watch", Wearer::class.java)
                ?: error("SoundV2DialogFragment requires a Wearer.")
            settings = BundleCompat.getParcelable(bundle, "arg_settings", WatchSettings::class.java)
                ?: error("SoundV2DialogFragment requires WatchSettings.")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A builder with theme 0 resolves the alertDialogTheme from the host's theme, and its
        // context is used so the inflated views get the dialog's styling.
        val context = AlertDialog.Builder(requireContext(), 0).context
        // The view is inflated without a parent; it gets one only when the dialog sets it as its
        // content.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_v2_sound, null, false)

        // Id of the first required child view that is missing from the layout
        var missingId = R.id.radio_button_silence
        // Each level first moves missingId to the next view and then looks it up, so on a failure
        // missingId names the view that was not found. For example, with silence and sound present
        // but sound_vibrate absent, the throw reports radio_button_sound_vibrate. The silence and
        // sound buttons are only checked for presence; the binding keeps the other two buttons and
        // the group.
        if (ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.radio_button_silence) != null) {
            missingId = R.id.radio_button_sound
            if (ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.radio_button_sound) != null) {
                missingId = R.id.radio_button_sound_vibrate
                val radioButtonSoundVibrate =
                    ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.radio_button_sound_vibrate)
                if (radioButtonSoundVibrate != null) {
                    missingId = R.id.radio_button_vibrate
                    val radioButtonVibrate =
                        ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.radio_button_vibrate)
                    if (radioButtonVibrate != null) {
                        missingId = R.id.radio_group
                        val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.radio_group)
                        if (radioGroup != null) {
                            // The layout root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            val root = view as LinearLayout
                            val binding = DialogV2SoundBinding(
                                root,
                                radioButtonSoundVibrate,
                                radioButtonVibrate,
                                radioGroup
                            )

                            // Models without vibration hide the vibrate options
                            if (!watch.model.hasVibration()) {
                                // The pre-selection below shows stored modes 1 and 3 as their
                                // counterparts without vibration.
                                radioButtonSoundVibrate.visibility = View.GONE
                                radioButtonVibrate.visibility = View.GONE
                            }

                            // Pre-select the current mode (1=both, 2=sound, 3=vibrate, 4=silence), defaulting to 1
                            val soundMode = if (settings.has("soundMode")) {
                                settings.getInt("soundMode")
                            } else {
                                1
                            }
                            // A stored value outside 1 to 4 matches no branch, so no button starts
                            // checked. Example: mode 3 on a model without vibration checks
                            // silence, because the vibrate button is hidden.
                            when (soundMode) {
                                1 -> radioGroup.check(
                                    if (watch.model.hasVibration()) R.id.radio_button_sound_vibrate else R.id.radio_button_sound
                                )
                                2 -> radioGroup.check(R.id.radio_button_sound)
                                3 -> radioGroup.check(
                                    if (watch.model.hasVibration()) R.id.radio_button_vibrate else R.id.radio_button_silence
                                )
                                4 -> radioGroup.check(R.id.radio_button_silence)
                            }

                            // A second builder on the plain context is used here; the themed one
                            // above served only for inflation. Cancel just dismisses, so nothing
                            // is written from that path.
                            val builder = AlertDialog.Builder(requireContext(), 0)
                            builder.setTitle(R.string.dialog_sound_title)
                            return builder.setView(root)
                                .setPositiveButton(R.string.button_save, onSaveClicked(binding))
                                .setNegativeButton(R.string.button_cancel) { _, _ -> this.dismiss() }
                                .create()
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null; getResourceName gives the full
        // package:id/name form of the missing id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    // The checked button is stored as soundMode in settings, which are then saved through the
    // host's view model.
    private fun onSaveClicked(
        binding: DialogV2SoundBinding,
    ) = DialogChoiceListener(5, binding, this)
}
