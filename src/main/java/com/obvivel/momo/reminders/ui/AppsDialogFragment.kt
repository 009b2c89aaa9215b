/*
 * Shows a plain list dialog of app names taken from the activity-scoped RemindersViewModel's
 * applicationState.
 */
package com.obvivel.momo.reminders.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.obvivel.momo.installedapp.model.InstalledApp
import unnamed.AppsDialogItem
import unnamed.RemindersViewModel

/**
 * Lists the watch app of the loaded reminder (the view model's application state), by name.
 */
class AppsDialogFragment : DialogFragment() {

    private val viewModel: RemindersViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing or non-list data gives an empty dialog. Entries that are not InstalledApp are
        // dropped, and the names are read back through each wrapped item's app.
        val items = (viewModel.applicationState.value?.data as? List<*>).orEmpty()
            .filterIsInstance<InstalledApp>().map { AppsDialogItem(it) }
        return AlertDialog.Builder(requireContext())
            .setItems(items.map { it.app.appName }.toTypedArray(), null)
            .create()
    }
}
