/*
 * Shows the link-watch steps as four cards, each navigating to its step, and a finish button
 * handled by ClickListener case 4. LinkwatchStateBinder is used twice, told apart by its int: kind
 * 0 handles back and kind 1 receives the completed steps from the shared SessionStore. Both the
 * back callback and the observer are tied to the view's lifecycle.
 */
package com.obvivel.momo.linkwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ClickListener
import unnamed.DispatchingWrapper
import unnamed.LinkwatchStateBinder
import unnamed.MainViewBinding
import unnamed.SessionStore
import unnamed.ToolbarHelper

/**
 * The link-watch flow's steps: link the watch, the admin's data, the child's data and the SIM.
 * The cards follow the steps done (LinkwatchStateBinder), each opens its step, and the button ends
 * the flow (ClickListener case 4). Back closes the flow (LinkwatchStateBinder kind 0).
 */
@AndroidEntryPoint
class MainViewFragment : Hilt_MainViewFragment() {

    /**
     * Set in onCreateView and never cleared, so it still holds the old views after onDestroyView.
     */
    lateinit var binding: MainViewBinding

    val sessionStore: SessionStore by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainViewBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToolbarHelper.setUpToolbar(this, binding.toolbar, getString(R.string.settings_app_link_soymomo_title))
        // The binder is cast to the callback's lambda type. It is registered as enabled and is
        // removed when the view is destroyed.
        @Suppress("UNCHECKED_CAST")
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, true, LinkwatchStateBinder(this, 0) as OnBackPressedCallback.() -> Unit
        )
        // Each change to the completed steps goes to binder kind 1 through DispatchingWrapper,
        // only while the view is alive.
        sessionStore.completedStepsActivity.observe(viewLifecycleOwner, DispatchingWrapper(LinkwatchStateBinder(this, 1), 1))
        binding.states.stepOne.card.setOnClickListener { findNavController().navigate(R.id.linkStepFragment) }
        binding.states.stepTwo.card.setOnClickListener { findNavController().navigate(R.id.adminDataFragment) }
        binding.states.stepThree.card.setOnClickListener { findNavController().navigate(R.id.childDataFragment) }
        binding.states.stepFour.card.setOnClickListener { findNavController().navigate(R.id.configureSIMFragment) }
        binding.finishButton.setOnClickListener(ClickListener(this, 4))
    }
}
