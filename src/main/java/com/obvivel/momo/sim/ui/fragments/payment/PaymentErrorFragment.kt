/*
 * Builds the failed-payment screen from the shared inflatePaymentResult layout, using the error
 * title and the retry label. Its navigate goes through navigateIfDeclared with an empty Bundle, so
 * the action runs only when the current destination declares it.
 */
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
import unnamed.SimSubscriptionViewModel

/** A payment that failed: its retry button goes back to the plans (ClickListener case 16). */
class PaymentErrorFragment : Fragment() {

    /**
     * Scoped to the host activity, so this is the same instance that the activity's other
     * fragments get for this type.
     */
    val subscriptionViewModel: SimSubscriptionViewModel by activityViewModels()

    /**
     * Each call inflates a new view and a new listener, and each listener is given this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflatePaymentResult(inflater, container, R.string.label_payment_error_title, R.string.label_button_retry,
            ClickListener(this, 16))

    companion object {
        // Java code can call this as a static method on PaymentErrorFragment, without going
        // through Companion.
        @JvmStatic
        fun navigate(fragment: PaymentErrorFragment, @IdRes actionId: Int) = navigateIfDeclared(fragment, actionId, Bundle())
    }
}
