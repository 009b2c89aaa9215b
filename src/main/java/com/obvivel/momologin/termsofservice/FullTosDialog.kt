/*
 * Shows the terms text, rendered from HTML, in a dialog with an OK button. When the dialog closes,
 * it tells the parent terms fragment's view model that it is no longer shown.
 */
package com.obvivel.momologin.termsofservice

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obvivel.momo.R

/** The full terms of service, shown over the terms screen until the user closes it. */
class FullTosDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(Html.fromHtml(getString(R.string.tos_text), Html.FROM_HTML_MODE_LEGACY))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    /**
     * This runs however the dialog closes. A parent that is not TermsOfServiceFragment, or has a
     * null view model, is left untouched.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? TermsOfServiceFragment)?.viewModel?.setTosDialog(false)
    }
}
