/*
 * Collects an IMEI, typed or returned by BarcodeScanningActivity, and sends it to
 * AddWatchViewModel.submitImei with the way it was entered. Two LiveData answers then drive the
 * screen. imeiResultState is used here only to show errors. linkResultState picks the next
 * destination and is reset after navigating. The progress indicator stays visible from submit
 * until an error or a navigating link answer arrives.
 */
package com.obvivel.momo.addfirstwatch.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.obvivel.momo.R
import com.obvivel.momo.barcodescanner.BarcodeScanningActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AddWatchViewModel
import unnamed.ImeiStatus
import unnamed.LinkStatus

/**
 * First step: the watch's IMEI, typed or scanned, is checked and linked to the account. A new
 * watch goes on to the set-up steps, one linked to someone else to the admin request, one already
 * linked to this account to its own screen.
 */
@AndroidEntryPoint
class EnterImeiFragment : Hilt_EnterImeiFragment() {

    private val viewModel by activityViewModels<AddWatchViewModel>()

    private lateinit var imeiLayout: TextInputLayout
    private lateinit var progress: View

    /**
     * Only RESULT_OK with a non-blank barcode fills the field and submits it as scanned; a
     * cancelled or empty scan leaves the field as it was and sends nothing.
     */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val code = it.data?.getStringExtra("barcode")
        if (it.resultCode == Activity.RESULT_OK && !code.isNullOrBlank()) {
            imeiLayout.editText?.setText(code)
            submit("scanned")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.add_watch_enter_imei_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setProgressStep(0)
        imeiLayout = view.findViewById(R.id.imei_input_layout)
        progress = view.findViewById(R.id.progress_indicator)
        view.findViewById<View>(R.id.button_next).setOnClickListener { submit("typed") }
        // Returns true only for the done action, which consumes it; other actions fall through to
        // the keyboard's default handling.
        imeiLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) submit("typed") }
        }
        view.findViewById<View>(R.id.button_scan).setOnClickListener {
            scanLauncher.launch(Intent(requireContext(), BarcodeScanningActivity::class.java).putExtra("originIntent", "IMEI"))
        }

        // A watch that the server knows is linked next, and the link's answer picks the next screen.
        viewModel.imeiResultState.observe(viewLifecycleOwner) { status ->
            when (status) {
                // Null and the success statuses leave the progress shown, since the link answer
                // that follows decides the next screen.
                null, ImeiStatus.SUCCESS, ImeiStatus.SUCCESS_WITH_SIM_PRE_INSERTED, ImeiStatus.HAS_ADMIN, ImeiStatus.ALREADY_LINKED -> Unit
                ImeiStatus.INVALID_IMEI -> showError(getString(R.string.toast_error_invalid_imei))
                ImeiStatus.NOT_FOUND -> showError(getString(R.string.toast_error_imei_unknown))
                ImeiStatus.CONNECTION_ERROR -> showError(getString(R.string.toast_error_finding_momo))
            }
        }

        viewModel.linkResultState.observe(viewLifecycleOwner) { status ->
            val destination = when (status) {
                LinkStatus.LINK_SUCCESS -> R.id.needToolsFragment
                LinkStatus.AUTHORIZATION_REQUESTED -> R.id.hasAdminFragment
                LinkStatus.ALREADY_LINKED -> R.id.alreadyLinkedFragment
                LinkStatus.NOT_FOUND -> return@observe showError(getString(R.string.toast_error_imei_unknown))
                LinkStatus.LINK_ERROR -> return@observe showError(getString(R.string.toast_error_finding_momo))
                else -> return@observe
            }
            // Only the three navigating statuses get here; null and the other statuses return
            // above, leaving progress as it was.
            progress.isVisible = false
            // Consumed, so coming back to this screen does not navigate again.
            viewModel.linkResultState.value = null
            findNavController().navigate(destination)
        }
    }

    private fun submit(inputMethod: String) {
        // The old error is cleared and progress shown before each submit. The text is sent exactly
        // as typed, and the view model answers through imeiResultState, INVALID_IMEI included.
        imeiLayout.error = null
        progress.isVisible = true
        viewModel.submitImei(imeiLayout.editText?.text.toString(), inputMethod)
    }

    private fun showError(message: String) {
        // Hides progress so the screen can be used again and puts the message under the field.
        progress.isVisible = false
        imeiLayout.error = message
    }
}
