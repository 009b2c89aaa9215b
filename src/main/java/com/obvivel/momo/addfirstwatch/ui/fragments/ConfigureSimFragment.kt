package com.obvivel.momo.addfirstwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.obvivel.momo.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AddWatchViewModel
import unnamed.DispatchingWrapper
import unnamed.SimLogoLoader
import unnamed.SimSubscriptionViewModel

/**
 * SIM choice: a Momo SIM (bought through the embedded subscription flow, nav_add_momo) or one of
 * another operator. The operators of the user's country show as logos (SimLogoLoader).
 */
@AndroidEntryPoint
class ConfigureSimFragment : Hilt_ConfigureSimFragment() {

    class Binding(@JvmField val root: View) {
        @JvmField val bannerCard: MaterialCardView = root.findViewById(R.id.banner_card)
        @JvmField val firstImage: ShapeableImageView = root.findViewById(R.id.logo_one)
        @JvmField val secondImage: ShapeableImageView = root.findViewById(R.id.logo_two)
        @JvmField val thirdImage: ShapeableImageView = root.findViewById(R.id.logo_three)
    }

    lateinit var binding: Binding

    private val viewModel by activityViewModels<AddWatchViewModel>()

    private val simViewModel by activityViewModels<SimSubscriptionViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.add_watch_configure_sim_fragment, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setProgressStep(2)
        viewModel.locationState.observe(viewLifecycleOwner, DispatchingWrapper(SimLogoLoader(this, 0), 0))
        viewModel.operatorsState.observe(viewLifecycleOwner, DispatchingWrapper(SimLogoLoader(this, 1), 1))
        view.findViewById<View>(R.id.button_soymomo_sim).setOnClickListener {
            viewModel.selectSimChoice("soymomo_sim")
            viewModel.wearerState.value?.let { simViewModel.setWearer(it) }
            findNavController().navigate(R.id.nav_add_momo)
        }
        view.findViewById<View>(R.id.button_other_operator).setOnClickListener {
            findNavController().navigate(R.id.chooseMobileNetworkOperatorFragment)
        }
    }

    companion object {
        @JvmStatic
        fun loadLogo(url: String?, image: ShapeableImageView) {
            image.visibility = View.VISIBLE
            Glide.with(image).load(url).into(image)
        }
    }
}
