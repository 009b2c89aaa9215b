/*
 * Shows a form for changing the account e-mail and checks it before sending. Each field loses its
 * error as soon as its text changes. The save button clears all three errors and re-checks that no
 * field is empty, that the new e-mail matches its confirmation and that the current e-mail equals
 * the view model's wearerProfile. Only then does it hand off to MultiActionClickListener. The view
 * model is shared through the hosting activity, so the changeSent flag, raised just before the
 * hand-off, lets the messages observer show a toast only for a change this form sent. Wearers are
 * reloaded on every resume.
 */
package com.obvivel.momo.userprofile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.obvivel.momo.R
import timber.log.Timber

import unnamed.EmailUserProfileViewModel
import unnamed.MultiActionClickListener
import unnamed.UserProfileBinding

class EmailUserProfileFragment : Fragment() {

    /**
     * Set in onCreateView; every listener and clearInputFocus read it, so touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: UserProfileBinding

    /**
     * True from the hand-off of a change until the next message arrives, so the messages observer
     * acts once per send.
     */
    private var changeSent = false
    /**
     * Scoped to the activity, so any fragment of that activity asking for
     * EmailUserProfileViewModel gets this same instance and its messages.
     */
    private val viewModel: EmailUserProfileViewModel by activityViewModels()

    // clear focus to lose it when touching any other component
    fun clearInputFocus() {
        // The !! throws if a layout ever drops the text field inside one of these inputs.
        binding.tilNewEmail.editText!!.clearFocus()
        binding.tilConfirmNewEmail.editText!!.clearFocus()
        binding.tilCurrentEmail.editText!!.clearFocus()
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground, not just on first show.
        viewModel.loadWearers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.w(null as String?)

        // app bar
        val appCompatActivity = activity as AppCompatActivity
        // setSupportActionBar needs an AppCompatActivity host; the cast above throws
        // ClassCastException otherwise.
        appCompatActivity.setSupportActionBar(binding.toolbar)
        appCompatActivity.supportActionBar?.apply {
            title = getString(R.string.user_profile_change_email_title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            show()
        }
        appCompatActivity.window.statusBarColor =
            requireContext().getColor(R.color.background_sim_step_card_title)
        appCompatActivity.window.navigationBarColor = requireContext().getColor(R.color.white)
        binding.toolbar.setNavigationOnClickListener { appCompatActivity.onBackPressed() }

        // validation
        binding.tilNewEmail.editText?.addTextChangedListener {
            // Editing a field removes its error, so a shown error reflects the last press of save
            // until the user changes that field.
            if (binding.tilNewEmail.error != null) {
                binding.tilNewEmail.error = null
            }
        }
        binding.tilConfirmNewEmail.editText?.addTextChangedListener {
            if (binding.tilConfirmNewEmail.error != null) {
                binding.tilConfirmNewEmail.error = null
            }
        }
        binding.tilCurrentEmail.editText?.addTextChangedListener {
            if (binding.tilCurrentEmail.error != null) {
                binding.tilCurrentEmail.error = null
            }
        }

        binding.buttonSaveChanges.setOnClickListener {
            Timber.d("Change email -> current email -> ${binding.tilCurrentEmail.editText!!.text}")
            Timber.d("Change email -> new email -> ${binding.tilNewEmail.editText!!.text}")
            Timber.d("Confirm new email -> new email -> ${binding.tilConfirmNewEmail.editText!!.text}")

            // Cleared first so nothing from an earlier press survives; the send check below reads
            // tilCurrentEmail.error from this pass alone.
            binding.tilNewEmail.error = null
            binding.tilConfirmNewEmail.error = null
            binding.tilCurrentEmail.error = null

            if (binding.tilNewEmail.editText!!.text.toString().isEmpty()) {
                binding.tilNewEmail.error = getString(R.string.user_profile_change_email_field_error)
            }

            if (binding.tilConfirmNewEmail.editText!!.text.toString().isEmpty()) {
                binding.tilConfirmNewEmail.error = getString(R.string.user_profile_change_email_field_error)
            }

            if (binding.tilCurrentEmail.editText!!.text.toString().isEmpty()) {
                binding.tilCurrentEmail.error = getString(R.string.user_profile_change_email_field_error)
            }

            // compare new email
            if (binding.tilNewEmail.editText!!.text.toString() != binding.tilConfirmNewEmail.editText!!.text.toString()) {
                binding.tilConfirmNewEmail.error = getString(R.string.user_profile_change_email_match_error)
            }

            // current email validation
            if (binding.tilCurrentEmail.editText!!.text.toString() != viewModel.wearerProfile) {
                // An empty current field that differs from wearerProfile ends with this mismatch
                // error, replacing the empty-field one.
                binding.tilCurrentEmail.error = getString(R.string.user_profile_change_current_email_error)
            }
            // With the current e-mail right, the new one is checked and sent (MultiActionClickListener case 24).
            if (binding.tilCurrentEmail.error == null) {
                // Only the current-email error decides this; errors just set on the new or confirm
                // fields do not stop the send. The flag goes up before the hand-off so the message
                // this send produces is caught.
                changeSent = true
                MultiActionClickListener(this, 24).onClick(it)
            }
        }

        // utils
        binding.coordinatorLayout.setOnClickListener {
            // Tapping the background takes focus from all three inputs.
            clearInputFocus()
        }

        // The wearers are only logged here.
        viewModel.wearers.observe(viewLifecycleOwner) { wearersData ->
            Timber.d("wearersData: $wearersData")
        }
        // Only a change sent from this form has an outcome here.
        viewModel.messages.observe(viewLifecycleOwner) { message ->
            if (!changeSent) return@observe
            // Reset before the toast, so a second message after one send is dropped.
            changeSent = false
            Toast.makeText(requireContext(), message.message, Toast.LENGTH_SHORT).show()
        }
    }

}
