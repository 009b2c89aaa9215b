package unnamed

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.obvivel.momo.R
import com.obvivel.momo.sim.ui.fragments.forms.RequestSimFormFragment

/**
 * The request-SIM form's observers: kind 1 the loading state (the submit button is off while the
 * order is sent), 2 the failed-send state (a dialog offers to cancel or retry), 3 the sent order's
 * result (the form closes).
 */
class PredictionCallback(private val fragment: RequestSimFormFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (fragment.view == null) return
        when (kind) {
            1 -> fragment.binding.submitButton.isEnabled = value != true
            2 -> if (value == true) {
                AlertDialog.Builder(fragment.requireContext())
                    .setMessage(R.string.request_sim_form_error)
                    .setNegativeButton(R.string.button_cancel, RequestSimDialogClickListener(fragment, 0))
                    .setPositiveButton(R.string.button_retry, RequestSimDialogClickListener(fragment, 1))
                    .setCancelable(false)
                    .show()
            }
            else -> if (value == true) {
                fragment.viewModel.resultState.value = null
                Toast.makeText(fragment.requireContext(), R.string.request_sim_form_sent, Toast.LENGTH_LONG).show()
                fragment.dismiss()
            }
        }
    }
}
