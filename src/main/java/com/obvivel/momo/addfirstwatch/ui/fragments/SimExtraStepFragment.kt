/*
 * Inflates a view binding, watches the link state of the activity-scoped add-watch model through a
 * dispatcher that holds this fragment, and wires the next button. The binding lives only from
 * onCreateView to onDestroyView. The model lives as long as the activity, so other fragments of
 * that activity that ask for it get the same instance.
 */
package com.obvivel.momo.addfirstwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AddWatchViewModel
import unnamed.ClickListener
import unnamed.DispatchingWrapper
import unnamed.LambdaDispatcher
import unnamed.SimExtraStepBinding

/**
 * Shows the extra activation steps of the chosen operator (LambdaDispatcher case 13); its button
 * goes on to the kid profile (ClickListener case 22).
 */
@AndroidEntryPoint
class SimExtraStepFragment : Hilt_SimExtraStepFragment() {

    @JvmField
    var binding: SimExtraStepBinding? = null

    private val viewModel by activityViewModels<AddWatchViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SimExtraStepBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates when the view is torn down, and the
        // binding goes with it.
        viewModel.linkState.observe(viewLifecycleOwner, DispatchingWrapper(LambdaDispatcher(this, 13), 13))
        binding!!.nextButton.setOnClickListener(ClickListener(this, 22))
    }

    override fun onDestroyView() {
        // Dropping the binding frees the old views while the fragment lives on; binding!! would
        // throw after this.
        binding = null
        super.onDestroyView()
    }
}
