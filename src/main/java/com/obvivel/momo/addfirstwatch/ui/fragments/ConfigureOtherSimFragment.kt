/*
 * Reads the chosen operator from the activity-scoped AddWatchViewModel's linkState and hands its
 * display to CallbackDispatcher2 case 8.
 */
package com.obvivel.momo.addfirstwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AddWatchViewModel
import unnamed.CallbackDispatcher2
import unnamed.DispatchingWrapper
import unnamed.Logger4

/**
 * How to set up the SIM of the chosen operator, whose logo shows (CallbackDispatcher2 case 8); its
 * button goes on to inserting the SIM.
 */
@AndroidEntryPoint
class ConfigureOtherSimFragment : Hilt_ConfigureOtherSimFragment() {

    @JvmField
    var binding: Logger4? = null

    private val viewModel by activityViewModels<AddWatchViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = Logger4.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so a re-created view gets the current operator again and
        // the old view's observer stops.
        viewModel.linkState.observe(viewLifecycleOwner, DispatchingWrapper(CallbackDispatcher2(this, 8), 8))
        binding!!.nextButton.setOnClickListener { findNavController().navigate(R.id.insertSimFragment) }
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView; the !! in onViewCreated relies on onCreateView
        // running first.
        binding = null
        super.onDestroyView()
    }
}
