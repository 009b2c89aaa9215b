/*
 * A dialog that lists the languages for the watch's model as single-choice rows, with the current
 * setting checked. It needs a WatchSettingsV2Activity host, taken in onAttach, and both the Wearer
 * and the WatchSettings in its arguments, read in onCreate before onCreateDialog uses them.
 * Picking a row is handled by LanguageItemClickListener. Save passes the same settings object to
 * the host's view model, while Cancel reverts the unsaved changes made to it.
 */
package com.obvivel.momo.watchsettingsv2.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.obvivel.momo.R
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.watchsettings.model.WatchSettings
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity
import unnamed.LanguageItemClickListener
import unnamed.LanguageOptions
import unnamed.SettingType

/**
 * Picks the watch's language among those its model speaks ("language" in WatchSettings); save
 * hands the settings to the host's view model.
 */
class LanguagesV2DialogFragment : DialogFragment() {

    lateinit var listener: WatchSettingsV2Activity
    lateinit var watch: Wearer
    lateinit var settings: WatchSettings

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host throws at attach time, before the arguments are read or the dialog is
        // built.
        listener = context as? WatchSettingsV2Activity
            ?: throw ClassCastException("$context must implement LanguageDialogListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If either parcelable is missing, error() throws IllegalStateException, so the dialog
        // never runs with half its state.
        requireArguments().also { bundle ->
            watch = BundleCompat.getParcelable(bundle, "arg_watch", Wearer::class.java)
                ?: error("LanguagesV2DialogFragment requires a Wearer.")
            settings = BundleCompat.getParcelable(bundle, "arg_settings", WatchSettings::class.java)
                ?: error("LanguagesV2DialogFragment requires WatchSettings.")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val languages = LanguageOptions.getLanguages(watch.model)
        val listView = ListView(requireContext())
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        listView.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice, languages)
        // indexOfFirst returns -1 when no language matches the stored code, or when no code is
        // stored; in that case no row is checked.
        val current = languages.indexOfFirst { it.code == settings.getString("language") }
        if (current >= 0) listView.setItemChecked(current, true)
        listView.onItemClickListener = LanguageItemClickListener(this, languages)

        // Theme id 0 makes the builder use the context's default alert dialog theme.
        return AlertDialog.Builder(requireContext(), 0)
            .setTitle(R.string.settings_language_title)
            .setView(listView)
            .setPositiveButton(R.string.button_save) { _, _ ->
                listener.getViewModel().save(settings, SettingType.UPDATED_LANGUAGE, SettingType.LANGUAGE_ERROR)
            }
            .setNegativeButton(R.string.button_cancel) { _, _ -> settings.revert() }
            .create()
    }
}
