package com.obvivel.momo.sim.ui.fragments.newsubscription

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieDrawable
import com.obvivel.momo.R
import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity
import com.obvivel.momo.barcodescanner.BarcodeScanningActivity
import com.obvivel.momo.linkwatch.LinkWatchActivity
import com.obvivel.momo.sim.SimActivity
import com.obvivel.momo.sim.ui.NewSubscriptionViewModel
import logging.AppLogger
import utils.KeyboardUtils
import help.HelpLauncher
import dialogs.InfoDialogFragment
import databinding.LinkSimBinding
import model.SimStatus
import unnamed.simInfo

/**
 * The aim of this fragment is to link a SIM card to the user's account.
 */
class NewSubscriptionLinkSimFragment : Fragment() {
    /**
     * The ViewModel of the fragment, shared with the host activity
     */
    private val viewModel: NewSubscriptionViewModel by activityViewModels()

    /**
     * The view of the fragment
     */
    private lateinit var binding: LinkSimBinding

    /**
     * Launcher for the barcode scanning activity
     *
     * It is used to launch the barcode scanning activity and get the result from it
     */
    private lateinit var startForResult: ActivityResultLauncher<Intent>

    /**
     * Launcher for the permission request
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Called when [startForResult] delivers its result
     *
     * @param result The result of the activity
     */
    private fun onBarcodeResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val barcode = result.data!!.getStringExtra("barcode")
            if (!barcode.isNullOrBlank()) {
                binding.iccIdInput.editText!!.apply {
                    setText(barcode)
                    // setText also fires the text watcher, which clears the error and sends the
                    // same value to the ViewModel.
                    viewModel.updateIccId(text.toString())
                }
            }
        }
    }

    /**
     * A denied permission leaves the screen unchanged, with no message.
     */
    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            val intent = Intent(activity, BarcodeScanningActivity::class.java)
            intent.putExtra("originIntent", "SIM")
            startForResult.launch(intent)
        }
    }

    /**
     * Title shown in the toolbar
     */
    private val toolbarTitle: String
        get() = getString(R.string.subscription_new_link_sim_title)

    /**
     * Toolbar getter.
     */
    val toolbar: Toolbar
        get() = binding.toolbar

    @SuppressLint("SetTextI18n")
    private fun setupInputHint() {
    }

    /**
     * Observes the ViewModel to update the UI
     */
    private fun observeViewModel() {
        // Observers are tied to the view lifecycle and are removed in onDestroyView. Since this
        // runs from onViewCreated, each new view registers exactly one set of observers.
        viewModel.simStatus.observe(viewLifecycleOwner) { simStatus ->
            AppLogger.d("simStatus is $simStatus")
            when (simStatus) {
                SimStatus.DEFAULT -> {
                    hideProgress()
                    hideNextButton()
                }

                SimStatus.SEARCHING -> {
                    showProgress()
                    hideNextButton()
                }

                SimStatus.SIM_AVAILABLE -> {
                    hideProgress()
                    showNextButton()
                }

                SimStatus.ICC_ID_LENGTH -> {
                    hideProgress()
                    hideNextButton()
                    val input = binding.iccIdInput
                    // The length error is shown only once the input reaches 19 characters. Shorter
                    // input just clears any error, so the field is not flagged while the user is
                    // still typing.
                    if (input.editText?.text?.length!! >= 19) {
                        setErrorText(R.string.subscription_new_link_sim_error_length)
                    } else {
                        input.isErrorEnabled = false
                    }
                }

                SimStatus.SIM_NOT_FOUND -> {
                    hideNextButton()
                    hideProgress()
                    setErrorText(R.string.subscription_new_link_sim_error_not_found)
                }

                SimStatus.SIM_ALREADY_IN_USE -> {
                    hideNextButton()
                    hideProgress()
                    setErrorText(R.string.subscription_new_link_sim_error_already_in_use)
                }

                else -> {
                    // Any status without its own branch hides the controls and shows its raw name
                    // in a dialog.
                    hideNextButton()
                    hideProgress()
                    showDetailDialog(
                        title = getString(R.string.subscription_new_link_sim_error_title),
                        description = simStatus.toString()
                    )
                }
            }
        }
        viewModel.currentSim.observe(viewLifecycleOwner) { simCard ->
            AppLogger.d("currentSim is $simCard")
            try {
                // The SIM info is stored in the shared ViewModel before the subscription is
                // created for the same ICC ID.
                viewModel.setSimInfo(simCard.simInfo)
                // Any failure in this block, including a null current user, is only logged. In
                // that case no subscription is created and the screen shows nothing.
                val user = viewModel.currentUser.value!!
                viewModel.createSubscription(user, simCard.simInfo.iccId)
            } catch (err: Exception) {
                AppLogger.e(err)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SIM lookup starts once per fragment instance, not once per view. Recreating the view
        // on back navigation does not reload it.
        viewModel.loadSim()
        // Result launchers must be registered before the fragment reaches STARTED, so they are
        // created here rather than in a click handler. Each launcher is registered once per
        // fragment instance.
        startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            onBarcodeResult(activityResult)
        }
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onCameraPermissionResult(isGranted)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LinkSimBinding.inflate(inflater, container, false)
        // The animation is set up with the view and loops until the view is destroyed.
        startAnimation()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPaused()
    }

    override fun onResume() {
        super.onResume()
        AppLogger.d("onResume")
    }

    /**
     * Called when the view is created
     *
     * @param view The view of the fragment
     * @param savedInstanceState The saved instance state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupClickListeners()
        observeViewModel()
        setupInputHint()
    }

    private fun releaseResources() {
    }

    /**
     * Checks if the app has a specific permission
     *
     * @param context The context of the application
     * @param permission The permission to check
     *
     * @return `true` if the permission is granted, `false` otherwise
     */
    private fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks if the app has the camera permission
     *
     * @return `true` if the camera permission is granted, `false` otherwise
     */
    private fun hasCameraPermission(): Boolean {
        return hasPermission(requireContext(), Manifest.permission.CAMERA)
    }

    /**
     * This function is used to start the animation
     */
    private fun startAnimation() {
        binding.animationView.apply {
            setAnimation(R.raw.enter_iccid)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    /**
     * Adds text listener to the text field.
     *
     * It is used to remove error when the user starts typing in edit text.
     */
    private fun addTextWatcher() {
        binding.iccIdInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Empty function
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit removes the current error before the new value is sent for validation.
                if (binding.iccIdInput.isErrorEnabled) {
                    binding.iccIdInput.isErrorEnabled = false
                }
                viewModel.updateIccId(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
                // Empty function
            }
        })
    }

    /**
     * This function is used to add listeners to the views
     */
    private fun setupClickListeners() {
        binding.contentLayout.setOnClickListener { onRootClick(it) }
        binding.nextButton.setOnClickListener { onNextClick(it) }
        binding.iccIdInput.setEndIconOnClickListener { onScanClick(it) }
        binding.iccIdInput.setErrorIconOnClickListener { onErrorIconClick(it) }
        binding.helpButton.setOnClickListener { onHelpClick(it) }

        // The watcher is attached per view. It reports every change, including programmatic ones
        // such as a scanned barcode.
        addTextWatcher()
    }

    /**
     * This function is used to open the help on help click
     */
    private fun onHelpClick(view: View) {
        HelpLauncher.launch(requireContext())
    }

    /**
     * This function is used to hide keyboard on root click
     */
    private fun onRootClick(view: View) {
        KeyboardUtils.hideKeyboard(view)
    }

    /**
     * This function is used to navigate to the next fragment on next click
     */
    private fun onNextClick(view: View) {
        // The navigation action depends on the host activity. Under any other host, the click does
        // nothing.
        if (activity is SimActivity) {
            navigateTo(R.id.action_add_sim_newSubscriptionLinkSimFragment_to_newSubscriptionChoosePlanFragment)
        } else if (activity is AddFirstMomoActivity) {
            navigateTo(R.id.action_add_momo_newSubscriptionLinkSimFragment_to_newSubscriptionChoosePlanFragment)
        } else if (activity is LinkWatchActivity) {
            navigateTo(R.id.action_add_sim_newSubscriptionLinkSimFragment_to_newSubscriptionChoosePlanFragment)
        }
    }

    /**
     * This function is used to launch the barcode scanning activity on scan click
     *
     * @param view The view that was clicked
     */
    private fun onScanClick(view: View) {
        launchBarcodeScanner()
        // The error is cleared as soon as the scanner is launched or permission is requested,
        // before any result arrives.
        binding.iccIdInput.isErrorEnabled = false
    }

    /**
     * Launches the barcode scanning activity
     */
    private fun launchBarcodeScanner() {
        if (hasCameraPermission()) {
            // The scanner is started only when camera permission is already granted. Otherwise the
            // permission request runs first, and the scan is launched from its callback.
            val intent = Intent(activity?.applicationContext, BarcodeScanningActivity::class.java)
            intent.putExtra("originIntent", "SIM")
            startForResult.launch(intent)
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * This function is used to launch the barcode scanning activity on error icon click
     *
     * @param view The view that was clicked
     */
    private fun onErrorIconClick(view: View) {
        launchBarcodeScanner()
        // The error icon opens the same scan flow as the end icon, so tapping an error offers a
        // rescan.
        binding.iccIdInput.isErrorEnabled = false
    }

    /**
     * This method is used to navigate to the next fragment
     *
     * @param action The action to navigate to
     * @param bundle The bundle to pass to the next fragment
     *
     * @return void
     */
    private fun navigateTo(action: Int, bundle: Bundle? = bundleOf()) {
        // With no bundle passed, the destination receives an empty bundle, not null.
        findNavController().navigate(action, bundle)
    }

    /**
     * This function is used to set up the toolbar
     */
    private fun setupToolbar() {
        AppLogger.d("setupToolbar")
        // This assumes the host is an AppCompatActivity; any other host throws a
        // ClassCastException here.
        val activity = activity as AppCompatActivity
        activity.apply {
            setSupportActionBar(this@NewSubscriptionLinkSimFragment.toolbar)
            supportActionBar?.apply {
                title = toolbarTitle
                // Up navigation is enabled only when the host is SimActivity. Under other hosts
                // the toolbar shows only the title.
                if (this@NewSubscriptionLinkSimFragment.activity is SimActivity) {
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                    setHomeButtonEnabled(true)
                }
            }
            window.statusBarColor =
                ContextCompat.getColor(requireContext(), R.color.background_sim_step_card_title)
            // Edit navigation bar color
            window.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.white)
        }
    }

    /**
     * This method is used to open a detail dialog
     *
     * @param title The title of the dialog
     * @param description The description of the dialog
     *
     * @return void
     */
    private fun showDetailDialog(title: String, description: String) {
        InfoDialogFragment().apply {
            arguments = bundleOf(
                "icon" to "",
                "title" to title,
                "description" to description
            )
            // The dialog title doubles as the fragment tag in the child fragment manager.
            show(this@NewSubscriptionLinkSimFragment.childFragmentManager, title)
        }
    }

    /**
     * This function is used to change the error text of the input
     *
     * @param resId The resource id of the error text
     */
    private fun setErrorText(@StringRes resId: Int) {
        binding.iccIdInput.apply {
            // Errors are enabled explicitly, because the watcher and the scan handlers turn them
            // off.
            isErrorEnabled = true
            error = getString(resId)
        }
    }

    /**
     * This function is used to show the progress indicator
     */
    private fun showProgress() {
        binding.progressIndicator.visibility = View.VISIBLE
    }

    /**
     * This function is used to show the next button
     */
    private fun showNextButton() {
        // Visibility and enabled state always change together, so a hidden button cannot be
        // clicked.
        binding.nextButtonContainer.visibility = View.VISIBLE
        binding.nextButton.isEnabled = true
    }

    /**
     * This function is used to hide the progress indicator
     */
    private fun hideProgress() {
        binding.progressIndicator.visibility = View.GONE
    }

    /**
     * This function is used to hide the next button
     */
    private fun hideNextButton() {
        binding.nextButtonContainer.visibility = View.GONE
        binding.nextButton.isEnabled = false
    }
}
