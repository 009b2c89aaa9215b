package com.obvivel.momo.linkwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvivel.momo.databinding.LinkwatchFragmentLinkStepAskAdminBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActionClickListener

@AndroidEntryPoint
class LinkStepAskAdminFragment : Hilt_LinkStepAskAdminFragment() {

    /**
     * Assigned in onCreateView; it must run before onViewCreated reads it.
     */
    lateinit var binding: LinkwatchFragmentLinkStepAskAdminBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        binding = LinkwatchFragmentLinkStepAskAdminBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sendButton.setOnClickListener(ActionClickListener(0))

        // Uses the activity's back handling rather than a navigation call of its own.
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
    }
}
