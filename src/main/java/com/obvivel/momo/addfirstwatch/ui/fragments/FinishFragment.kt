/*
 * Plays a looping finish animation and marks progress step 4, the highest step the flow's screens
 * set, as soon as the view is built; MultiActionClickListener case 28 handles the button.
 */
package com.obvivel.momo.addfirstwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.airbnb.lottie.LottieDrawable
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AddWatchFinishBinding
import unnamed.AddWatchViewModel
import unnamed.MultiActionClickListener

/** Last step: its button closes the flow and opens the app from its start (MultiActionClickListener case 28). */
@AndroidEntryPoint
class FinishFragment : Hilt_FinishFragment() {

    private val viewModel by activityViewModels<AddWatchViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AddWatchFinishBinding.inflate(inflater, container)
        // INFINITE keeps the animation looping for as long as the view is shown.
        binding.finishAnimation.repeatCount = LottieDrawable.INFINITE
        binding.finishAnimation.playAnimation()
        binding.buttonFinish.setOnClickListener(MultiActionClickListener(this, 28))
        // Set in onCreateView, so the activity's progress image changes before this view is laid
        // out.
        viewModel.setProgressStep(4)
        return binding.rootView
    }
}
