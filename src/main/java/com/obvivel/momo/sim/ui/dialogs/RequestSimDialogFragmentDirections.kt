/*
 * Builds the navigation action from the request-SIM dialog to the eSIM confirmation dialog. The
 * companion factory wraps three values in a data class, and its arguments property packs them into
 * a Bundle under fixed keys that the destination must read by the same names.
 */
package com.obvivel.momo.sim.ui.dialogs

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvivel.momo.R

/** The request-SIM dialog's navigation actions (Safe Args). */
class RequestSimDialogFragmentDirections private constructor() {

    /** To the eSIM confirmation, with the request's answer. */
    data class ActionRequestSimDialogFragmentToESIMConfirmationDialogFragment(
        val requiresSmdpInstall: Boolean,
        val planMessage: String?,
        val isWaitingActivation: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_requestSimDialogFragment_to_eSIMConfirmationDialogFragment

        /**
         * A new Bundle is built on every read, so callers never share one instance.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("requiresSmdpInstall", requiresSmdpInstall)
                // A null planMessage is stored under its key as a null string.
                putString("planMessage", planMessage)
                putBoolean("isWaitingActivation", isWaitingActivation)
            }
    }

    companion object {
        fun actionRequestSimDialogFragmentToESIMConfirmationDialogFragment(
            requiresSmdpInstall: Boolean,
            planMessage: String?,
            isWaitingActivation: Boolean
        ): NavDirections =
            ActionRequestSimDialogFragmentToESIMConfirmationDialogFragment(requiresSmdpInstall, planMessage, isWaitingActivation)
    }
}
