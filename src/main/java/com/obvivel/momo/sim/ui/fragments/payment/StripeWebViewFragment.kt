/*
 * Opens the chosen plan's Stripe page in an in-app web view. The view model belongs to the
 * activity, so the current user and the selected plan are shared with the other payment screens.
 * The binding is set in onCreateView. In onViewCreated the web view is set up before selectedPlan
 * is observed, so the page cannot load before the settings are in place.
 */
package com.obvivel.momo.sim.ui.fragments.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.parse.ParseUser
import unnamed.LambdaDispatcher
import unnamed.ObserverWrapper
import unnamed.SimSubscriptionViewModel
import unnamed.StripeWebViewBinding

/**
 * The Stripe payment page of the chosen plan (its planUrl), opened in a web view with the user and
 * the SIM as the client reference (LambdaDispatcher case 14).
 */
class StripeWebViewFragment : Fragment() {

    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: StripeWebViewBinding

    val viewModel: SimSubscriptionViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StripeWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This only silences the lint warning about turning on JavaScript.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps links that the page follows inside this web view instead of
        // handing them to a browser.
        binding.webView.webViewClient = WebViewClient()
        // Fills the user only when it is empty, so a user that is already set is kept.
        if (viewModel.currentUser.value == null) viewModel.currentUser.value = ParseUser.getCurrentUser()
        // Runs each time the view is created, so recreating the view logs the path again.
        viewModel.logPaymentPath("stripe")
        // Observed through viewLifecycleOwner, so delivery stops when the view is destroyed. A
        // plan that is already set is delivered at once.
        viewModel.selectedPlan.observe(viewLifecycleOwner, ObserverWrapper(LambdaDispatcher(this, 14), 14))
    }
}
