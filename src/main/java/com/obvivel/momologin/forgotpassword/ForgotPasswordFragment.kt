/*
 * Shows a password-recovery form bound to PasswordRecoveryViewModel, and returns to the previous
 * screen when the back control is pressed or when recoveryResult emits. onCreate applies the
 * injected transitions before any view exists. onCreateView inflates the binding, empties the
 * form, wires both buttons and the observer. onDestroyView drops the binding, so the binding is
 * non-null only between those two calls.
 */
package com.obvivel.momologin.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ActivityResultHelper
import unnamed.FragmentModuleForgotPasswordBinding
import unnamed.PasswordRecoveryViewModel
import unnamed.RepositoryProvider
import unnamed.UserPreferences

@AndroidEntryPoint
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {
    private val viewModel: PasswordRecoveryViewModel by viewModels()
    private var binding: FragmentModuleForgotPasswordBinding? = null
    @Inject lateinit var uiHelper: UserPreferences
    @Inject lateinit var navTransitions : ActivityResultHelper
    @Inject lateinit var appPrefs: RepositoryProvider


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navTransitions.applyTransitions(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentModuleForgotPasswordBinding.inflate(inflater, container, false)
        // With the view lifecycle as owner, LiveData bound in the layout updates the form and
        // stops updating once the view is destroyed.
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.model = viewModel
        navTransitions.startAnimation(binding!!.residentToCastFoodIcon)

        // Start from an empty form.
        viewModel.email.setValue("")
        // The view model is scoped to the fragment and outlives a rebuilt view, so an error from
        // an earlier visit is cleared as well.
        viewModel.errorMessage.setValue(null)

        with(binding!!) {
            resetPassword.setOnClickListener {
                findNavController().popBackStack()
            }

            sendButton.setOnClickListener {
                // Passes the email as it is at the moment of the click, which may be null or
                // empty; no check is made here.
                uiHelper.recuperationPassword(viewModel.email.value, this@ForgotPasswordFragment, "sendButton", "ForgotPasswordFragment")
            }

        }

        // Any emitted value closes the screen, whatever it holds; tying the observer to
        // viewLifecycleOwner removes it with the view.
        viewModel.recoveryResult.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
