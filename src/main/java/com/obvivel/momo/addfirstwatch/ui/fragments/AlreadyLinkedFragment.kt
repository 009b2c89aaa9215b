/*
 * Shows the already-linked screen and leaves its look to CallbackDispatcher2 case 3. That case
 * gets a WatchStatus worked out from the shared wearer.
 */
package com.obvivel.momo.addfirstwatch.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.R
import com.obvivel.momo.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivitySettingsButtonBinding
import unnamed.AddWatchViewModel
import unnamed.CallbackDispatcher2
import unnamed.DispatchingWrapper
import unnamed.WatchStatus

/**
 * The watch is already linked to this account. Without a SIM operator set, its button (shown by
 * CallbackDispatcher2 case 3) leads on to the SIM steps; back opens the main screen.
 */
@AndroidEntryPoint
class AlreadyLinkedFragment : Hilt_AlreadyLinkedFragment() {

    @JvmField
    var binding: ActivitySettingsButtonBinding? = null

    private val viewModel by activityViewModels<AddWatchViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ActivitySettingsButtonBinding.inflateAlreadyLinked(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A loaded wearer with no operator gives WITHOUT_SIM; a null wearer or one with an
        // operator gives WITH_SIM. The mapped LiveData recomputes on each wearer change and stops
        // with the view.
        viewModel.wearerState
            .map { wearer -> if (wearer != null && wearer.mobileNetworkOperator == null) WatchStatus.WITHOUT_SIM else WatchStatus.WITH_SIM }
            .observe(viewLifecycleOwner, DispatchingWrapper(CallbackDispatcher2(this, 3), 3))
        binding!!.actionButton.setOnClickListener { findNavController().navigate(R.id.configureSimFragment) }
        binding!!.secondaryButton.setOnClickListener {
            // NEW_TASK with CLEAR_TASK removes this activity's task, so MainActivity starts as the
            // only screen and back cannot return to the flow.
            startActivity(Intent(requireContext(), MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView, so the fragment holds no views while off screen. The
        // !! uses in onViewCreated rely on onCreateView having set it.
        binding = null
        super.onDestroyView()
    }
}
