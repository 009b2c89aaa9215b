/*
 * Builds an alert dialog where the user picks a watch sound mode from radio buttons for silence,
 * sound, sound with vibration and vibration only. onAttach runs first and stores the host
 * activity. onCreate then closes the fragment when the wearer or settings is missing.
 * onCreateDialog inflates the layout and checks each required view in a fixed order. It hides the
 * vibration choices for models without vibration, preselects the button matching the stored
 * "soundMode", and attaches the Save and Cancel handlers.
 */
package com.obvivel.momo.watchsettings.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

import com.obvivel.momo.R
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity
import com.obvivel.momo.watchsettings.model.WatchSettings

import unnamed.DialogChoiceListener
import unnamed.DialogClickHandler
import unnamed.MultiPurposeHelper

/**
 * The wearer and settings come in through the constructor and are read only while the dialog is
 * being built. Made again by the FragmentManager after the activity is recreated, it has neither
 * and closes itself.
 */
class SoundDialogFragment(val wearer: Wearer? = null, val settings: WatchSettings? = null) : DialogFragment() {

    /**
     * Assigned in onAttach; reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: WatchSettingsV2Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (wearer == null || settings == null) {
            // Clearing showsDialog before dismiss keeps the fragment from building a dialog, so
            // onCreateDialog and its !! reads of wearer and settings are not reached for a
            // fragment without them.
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()

        // The builder uses SoundDialogTheme, so the buttons added below follow that style.
        val builder = AlertDialog.Builder(context, R.style.SoundDialogTheme)

        // The layout is inflated with no parent because the dialog attaches it through setView.
        val linearLayout = LayoutInflater.from(context).inflate(
            R.layout.dialog_sound, null, false
        )
        // Id of the first required view that is missing from the layout
        var missingId = R.id.radio_button_silence
        // Lookups nest in the order silence, sound, sound with vibration, vibration, group;
        // missingId is moved ahead before each one, so if only radio_button_vibrate is absent, the
        // thrown message names radio_button_vibrate.
        if (ViewBindings.findChildViewById(linearLayout, R.id.radio_button_silence) as AppCompatRadioButton? != null) {
            missingId = R.id.radio_button_sound
            if (ViewBindings.findChildViewById(linearLayout, R.id.radio_button_sound) as AppCompatRadioButton? != null) {
                missingId = R.id.radio_button_sound_vibrate
                val buttonVolumeSoundVibration = ViewBindings.findChildViewById(
                    linearLayout, R.id.radio_button_sound_vibrate
                ) as AppCompatRadioButton?
                if (buttonVolumeSoundVibration != null) {
                    missingId = R.id.radio_button_vibrate
                    val buttonVolumeVibration = ViewBindings.findChildViewById(
                        linearLayout, R.id.radio_button_vibrate
                    ) as AppCompatRadioButton?
                    if (buttonVolumeVibration != null) {
                        missingId = R.id.radio_group
                        val radioGroup = ViewBindings.findChildViewById(linearLayout, R.id.radio_group) as RadioGroup?
                        if (radioGroup != null) {
                            // The layout root is cast to LinearLayout, so a root of any other type
                            // throws ClassCastException here.
                            val layout = linearLayout as LinearLayout
                            val h = MultiPurposeHelper(layout,
                                buttonVolumeSoundVibration,
                                buttonVolumeVibration,
                                radioGroup)

                            builder.setView(layout)

                            // The !! holds because onCreate dismissed the fragment when the wearer
                            // was null.
                            val hasVibration = wearer!!.model.hasVibration()
                            // Only the two vibration-based choices are hidden, which leaves sound
                            // and silence available.
                            if (!hasVibration) {
                                buttonVolumeVibration.visibility = View.GONE
                                buttonVolumeSoundVibration.visibility = View.GONE
                            }

                            if (settings!!.has("soundMode")) {
                                // Stored values map as 1 to sound with vibration, 2 to sound, 3 to
                                // vibration and 4 to silence; any other number leaves no button
                                // checked.
                                when (settings.getInt("soundMode")) {
                                    1 -> radioGroup.check(R.id.radio_button_sound_vibrate)
                                    2 -> radioGroup.check(R.id.radio_button_sound)
                                    3 -> radioGroup.check(R.id.radio_button_vibrate)
                                    4 -> radioGroup.check(R.id.radio_button_silence)
                                }
                            } else {
                                // With no stored "soundMode", sound with vibration is the
                                // preselected choice.
                                radioGroup.check(R.id.radio_button_sound_vibrate)
                            }

                            // Save receives the helper built above along with this fragment, and
                            // Cancel receives this fragment.
                            builder.setPositiveButton(R.string.button_save, DialogChoiceListener(4, h, this@SoundDialogFragment))
                            builder.setNegativeButton(R.string.button_cancel, DialogClickHandler(this@SoundDialogFragment, 17))
                            return builder.create()
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup above returned null. Creating the dialog then throws
        // a NullPointerException naming the resource.
        throw NullPointerException("Missing required view with ID: " + linearLayout.resources.getResourceName(missingId))
    }

    /**
     * onAttach runs before onCreate and onCreateDialog, so listener is set before the dialog is
     * built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a WatchSettingsV2Activity. If it is not, a ClassCastException naming the
        // context is thrown.
        try {
            listener = context as WatchSettingsV2Activity
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement SoundDialogListener")
        }
    }
}
