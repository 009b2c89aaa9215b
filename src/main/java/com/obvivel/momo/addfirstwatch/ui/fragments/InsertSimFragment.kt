package com.obvivel.momo.addfirstwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.R
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AddWatchViewModel
import unnamed.ClickListener
import unnamed.SimSubscriptionViewModel
import unnamed.SuspendBlockLambda

/**
 * Asks to insert the SIM chosen before, and reads the watch again until it has reached the server
 * with it; its button saves the watch's operator and goes on to the operator's extra steps or the
 * kid profile (ClickListener case 1).
 */
@AndroidEntryPoint
class InsertSimFragment : Hilt_InsertSimFragment() {

    val viewModel by activityViewModels<AddWatchViewModel>()

    @JvmField
    val simViewModel = activityViewModels<SimSubscriptionViewModel>()

    @JvmField
    var pollingJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.add_watch_insert_sim_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setProgressStep(2)
        view.findViewById<View>(R.id.button_next).setOnClickListener(ClickListener(this, 1))
        // Reads the watch again until it has reached the server with its new SIM (SuspendBlockLambda variant 26).
        pollingJob = viewLifecycleOwner.lifecycleScope.launch(block = SuspendBlockLambda(this, null, 26) as suspend CoroutineScope.() -> Unit)
    }

    override fun onDestroyView() {
        pollingJob?.cancel()
        pollingJob = null
        super.onDestroyView()
    }

    companion object {
        /** Navigates only when the current destination has the action, as a second tap may not. */
        @JvmStatic
        fun navigate(fragment: InsertSimFragment, actionId: Int) {
            val navController = fragment.findNavController()
            if (navController.currentDestination?.getAction(actionId) != null) {
                navController.navigate(actionId, bundleOf(), null)
            } else {
                Timber.w("Navigation action not found from ${navController.currentDestination?.label}")
            }
        }
    }
}
