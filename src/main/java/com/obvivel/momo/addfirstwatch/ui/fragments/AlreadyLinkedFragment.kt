package com.obvivel.momo.addfirstwatch.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.obvivel.momo.R
import com.obvivel.momo.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AddWatchViewModel

/**
 * The watch is already linked to this account. Without a SIM operator set, its button leads on to
 * the SIM steps; back opens the main screen.
 */
@AndroidEntryPoint
class AlreadyLinkedFragment : Hilt_AlreadyLinkedFragment() {

    class Binding(@JvmField val root: View) {
        @JvmField val actionButton: MaterialButton = root.findViewById(R.id.action_button)
        @JvmField val descriptionText: TextView = root.findViewById(R.id.description_text)
    }

    lateinit var binding: Binding

    private val viewModel by activityViewModels<AddWatchViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.add_watch_already_linked_fragment, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.wearerState.observe(viewLifecycleOwner) { wearer ->
            val withoutSim = wearer != null && wearer.mobileNetworkOperator == null
            binding.actionButton.visibility = if (withoutSim) View.VISIBLE else View.INVISIBLE
            binding.descriptionText.setText(
                if (withoutSim) R.string.add_watch_already_linked_without_sim_description
                else R.string.add_watch_already_linked_description
            )
        }
        binding.actionButton.setOnClickListener { findNavController().navigate(R.id.insertSimFragment) }
        view.findViewById<View>(R.id.back_button).setOnClickListener {
            startActivity(Intent(requireContext(), MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
}
