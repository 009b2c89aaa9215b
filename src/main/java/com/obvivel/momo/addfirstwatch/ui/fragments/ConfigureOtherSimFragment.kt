package com.obvivel.momo.addfirstwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.imageview.ShapeableImageView
import com.obvivel.momo.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AddWatchViewModel
import unnamed.CallbackDispatcher2
import unnamed.DispatchingWrapper

/**
 * How to set up the SIM of the chosen operator, whose logo shows (CallbackDispatcher2 case 8); its
 * button goes on to inserting the SIM.
 */
@AndroidEntryPoint
class ConfigureOtherSimFragment : Hilt_ConfigureOtherSimFragment() {

    class Binding(@JvmField val root: View) {
        @JvmField val operatorImage: ShapeableImageView = root.findViewById(R.id.operator_image)
    }

    lateinit var binding: Binding

    private val viewModel by activityViewModels<AddWatchViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.add_watch_configure_other_sim_fragment, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.linkState.observe(viewLifecycleOwner, DispatchingWrapper(CallbackDispatcher2(this, 8), 8))
        view.findViewById<View>(R.id.button_next).setOnClickListener {
            findNavController().navigate(R.id.insertSimFragment)
        }
    }
}
