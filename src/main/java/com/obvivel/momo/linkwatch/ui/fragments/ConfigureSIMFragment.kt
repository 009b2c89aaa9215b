package com.obvivel.momo.linkwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.R
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import unnamed.Dispatcher
import unnamed.MultiActionClickListener
import unnamed.SessionStore
import unnamed.SimOperatorSource
import unnamed.SimSubscriptionViewModel
import unnamed.ToolbarHelper

/**
 * The link-watch SIM step: a SoyMomo SIM (bought through AddSIMFragment and the subscription flow,
 * which comes back here with "fromMomoSIM") or one of another company. Its button (MultiActionClickListener
 * case 10) puts the SoyMomo SIM's operator on the watch, or lists the other companies.
 */
@AndroidEntryPoint
class ConfigureSIMFragment : Hilt_ConfigureSIMFragment() {

    /** Given by the component (Hilt_ConfigureSIMFragment). */
    lateinit var dispatcher: Dispatcher

    val simConfigViewModel: SessionStore by activityViewModels()

    private val simViewModel: SimSubscriptionViewModel by activityViewModels()

    /** The operator of the SoyMomo SIM linked in the subscription flow. */
    val mobileNetworkOperatorRepository = SimOperatorSource { simViewModel.currentSim.value?.networkOperator }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.linkwatch_fragment_configure_sim, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToolbarHelper.setUpToolbar(this, view.findViewById<Toolbar>(R.id.toolbar), getString(R.string.linkwatch_label_step_sim))
        val fromMomoSim = arguments?.getBoolean("fromMomoSIM") == true
        view.findViewById<View>(R.id.button_momo_sim).apply {
            visibility = if (fromMomoSim) View.GONE else View.VISIBLE
            setOnClickListener { findNavController().navigate(R.id.addSIMFragment) }
        }
        view.findViewById<View>(R.id.button_other_sim).setOnClickListener(MultiActionClickListener(this, 10))
    }

    companion object {
        /** Navigates only when the current destination has the action, as a second tap may not. */
        @JvmStatic
        fun navigateTo(fragment: ConfigureSIMFragment, actionId: Int) {
            val navController = fragment.findNavController()
            if (navController.currentDestination?.getAction(actionId) != null) {
                navController.navigate(actionId, bundleOf(), null)
            } else {
                Timber.w("Navigation action not found from ${navController.currentDestination?.label}")
            }
        }
    }
}
