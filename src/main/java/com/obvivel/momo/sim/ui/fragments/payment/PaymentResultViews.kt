package com.obvivel.momo.sim.ui.fragments.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.R
import timber.log.Timber

/** The payment result screens' layout: a title and one button whose click goes to onClick. */
internal fun inflatePaymentResult(
    inflater: LayoutInflater,
    container: ViewGroup?,
    @StringRes title: Int,
    @StringRes button: Int,
    onClick: View.OnClickListener,
): View {
    val view = inflater.inflate(R.layout.subscription_payment_result_fragment, container, false)
    view.findViewById<TextView>(R.id.payment_result_title).setText(title)
    view.findViewById<TextView>(R.id.payment_result_button).apply {
        setText(button)
        setOnClickListener(onClick)
    }
    return view
}

/** Navigates by the action only when the current destination declares it (a repeated tap is only logged). */
internal fun navigateIfDeclared(fragment: Fragment, @IdRes actionId: Int, arguments: Bundle?) {
    val navController = fragment.findNavController()
    if (navController.currentDestination?.getAction(actionId) != null) {
        navController.navigate(actionId, arguments)
    } else {
        Timber.w("NavigateTo: Current Destination (${navController.currentDestination?.label}) does not have the specified destination ($actionId).")
    }
}
