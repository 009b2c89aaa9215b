/*
 * Shows the step of linking a watch that asks the watch's admin for access. onCreateView inflates
 * the layout into a binding; onViewCreated then wires the send button to an info dialog and the
 * back button to the activity's back handling.
 */
package com.obvivel.momo.linkwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvivel.momo.databinding.LinkwatchFragmentLinkStepAskAdminBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.os.bundleOf
import com.obvivel.momo.R
import com.obvivel.momo.utils.ui.DefaultInfoDialog

@AndroidEntryPoint
class LinkStepAskAdminFragment : Hilt_LinkStepAskAdminFragment() {

    /**
     * Set only in onCreateView, so any read before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LinkwatchFragmentLinkStepAskAdminBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LinkwatchFragmentLinkStepAskAdminBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sendButton.setOnClickListener { showRequestSent() }

        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
    }

    /**
     * Linking a watch that has an admin has already asked that admin for access (cloud function
     * addWatch); the button tells so.
     */
    private fun showRequestSent() {
        val title = getString(R.string.add_watch_imei_has_admin_authorization_requested_title)
        val dialog = DefaultInfoDialog()
        dialog.arguments = bundleOf(
            "icon" to "",
            "title" to title,
            "description" to getString(R.string.add_watch_imei_has_admin_authorization_requested_description),
        )
        // The title doubles as the dialog's fragment tag, and childFragmentManager ties the dialog
        // to this fragment's lifecycle.
        dialog.show(childFragmentManager, title)
    }
}
