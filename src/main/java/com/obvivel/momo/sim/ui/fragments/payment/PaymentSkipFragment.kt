package com.obvivel.momo.sim.ui.fragments.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.obvivel.momo.R
import unnamed.ClickListener
import unnamed.LambdaDispatcher
import unnamed.ObserverWrapper
import unnamed.SimSubscriptionViewModel

/**
 * The payment step skipped (remote flag SIM_WORLD_SKIP_PAYMENT): once the subscriber's details are
 * known the skip is tracked and the subscription finished (LambdaDispatcher case 7); its continue
 * button goes to the success screen (ClickListener case 17).
 */
class PaymentSkipFragment : Fragment() {

    @JvmField val viewModelLazy: Lazy<SimSubscriptionViewModel> = activityViewModels()

    /** Set once the skip has been reported, so a re-delivered value does not report it again. */
    @JvmField var skipHandled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflatePaymentResult(inflater, container, R.string.label_payment_skip_title, R.string.label_button_continue,
            ClickListener(this, 17))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelLazy.value.subscriptionUserInfo.observe(viewLifecycleOwner, ObserverWrapper(LambdaDispatcher(this, 7), 7))
    }

    companion object {
        @JvmStatic
        fun navigate(fragment: PaymentSkipFragment, @IdRes actionId: Int) = navigateIfDeclared(fragment, actionId, Bundle())
    }
}
