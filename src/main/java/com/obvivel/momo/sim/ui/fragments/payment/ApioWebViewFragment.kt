/*
 * Hosts the payment gateway page in a WebView that has JavaScript and DOM storage turned on and
 * uses a WebViewClientImpl built from this fragment. It also observes applePayPaymentResult on the
 * shared view model. Three private flags track state: isDialogShown stops a second dialog from
 * appearing, isUnsupportedDialogShown records the unsupported-method dialog, and onResume clears
 * isWaitingForResume. The open dialog is kept in a field so that onDestroyView can dismiss it.
 */
package com.obvivel.momo.sim.ui.fragments.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obvivel.momo.R
import com.obvivel.momo.databinding.SubscriptionApioWebviewFragmentBinding
import timber.log.Timber
import unnamed.DialogClickHandler
import unnamed.FragmentCallback
import unnamed.SimSubscriptionViewModel
import unnamed.WebViewClientImpl

/**
 * Fragment used for displaying ApioWebView for using the Payment Gateway.
 *
 * @property binding Binding for Fragment's layout
 * @property viewModel View Model used for this Fragment
 */
class ApioWebViewFragment : Fragment() {

    //
    // Properties
    //

    private lateinit var binding: SubscriptionApioWebviewFragmentBinding

    @JvmField
    var dialog: AlertDialog? = null

    private var isDialogShown = false

    private var isUnsupportedDialogShown = false

    private var isWaitingForResume = false

    private val viewModel: SimSubscriptionViewModel by activityViewModels()

    //
    // Lifecycle
    //

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d(null as String?)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Timber.d(null as String?)

        return SubscriptionApioWebviewFragmentBinding
            .inflate(inflater, container, false)
            .let { b ->
                binding = b
                // This return leaves onCreateView directly from inside let, after the lateinit
                // binding has been set.
                return b.root
            }
    }

    override fun onDestroyView() {
        Timber.d(null as String?)
        super.onDestroyView()
        Timber.d(null as String?)

        // Dismissing here keeps the dialog from outliving the screen's view, and nulling the field
        // drops the reference to the old dialog.
        dialog?.dismiss()
        dialog = null
    }

    override fun onResume() {
        super.onResume()
        Timber.d(null as String?)
        isWaitingForResume = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d(null as String?)

        Timber.d(null as String?)

        // WebView
        binding.webView.apply {

            webViewClient = WebViewClientImpl(this@ApioWebViewFragment, 0)

            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
        }

        Timber.d(null as String?)

        with(viewModel) {
            applePayPaymentResult.observe(viewLifecycleOwner, FragmentCallback(this@ApioWebViewFragment, 4))
        }
    }

    companion object {

        internal fun showUnsupportedDialog(fragment: ApioWebViewFragment) {
            // isAdded is checked before requireContext, which throws on a detached fragment.
            // Setting the flag first means repeated calls never stack dialogs.
            if (!fragment.isDialogShown && fragment.isAdded) {
                fragment.isDialogShown = true
                fragment.isUnsupportedDialogShown = true

                fragment.dialog = MaterialAlertDialogBuilder(fragment.requireContext()).apply {
                    setTitle(R.string.subscription_payment_method_mercado_pago_not_supported_title)
                    setMessage(R.string.subscription_payment_method_mercado_pago_not_supported_message)
                    setIcon(R.drawable.ic_payment_mercado_pago_logo)
                    // Back presses and outside touches are both disabled, so the user must tap OK
                    // to close it.
                    setCancelable(false)
                    setPositiveButton(
                        android.R.string.ok,
                        DialogClickHandler(fragment, 1),
                    )
                }.create().apply {
                    setCanceledOnTouchOutside(false)
                }
                fragment.dialog?.show()
            }
        }

        internal fun navigateTo(
            fragment: ApioWebViewFragment,
            @IdRes destinationId: Int,
        ) {
            val bundle = bundleOf()

            Timber.d(null as String?)

            try {
                // navigate throws when the id cannot be reached from the current destination. The
                // catch turns any such failure into a verbose log and leaves the screen in place.
                fragment.findNavController().navigate(destinationId, bundle)
                Timber.d(null as String?)
            } catch (e: Exception) {
                Timber.v(null as String?)
            }
        }
    }
}
