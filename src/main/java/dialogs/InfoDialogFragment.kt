package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A message with a title ("title" and "description" arguments) and an OK button. */
class InfoDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(args?.getString("title"))
            .setMessage(args?.getString("description"))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
