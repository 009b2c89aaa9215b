/*
 * Builds an OK/Cancel dialog from the arguments that newInstance stores and reports the choice to
 * the parent fragment manager as a fragment result. The plan id is read once when the dialog is
 * created and captured by both buttons, so the result always names the plan the dialog was opened
 * for.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks to confirm a plan change. The answer goes to the parent's "plan_upgrade_confirmation_request"
 * result with "confirmed" and "plan_id".
 */
class ConfirmationDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws when the fragment was built without arguments, so newInstance is
        // the way to create it.
        val args = requireArguments()
        val planId = args.getString(ARG_PLAN_ID)
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(android.R.string.ok) { _, _ -> answer(planId, true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> answer(planId, false) }
            .create()
    }

    /**
     * Both buttons end here, and the boolean alone tells OK from Cancel. Closing the dialog by
     * back press or an outside tap runs neither button listener, so no result is sent then.
     */
    private fun answer(planId: String?, confirmed: Boolean) {
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf("confirmed" to confirmed, "plan_id" to planId))
    }

    companion object {
        const val REQUEST_KEY = "plan_upgrade_confirmation_request"
        private const val ARG_PLAN_ID = "plan_id"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"

        @JvmStatic
        fun newInstance(planId: String, title: String, message: String) = ConfirmationDialogFragment().apply {
            // Arguments in a Bundle are restored when the fragment is recreated, which constructor
            // parameters would not be.
            arguments = bundleOf(ARG_PLAN_ID to planId, ARG_TITLE to title, ARG_MESSAGE to message)
        }
    }
}
