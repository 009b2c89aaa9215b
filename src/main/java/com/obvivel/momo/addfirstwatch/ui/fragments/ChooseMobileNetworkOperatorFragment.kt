/*
 * Shows a looping animation and a two-column grid of network operators taken from the shared
 * add-watch view model's kid profile, and records the user's pick before moving on to the SIM
 * configuration screen. Picking a grid item stores that operator, while the not-in-list button
 * stores null; both paths then run the same guarded navigation. The choice is not put in the
 * navigation bundle, so the next screen relies on the activity-scoped view model holding it.
 */
package com.obvivel.momo.addfirstwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieDrawable
import com.obvivel.momo.R
import com.obvivel.momo.databinding.AddWatchChooseMobileNetworkOperatorFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import unnamed.AddWatchViewModel
import unnamed.DiffCallback
import unnamed.OperatorAdapter

@AndroidEntryPoint
class ChooseMobileNetworkOperatorFragment : Hilt_ChooseMobileNetworkOperatorFragment() {

    private lateinit var binding: AddWatchChooseMobileNetworkOperatorFragmentBinding

    /**
     * Scoped to the activity, so the operator selected here stays visible to the other add-watch
     * fragments.
     */
    private val viewModel: AddWatchViewModel by activityViewModels()

    private lateinit var adapter: OperatorAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddWatchChooseMobileNetworkOperatorFragmentBinding.inflate(inflater, container, false)
        binding.chooseMobileNetworkOperatorAnimation.apply {
            setAnimation(R.raw.configure_sim)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        viewModel.setProgressStep(3)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonSimNotInList.setOnClickListener {
            // Clears any earlier pick so the next screen sees that no listed operator applies.
            viewModel.selectOperator(null)
            navigateToConfigureOtherSim()
        }

        adapter = OperatorAdapter(DiffCallback(3), 2).apply {
            onItemClick = { _, operator ->
                viewModel.kidProfileState.value?.let {
                    viewModel.selectOperator(operator)
                    navigateToConfigureOtherSim()
                }
            }
        }

        binding.chooseMobileNetworkOperatorRecyclerView.apply {
            adapter = this@ChooseMobileNetworkOperatorFragment.adapter
            layoutManager = GridLayoutManager(requireContext(), 2)
        }

        // Observed with the view lifecycle so updates stop once the view is destroyed; a null
        // profile submits a null list.
        viewModel.kidProfileState.observe(viewLifecycleOwner) { kidProfile ->
            adapter.submitList(kidProfile?.networkOperators)
        }
    }

    // Navigates only when the action is reachable from the current destination, otherwise logs it.
    private fun navigateToConfigureOtherSim() {
        val bundle = bundleOf()

        val navController = findNavController()
        if (navController.currentDestination
                ?.getAction(R.id.action_chooseMobileNetworkOperatorFragment_to_configureOtherSimFragment) != null
        ) {
            navController.navigate(
                R.id.action_chooseMobileNetworkOperatorFragment_to_configureOtherSimFragment,
                bundle,
                null
            )
            return
        }
        Timber.e("Navigation action not found from ${navController.currentDestination?.label}")
    }
}
