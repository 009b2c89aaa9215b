/*
 * Hands the loaded wearer to the SIM view model, then watches two values. That model's current SIM
 * goes to CallbackDispatcher2 case 24, and the add-watch model's operator has its logo drawn on
 * operator_image. Both view models are activity-scoped, so what is set here is what the rest of
 * the flow reads.
 */
package com.obvivel.momo.addfirstwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.obvivel.momo.R
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AddWatchViewModel
import unnamed.CallbackDispatcher2
import unnamed.DispatchingWrapper
import unnamed.SimSubscriptionViewModel

/**
 * The watch came with a SIM: its operator is taken from the SIM (CallbackDispatcher2 case 24) and
 * its plan is bought through the embedded subscription flow.
 */
@AndroidEntryPoint
class HasPreInsertedSimFragment : Hilt_HasPreInsertedSimFragment() {

    /**
     * Held as a Lazy field rather than a delegate, so both Kotlin and Java callers reach the view
     * model through viewModel.value.
     */
    @JvmField
    val viewModel = activityViewModels<SimSubscriptionViewModel>()

    private val addWatchViewModel by activityViewModels<AddWatchViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.add_watch_has_pre_inserted_sim_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addWatchViewModel.setProgressStep(2)
        // Only a wearer that has already loaded is passed on, and this happens before the current
        // SIM is observed.
        addWatchViewModel.wearerState.value?.let { viewModel.value.setWearer(it) }
        viewModel.value.currentSim.observe(viewLifecycleOwner, DispatchingWrapper(CallbackDispatcher2(this, 24), 24))
        addWatchViewModel.linkState.observe(viewLifecycleOwner) { operator ->
            val image = view.findViewById<ImageView>(R.id.operator_image)
            // The logo loads only when operator, logo and url are all non-null; otherwise the
            // image stays as it was.
            operator?.logo?.url?.let { Glide.with(image).load(it).into(image) }
        }
        view.findViewById<View>(R.id.button_next).setOnClickListener { findNavController().navigate(R.id.nav_add_momo) }
    }

    /** Sets the SIM's operator on the watch (CallbackDispatcher2 case 24). */
    fun setNetworkOperator(operator: MobileNetworkOperator) {
        addWatchViewModel.setNetworkOperator(operator)
    }
}
