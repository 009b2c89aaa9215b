package com.obvivel.momo.addfirstwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.obvivel.momo.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AddWatchViewModel
import unnamed.ClickListener
import unnamed.DispatchingWrapper
import unnamed.LambdaDispatcher

/**
 * Shows the extra activation steps of the chosen operator (LambdaDispatcher case 13); its button
 * goes on to the kid profile (ClickListener case 22).
 */
@AndroidEntryPoint
class SimExtraStepFragment : Hilt_SimExtraStepFragment() {

    class Binding(@JvmField val root: View) {
        @JvmField val descriptionText: MaterialTextView = root.findViewById(R.id.description_text)
        @JvmField val instructionsText: MaterialTextView = root.findViewById(R.id.instructions_text)
        @JvmField val gifImage: ShapeableImageView = root.findViewById(R.id.gif_image)
    }

    lateinit var binding: Binding

    private val viewModel by activityViewModels<AddWatchViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.add_watch_sim_extra_step_fragment, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.linkState.observe(viewLifecycleOwner, DispatchingWrapper(LambdaDispatcher(this, 13), 13))
        view.findViewById<View>(R.id.button_next).setOnClickListener(ClickListener(this, 22))
    }
}
