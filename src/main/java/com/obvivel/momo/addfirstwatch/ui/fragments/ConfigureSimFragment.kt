/*
 * Marks progress step 2 and fills the operator slots from two streams, the user's location and the
 * kid profile's network operators, which go to SimLogoLoader cases 0 and 1. The SoyMomo button
 * clears any chosen operator and hands the loaded wearer to the SIM view model before opening the
 * subscription graph.
 */
package com.obvivel.momo.addfirstwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.obvivel.momo.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AddWatchViewModel
import unnamed.DispatchingWrapper
import unnamed.ItemRemindersBinding
import unnamed.SimLogoLoader
import unnamed.SimSubscriptionViewModel

/**
 * SIM choice: a SoyMomo SIM (bought through the embedded subscription flow, nav_add_momo) or one
 * of another operator. The operators of the user's country show as logos (SimLogoLoader).
 */
@AndroidEntryPoint
class ConfigureSimFragment : Hilt_ConfigureSimFragment() {

    @JvmField
    var binding: ItemRemindersBinding? = null

    private val viewModel by activityViewModels<AddWatchViewModel>()

    private val simViewModel by activityViewModels<SimSubscriptionViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ItemRemindersBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pre-inserted-SIM and insert-SIM screens set the same step 2, so the activity's
        // progress image does not change between SIM screens.
        viewModel.setProgressStep(2)
        viewModel.locationState.observe(viewLifecycleOwner, DispatchingWrapper(SimLogoLoader(this, 0), 0))
        // A null profile or a null list becomes an empty list, so case 1 always gets a list to
        // draw.
        viewModel.kidProfileState.map { it?.networkOperators.orEmpty() }
            .observe(viewLifecycleOwner, DispatchingWrapper(SimLogoLoader(this, 1), 1))
        binding!!.soymomoSimButton.setOnClickListener {
            // Clearing the operator first marks the SoyMomo SIM as the choice; the wearer is
            // passed on only when it has already loaded.
            viewModel.selectOperator(null)
            viewModel.wearerState.value?.let { simViewModel.setWearer(it) }
            findNavController().navigate(R.id.nav_add_momo)
        }
        binding!!.otherOperatorButton.setOnClickListener {
            findNavController().navigate(R.id.chooseMobileNetworkOperatorFragment)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** Shows the slot with the operator's logo. */
        @JvmStatic
        fun loadLogo(url: String?, image: ShapeableImageView) {
            // Made visible before the load starts, so the slot shows while Glide is still
            // fetching, and also when url is null.
            image.visibility = View.VISIBLE
            Glide.with(image).load(url).into(image)
        }
    }
}
