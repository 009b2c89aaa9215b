/*
 * Email login screen. LoginViewModel holds the email and password, and the login button hands
 * them, together with the root view and this fragment, to uiHelper.loginWithEmail. Other buttons
 * go to password recovery, to sign-up (only when uiHelper.futureSignUp reports true) or back.
 * Navigation requested by the view model arrives through a flow collected while the view lives.
 * getViewModel, setErrorMessage and enableButtons are public so outside handlers can read the
 * form, show a message and lock the buttons. Without a view, enableButtons does nothing, while
 * setErrorMessage fails.
 */
package com.obvivel.momologin.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActivityResultHelper
import unnamed.FragmentLoginBinding
import unnamed.LoginViewModel
import unnamed.MomoLoginController
import unnamed.RepositoryProvider
import unnamed.UserPreferences

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {
    // The delegate's own getter gets another JVM name, so that getViewModel() below is the one callers see.
    @get:JvmName("viewModelDelegate")
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; every !! below relies on being called
     * inside that window.
     */
    private var binding: FragmentLoginBinding? = null
    @Inject
    lateinit var helper: MomoLoginController


    @Inject lateinit var appPrefs: RepositoryProvider
    @Inject lateinit var uiHelper: UserPreferences
    @Inject lateinit var navTransitions : ActivityResultHelper
    @Inject lateinit var loginActivityEnder : RepositoryProvider
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navTransitions.applyTransitions(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        // Unlike the other screens, no lifecycle owner is set, so the layout does not observe
        // LiveData changes; it reads the values when bindings are evaluated.
        binding!!.viewModel = viewModel
        navTransitions.startAnimation(binding!!.momoPortrait)

        
        
        with(binding!!) {
            loginButton.setOnClickListener {
                // Passes the current values, which may be null or empty; this click handler makes
                // no check of its own.
                uiHelper.loginWithEmail(viewModel.email.value, viewModel.password.value, root, this@LoginFragment, "loginButton", "LoginFragment")
            }

            forgotPassword.setOnClickListener {
                val direction = com.obvivel.momologin.login.LoginFragmentDirections.actionLoginFragmentToForgotPasswordFragment()
                Navigation.findNavController(it).navigate(direction)
            }

            signUp.setOnClickListener {

                uiHelper.setTitleMain("LoginFragment","signUpButton")

                // The observer is tied to the fragment's lifecycle rather than the view's, and
                // each click adds another one. Inside it, it is still the clicked sign-up view
                // from the click listener; true navigates, false calls showSignUpUnavailable.
                uiHelper.futureSignUp().observe(this@LoginFragment) { result ->
                    if(result) {
                        val direction = com.obvivel.momologin.login.LoginFragmentDirections.actionLoginFragmentToSignUpFragment()

                        Navigation.findNavController(it).navigate(direction)
                    }else{
                        uiHelper.showSignUpUnavailable()
                    }
                }

            }

            backButton.setOnClickListener {
                findNavController().popBackStack()
            }
        }

        // Cancelled when the view is destroyed and started again for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationEvents.collect { direction ->
                findNavController().navigate(direction)
            }
        }

        // Start from an empty form.
        viewModel.email.setValue(
                ""
        )

        viewModel.password.setValue(
            ""
        )

        // Marks every binding dirty, so the layout re-reads the view model, including the fields
        // just emptied, on the next rebind.
        binding!!.invalidateAll()

        return binding!!.root
    }


    /** The screen's view model, for the handlers outside this class. */
    fun getViewModel(): LoginViewModel = viewModel

    /** Shows a message of the form; its kind does not change how it is shown. */
    fun setErrorMessage(type: Int, message: Int) {
        // type is ignored and message is a string resource id; requireView throws if the view has
        // already been destroyed.
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
    }

    /** The form's buttons take clicks only when [enabled]. */
    fun enableButtons(enabled: Boolean) {
        // With no view, the ?. chain does nothing, so handlers may call this after onDestroyView.
        binding?.loginButton?.isEnabled = enabled
        binding?.signUp?.isEnabled = enabled
    }

    // Releases the binding so the destroyed view is not kept in memory.
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
