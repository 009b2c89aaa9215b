package com.obvivel.momo.sim.ui.fragments.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.obvivel.momo.R
import unnamed.ClickListener

/** The end of a new subscription: its finish button goes on by the host activity (ClickListener case 18). */
class PaymentSuccessFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflatePaymentResult(inflater, container, R.string.label_payment_success_title, R.string.label_button_finish,
            ClickListener(this, 18))

    fun navigate(@IdRes actionId: Int, arguments: Bundle?) = navigateIfDeclared(this, actionId, arguments)
}
