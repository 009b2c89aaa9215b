/*
 * Shows an alert dialog with a switch that turns automatic answering on or off, a disclaimer with
 * a bold first part, and a status line. Calls must run in a set order: onAttach stores the host
 * activity, onCreate loads WatchSettings from the arguments, and onCreateDialog reads those
 * settings. The switch starts from the "autoAnswer" flag. Its changes go to
 * AutoAnswerCheckListener together with a binding of the layout views. Save passes the same
 * binding and this fragment to DialogChoiceListener, and Cancel uses DialogClickHandler.
 */
package com.obvivel.momo.watchsettingsv2.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textview.MaterialTextView
import com.obvivel.momo.R
import com.obvivel.momo.watchsettings.model.WatchSettings
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity

import unnamed.AutoAnswerBinding
import unnamed.AutoAnswerCheckListener
import unnamed.DialogChoiceListener
import unnamed.DialogClickHandler

class AutoAnswerV2DialogFragment: DialogFragment() {
    /**
     * Stays null until onAttach sets it.
     */
    var listener: WatchSettingsV2Activity? = null
    /**
     * Filled in onCreate, which runs before onCreateDialog reads it.
     */
    lateinit var settings: WatchSettings

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A builder with theme 0 resolves the default alert dialog theme, and inflating with its
        // context styles the views like the dialog that holds them.
        val context = AlertDialog.Builder(requireContext(), 0).context

        val linearLayout = LayoutInflater.from(context).inflate(
            R.layout.dialog_v2_auto_answer, null, false
        )
        // Id of the first required view that is missing from the layout
        var missingId = R.id.auto_answer_disclaimer
        // Lookups run in the order disclaimer, switch, status text, and missingId follows them so
        // the error names the first view not found.
        val autoAnswerDisclaimer = ViewBindings.findChildViewById(
            linearLayout, R.id.auto_answer_disclaimer
        ) as MaterialTextView?
        if (autoAnswerDisclaimer != null) {
            missingId = R.id.switch_auto_answer
            val switchAutoAnswer = ViewBindings.findChildViewById(
                linearLayout, R.id.switch_auto_answer
            ) as MaterialSwitch?
            if (switchAutoAnswer != null) {
                missingId = R.id.text_status
                val textStatus = ViewBindings.findChildViewById(linearLayout, R.id.text_status) as MaterialTextView?
                if (textStatus != null) {
                    val layout = linearLayout as LinearLayout
                    val binding = AutoAnswerBinding(layout, autoAnswerDisclaimer, switchAutoAnswer, textStatus)

                    autoAnswerDisclaimer.setText(SpannableStringBuilder().apply {
                        // The bold span covers the whole first string, from 0 to its length; the
                        // appended second string keeps the default weight.
                        append(SpannableString(getString(R.string.auto_answer_disclaimer_1)).also {
                            it.setSpan(StyleSpan(Typeface.BOLD), 0, it.length, 0)
                        })
                        append(getString(R.string.auto_answer_disclaimer_2))
                    }, TextView.BufferType.SPANNABLE)

                    // A missing key counts as disabled, so the switch starts unchecked and the
                    // status shows the disabled text.
                    val enabled = settings.has("autoAnswer") && settings.getBoolean("autoAnswer")
                    switchAutoAnswer.isChecked = enabled
                    textStatus.setText(if (enabled) R.string.auto_answer_enabled else R.string.auto_answer_disabled)

                    // The listener is attached after isChecked is set, so seeding the initial
                    // state above does not trigger it.
                    switchAutoAnswer.setOnCheckedChangeListener(AutoAnswerCheckListener(binding, 1))

                    // The dialog comes from a new builder on the fragment's context with the same
                    // theme 0 used for inflation.
                    return AlertDialog.Builder(requireContext(), 0)
                        .setTitle(R.string.settings_auto_answer_title)
                        .setView(layout)
                        .setPositiveButton(R.string.button_save, DialogChoiceListener(0, this@AutoAnswerV2DialogFragment, binding))
                        .setNegativeButton(R.string.button_cancel, DialogClickHandler(this@AutoAnswerV2DialogFragment, 2))
                        .create()
                }
            }
        }
        // This is reached only when one of the three lookups returned null. Creating the dialog
        // then throws a NullPointerException naming the resource.
        throw NullPointerException("Missing required view with ID: " + linearLayout.resources.getResourceName(missingId))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the host is not a WatchSettingsV2Activity, a ClassCastException naming the context is
        // thrown.
        val activity = context as? WatchSettingsV2Activity
        // A successful cast sets listener, which then stays non-null for the attached fragment.
        if (activity != null) {
            listener = activity
        } else {
            throw ClassCastException("$context must implement AutoAnswerDialogListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must carry a WatchSettings under "arg_settings". Without it, creation stops
        // here with an IllegalStateException. requireArguments throws if there are no arguments at
        // all.
        BundleCompat.getParcelable(requireArguments(), "arg_settings", WatchSettings::class.java)?.let {
            settings = it as WatchSettings
        } ?: run {
            error("AutoAnswerV2DialogFragment requires WatchSettings.")
        }
    }
}
