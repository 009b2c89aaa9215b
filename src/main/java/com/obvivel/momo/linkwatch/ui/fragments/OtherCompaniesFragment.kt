package com.obvivel.momo.linkwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.R
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator
import com.obvivel.momo.databinding.FragmentOtherCompaniesBinding
import com.obvivel.momo.utils.ui.activityindicator.ActivityIndicatorDialogFragment
import com.obvivel.momo.watchsettings.utils.NonScrollableGridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.Dispatcher
import unnamed.ActivityIndicatorHelper
import unnamed.ImageLoader
import unnamed.OnboardingViewModel
import unnamed.OwnerListAdapter
import unnamed.ToolbarHelper

@AndroidEntryPoint
class OtherCompaniesFragment: Hilt_OtherCompaniesFragment() {

    @Inject
    lateinit var dispatcher: Dispatcher

    private val viewModel: OnboardingViewModel by activityViewModels()

    private lateinit var adapter: OwnerListAdapter

    private val operatorList = MutableLiveData<List<MobileNetworkOperator>>()

    lateinit var binding: FragmentOtherCompaniesBinding

    @Inject
    lateinit var imageLoader: ImageLoader


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtherCompaniesBinding.inflate(inflater)

        ToolbarHelper.setUpToolbar(
            this,
            binding.toolbar,
            getString(R.string.add_watch_choose_mobile_network_operator_title)
        )

        // The list is usually still empty here; items arrive later through the observer.
        adapter = OwnerListAdapter(
            requireContext(),
            operatorList.value ?: emptyList<MobileNetworkOperator>()
        ) { operator ->
            selectOperator(operator as MobileNetworkOperator?)
        }

        binding.mobileOperatorsRecyclerview.adapter = adapter
        binding.mobileOperatorsRecyclerview.layoutManager = NonScrollableGridLayoutManager(requireContext(), 2)

        // Tied to the view lifecycle, so list updates arriving after the view is destroyed are
        // ignored.
        operatorList.observe(
            viewLifecycleOwner,
            Observer {
                adapter.updateItems(it)
            }
        )

        // Show a non-cancelable activity indicator only while the fragment manager can still commit
        val fragmentManager = parentFragmentManager
        // show() commits a fragment transaction, which throws once state is saved.
        if (!fragmentManager.isDestroyed && !fragmentManager.isStateSaved) {
            // Any earlier indicator is dismissed first so that instance only ever holds the one
            // shown here.
            ActivityIndicatorHelper.dismissActivityIndicator()
            val indicator = ActivityIndicatorDialogFragment()
            indicator.show(fragmentManager, "ActivityIndicatorDialogFragment")
            // Back presses and outside taps cannot close the indicator; only
            // dismissActivityIndicator does.
            indicator.isCancelable = false
            ActivityIndicatorDialogFragment.instance = indicator
            Timber.i("Activity indicator shown")
        } else {
            Timber.i("Activity indicator not shown")
        }

        // Load the operators list and dismiss the activity indicator once the call concludes
        CoroutineScope(Dispatchers.IO).launch {
            // postValue is used because this runs on an IO thread, where setValue would throw; the
            // adapter is then updated on the main thread by the observer.
            operatorList.postValue(dispatcher.getMobileNetworkOperators())
            withContext(Dispatchers.Main) {
                ActivityIndicatorHelper.dismissActivityIndicator()
            }
        }

        binding.buttonOtherCompany.setOnClickListener {
            navigateSafely(
                R.id.action_otherCompaniesFragment_to_imeiActivationCodeFragment,
                bundleOf()
            )
        }

        return binding.root
    }

    fun navigateSafely(actionId: Int, args: Bundle) {
        val destination = findNavController().currentDestination
        // Navigating with an action the current destination doesn't define throws
        // IllegalArgumentException, which can happen on a repeated tap after navigation has
        // already left this screen.
        if (destination?.getAction(actionId) != null) {
            findNavController().navigate(
                actionId,
                args,
                null
            )
        } else {
            // The action isn't available from the current destination, so only log it
            Timber.d("Current Destination is: " + findNavController().currentDestination?.label.toString())
        }
    }


    /**
     * Sets the selected [MobileNetworkOperator] on the current wearer, both remotely and in the
     * [OnboardingViewModel], and then reports the "sim" step to the [OnboardingViewModel].
     *
     * @param operator The [MobileNetworkOperator] that was selected in the UI, or null if none
     */
    fun selectOperator(operator: MobileNetworkOperator?) {
        // A null operator means that no operator was chosen
        val isNoOperator = operator == null

        val wearer = viewModel.wearer.value
        val deviceId = wearer?.deviceId

        // The remote update is skipped when the wearer or its deviceId is missing, but the local
        // update and tracking below still run.
        if (deviceId != null) {
            // Launch a Coroutine to set the mobile network
            // operator (MNO) on the Wearer entity
            CoroutineScope(Dispatchers.IO).launch {
                val operatorNullable = if (isNoOperator) {
                    null
                } else {
                    operator
                }
                dispatcher.setMobileNetworkOperator(
                    deviceId,
                    operatorNullable
                )
            }
        }

        // A null selection is sent remotely but leaves the local wearer's operator unchanged.
        if (operator != null) {
            // Save the operator on the current Wearer object.
            viewModel.wearer.value?.mobileNetworkOperator = operator
        }
        // Tracked at once, without waiting for the remote call to finish.
        viewModel.addCompletedStep("sim")
    }

}
