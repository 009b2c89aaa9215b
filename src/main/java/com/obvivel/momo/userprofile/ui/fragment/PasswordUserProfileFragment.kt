/*
 * Shows a form for changing the password and shares the activity-scoped EmailUserProfileViewModel
 * with the e-mail form. Each field loses its error as soon as it is edited. The save button clears
 * all errors, marks empty fields and a mismatched confirmation, then hands the press to
 * ClickListener whatever it found. The spinner doubles as the in-flight flag: showLoading swaps it
 * in for the save button, and the messages observer acts only while it is visible. The observer
 * swaps the button back, then either marks the current password as refused or clears the form with
 * resetForm.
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

import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

import unnamed.ClickListener
import unnamed.EmailUserProfileViewModel
import unnamed.UserProfilePasswordBinding

@AndroidEntryPoint
class PasswordUserProfileFragment : Hilt_PasswordUserProfileFragment() {

    /**
     * Set in onCreateView; every listener, clearInputFocus, showLoading and resetForm read it, so
     * calling them earlier throws.
     */
    lateinit var binding: UserProfilePasswordBinding
    /**
     * The same activity-scoped instance the e-mail form gets, so messages from either screen reach
     * this observer.
     */
    private val viewModel: EmailUserProfileViewModel by activityViewModels()

    // at least 8 characters with an upper case letter, a lower case letter and a digit or one of . ! # %
    @JvmField val passwordValidator = Regex("^(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9.!#%]).{8,}$")

    // clear focus to lose it when touching any other component
    fun clearInputFocus() {
        // The !! throws if a layout ever drops the text field inside one of these inputs.
        binding.tilNewPassword.editText!!.clearFocus()
        binding.tilConfirmNewPassword.editText!!.clearFocus()
        binding.tilCurrentPassword.editText!!.clearFocus()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the foreground; the wearers are only logged below.
        viewModel.loadWearers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserProfilePasswordBinding.inflate(inflater, container, false)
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
            title = getString(R.string.user_profile_change_password_title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            show()
        }
        appCompatActivity.window.statusBarColor =
            requireContext().getColor(R.color.background_sim_step_card_title)
        appCompatActivity.window.navigationBarColor = requireContext().getColor(R.color.white)
        binding.toolbar.setNavigationOnClickListener { appCompatActivity.onBackPressed() }

        // validation
        binding.tilNewPassword.editText?.addTextChangedListener {
            // Editing a field removes its error, including the refused-password error the messages
            // observer sets on the current field.
            if (binding.tilNewPassword.error != null) {
                binding.tilNewPassword.error = null
            }
        }
        binding.tilConfirmNewPassword.editText?.addTextChangedListener {
            if (binding.tilConfirmNewPassword.error != null) {
                binding.tilConfirmNewPassword.error = null
            }
        }
        binding.tilCurrentPassword.editText?.addTextChangedListener {
            if (binding.tilCurrentPassword.error != null) {
                binding.tilCurrentPassword.error = null
            }
        }

        // Unlike the e-mail form, no error set here keeps ClickListener from running; it is called
        // on every press.
        binding.buttonSaveChanges.setOnClickListener {
            // Cleared first so no error from an earlier press or an earlier refusal stays on
            // screen.
            binding.tilNewPassword.error = null
            binding.tilConfirmNewPassword.error = null
            binding.tilCurrentPassword.error = null

            if (binding.tilNewPassword.editText!!.text.toString().isEmpty()) {
                binding.tilNewPassword.error = getString(R.string.user_profile_change_password_field_error)
            }

            if (binding.tilConfirmNewPassword.editText!!.text.toString().isEmpty()) {
                binding.tilConfirmNewPassword.error = getString(R.string.user_profile_change_password_field_error)
            }

            if (binding.tilCurrentPassword.editText!!.text.toString().isEmpty()) {
                binding.tilCurrentPassword.error = getString(R.string.user_profile_change_password_field_error)
            }

            // Compare passwords
            if (binding.tilNewPassword.editText!!.text.toString() != binding.tilConfirmNewPassword.editText!!.text.toString()) {
                // An empty confirmation beside a filled new password ends with this match error,
                // replacing the empty-field one.
                binding.tilConfirmNewPassword.error = getString(R.string.user_profile_change_password_match_error)
            }

            // current password validation: the form's rule, then the change, which logs in with the current password
            ClickListener(this, 15).onClick(it)
        }

        // utils
        binding.coordinatorLayout.setOnClickListener {
            // Tapping the background takes focus from all three inputs.
            clearInputFocus()
        }

        viewModel.wearers.observe(viewLifecycleOwner) { wearersData ->
            Timber.d("WearerData: $wearersData")
        }
        // The change's outcome: the button comes back, a refused current password marks its field.
        viewModel.messages.observe(viewLifecycleOwner) { message ->
            // Only a change sent from this form (its spinner shows) has an outcome here.
            if (binding.progressIndicator.visibility != View.VISIBLE) return@observe
            // INVISIBLE rather than GONE keeps each view's space, so swapping button and spinner
            // does not shift the layout.
            binding.buttonSaveChanges.visibility = View.VISIBLE
            binding.progressIndicator.visibility = View.INVISIBLE
            // message.message is a string resource id. Only toast_error_changing_password counts
            // as a refusal, and every other id takes the reset path.
            if (message.message == R.string.toast_error_changing_password) {
                binding.tilCurrentPassword.error = getString(R.string.user_profile_change_current_password_error)
            } else {
                // The typed passwords stay in the fields; only errors and focus are reset.
                resetForm()
            }
            // The toast shows in both branches, after the form has been updated.
            Toast.makeText(requireContext(), message.message, Toast.LENGTH_SHORT).show()
        }
    }

    /** While a change is saved, the spinner takes the save button's place. */
    fun showLoading() {
        // Until the observer swaps these back, each incoming message is taken as this save's
        // outcome; while the spinner is hidden the observer drops every message.
        binding.buttonSaveChanges.visibility = View.INVISIBLE
        binding.progressIndicator.visibility = View.VISIBLE
    }

    /** After a save, the form shows no errors and no field keeps the focus. */
    fun resetForm() {
        // Also removes an error set before the save, since the observer calls this only on the
        // success path.
        binding.tilNewPassword.error = null
        binding.tilConfirmNewPassword.error = null
        binding.tilCurrentPassword.error = null
        clearInputFocus()
    }

}
