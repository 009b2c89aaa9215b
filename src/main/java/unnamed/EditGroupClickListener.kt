/*
 * Handles the edit-group screen's buttons by kind: it goes back, saves through the fragment's view
 * model inside its lifecycle scope, or opens the camera.
 */
package unnamed

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.chat.presentation.fragment.EditGroupFragment
import kotlinx.coroutines.launch

/** Buttons of the edit group screen: 0 back, 1 save, anything else changes the photo. */
class EditGroupClickListener(private val fragment: EditGroupFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.findNavController().navigateUp()
            1 -> {
                // Without a loaded group, save does nothing at all.
                val group = fragment.group ?: return
                val name = fragment.binding.groupNameEditText.text?.toString().orEmpty()
                // Unlike the name, a null description text stays null instead of becoming empty.
                val description = fragment.binding.groupDescriptionEditText.text?.toString()
                fragment.lifecycleScope.launch {
                    if (fragment.viewModel.save(group, name, description, fragment.avatarPath)) {
                        fragment.findNavController().navigateUp()
                    } else {
                        // save sets errorMessage before it returns false, so the toast shows that
                        // failure's message.
                        Toast.makeText(fragment.requireContext(), fragment.viewModel.errorMessage.value, Toast.LENGTH_LONG).show()
                    }
                }
            }
            else -> fragment.launchCamera()
        }
    }
}
