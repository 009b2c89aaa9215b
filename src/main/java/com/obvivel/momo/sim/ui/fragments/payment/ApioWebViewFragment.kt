package com.obvivel.momo.sim.ui.fragments.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.R
import com.obvivel.momo.databinding.SubscriptionApioWebviewFragmentBinding
import unnamed.AppAlertDialog
import unnamed.BundleUtils
import unnamed.DialogClickHandler
import unnamed.FragmentCallback
import unnamed.Loggers
import unnamed.MaterialDialogBuilder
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

    /**
     * Kept so the dialog can be dismissed with the view.
     */
    private var dialog: AppAlertDialog? = null

    /**
     * Guards against stacking a second dialog. It is checked before one is built.
     */
    private var isDialogShown = false

    private var isUnsupportedDialogShown = false

    /**
     * Cleared on every resume.
     */
    private var isWaitingForResume = false

    private val viewModel: SimSubscriptionViewModel by activityViewModels()

    //
    // Lifecycle
    //

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Loggers.debug()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Loggers.debug()

        return SubscriptionApioWebviewFragmentBinding
            .inflate(inflater, container, false)
            .let { b ->
                binding = b
                // Returns from onCreateView directly from inside let, with the same root view.
                return b.root
            }
    }

    override fun onDestroyView() {
        Loggers.debug()
        super.onDestroyView()
        Loggers.debug()

        // Dismissed after the view is destroyed so the dialog does not outlive the screen that
        // opened it.
        dialog?.dismiss()
        dialog = null
    }

    override fun onResume() {
        super.onResume()
        Loggers.debug()
        isWaitingForResume = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Loggers.debug()

        Loggers.debug()

        // WebView
        binding.webView.apply {

            webViewClient = WebViewClientImpl(this@ApioWebViewFragment, 0)

            with(settings) {
                // Both settings are off by default in WebView.
                javaScriptEnabled = true
                domStorageEnabled = true
            }
        }

        Loggers.debug()

        with(viewModel) {
            applePayPaymentResult.observe(viewLifecycleOwner, FragmentCallback(this@ApioWebViewFragment, 4))
        }
    }

    companion object {

        internal fun showUnsupportedDialog(fragment: ApioWebViewFragment) {
            // Requires the fragment to be attached, since requireContext throws otherwise.
            if (!fragment.isDialogShown && fragment.isAdded) {
                fragment.isDialogShown = true
                fragment.isUnsupportedDialogShown = true

                fragment.dialog = MaterialDialogBuilder(fragment.requireContext()).apply {
                    setTitle(R.string.subscription_payment_method_mercado_pago_not_supported_title)
                    setMessage(R.string.subscription_payment_method_mercado_pago_not_supported_message)
                    setIcon(R.drawable.ic_payment_mercado_pago_logo)
                    // Back and outside taps cannot close the dialog, so the positive button is the
                    // only way out.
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
            val bundle = BundleUtils.newBundle()

            Loggers.debug()

            // There is no destination check here. Exceptions from navigate, such as an unreachable
            // id, are traced instead of crashing the app.
            try {
                fragment.findNavController().navigate(destinationId, bundle)
                Loggers.debug()
            } catch (e: Exception) {
                Loggers.trace()
            }
        }
    }
}
