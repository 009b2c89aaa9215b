/*
 * Fills its texts and GIF from the network operator of the wearer in the shared SessionStore.
 */
package com.obvivel.momo.linkwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.obvivel.momo.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ClickListener
import unnamed.SessionStore
import unnamed.SimExtraStepBinding

/**
 * The extra activation steps of the watch's operator, in the link-watch flow; its button goes back
 * to the steps (ClickListener case 23).
 */
@AndroidEntryPoint
class SimExtraStepsFragment : Hilt_SimExtraStepsFragment() {

    private val sessionStore: SessionStore by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SimExtraStepBinding.inflate(inflater, container)
        // With no wearer or no operator, the texts keep their layout values and no GIF is loaded.
        sessionStore.wearer.value?.mobileNetworkOperator?.let { operator ->
            binding.descriptionText.text = getString(R.string.add_watch_sim_extra_step_description, operator.name)
            binding.instructionsText.text = operator.extraActivationText
            Glide.with(binding.gifImage).load(operator.extraActivationGif?.url).into(binding.gifImage)
        }
        // The binding is not kept, so all view setup happens here before the root is returned.
        binding.nextButton.setOnClickListener(ClickListener(this, 23))
        return binding.root
    }
}
