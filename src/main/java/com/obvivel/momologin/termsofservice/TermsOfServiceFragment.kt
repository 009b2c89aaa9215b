/*
 * Shows the terms-of-service step of registration. It renders the HTML terms text in a
 * self-scrolling view, passes the registration data and ParseUser from the fragment arguments into
 * the view model, and lets the user accept, open the full terms dialog or register. The view
 * model's loading and dialog states drive the animation's visibility and the dialog, and its
 * results flow is collected on the view lifecycle's scope. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.obvivel.momologin.termsofservice

import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.parse.ParseUser
import com.obvivel.momo.R
import com.obvivel.momologin.register.utils.ParcelableRegisterData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActivityDialogManager
import unnamed.ActivityResultHelper
import unnamed.CoroutineBranchHandler
import unnamed.DispatchingHandler
import unnamed.FragmentModuleTermsOfServiceBinding
import unnamed.RepositoryProvider
import unnamed.TermsViewModel
import unnamed.UserPreferences

@AndroidEntryPoint
class TermsOfServiceFragment : Hilt_TermsOfServiceFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the observers below are tied to
     * viewLifecycleOwner, so they never run outside that window.
     */
    var binding: FragmentModuleTermsOfServiceBinding? = null
    val viewModel: TermsViewModel by viewModels()

    @Inject lateinit var navTransitions: ActivityResultHelper
    @Inject lateinit var dialogProvider: ActivityDialogManager
    @Inject lateinit var screenNavigator: UserPreferences
    @Inject lateinit var loginActivityEnder: RepositoryProvider
    @Inject lateinit var analyticsTracker: DispatchingHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navTransitions.applyTransitions(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_module_terms_of_service, container, false)
        val view = binding!!.root
        binding!!.setViewModel(viewModel)
        val animationView = binding!!.jsonAnimationLoginTos
        navTransitions.prepareAnimation(animationView)

        // Reset is called before the mode and argument data are written, so those writes come
        // after whatever reset clears.
        viewModel.reset()
        viewModel.fullLoginMode = analyticsTracker.isFullLoginMode()
        val htmlFormattedText = getString(R.string.tos_text)
        // Tags in the string resource become styled text, and the movement method lets the
        // TextView scroll within its own bounds.
        binding!!.tosText.text = Html.fromHtml(htmlFormattedText, Html.FROM_HTML_MODE_LEGACY)
        binding!!.tosText.movementMethod = ScrollingMovementMethod()
        // If the arguments are missing or lack the "user" or "parseUser" key, the setter receives
        // null.
        viewModel.setUserData(arguments?.getParcelable<ParcelableRegisterData>("user"))
        viewModel.setParseUser(arguments?.getParcelable<ParseUser>("parseUser"))
        binding!!.acceptCheckBox.setOnClickListener { viewModel.toggleTosAccepted() }
        binding!!.readTosButton.setOnClickListener { viewModel.setTosDialog(true) }
        // This button and the continue button below do the same thing: start registration, then
        // set loading so the observer shows the animation.
        binding!!.registerButton.setOnClickListener {
            viewModel.registerUser()
            viewModel.setLoading(true)
        }
        binding!!.continueButton.setOnClickListener {
            viewModel.registerUser()
            viewModel.setLoading(true)
        }
        viewModel.loading.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            binding!!.jsonAnimationLoginTos.visibility = if (it) View.VISIBLE else View.GONE
        })
        // The dialog is shown each time the state becomes true; a false value does nothing here,
        // so an open dialog is not dismissed by this observer.
        viewModel.dialogState.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it) {
                FullTosDialog().show(childFragmentManager, FullTosDialog::class.java.name)
            }
        })
        viewLifecycleOwner.lifecycleScope.launch { viewModel.results.collect(CoroutineBranchHandler(this@TermsOfServiceFragment, 10)) }
        return view
    }

    /**
     * Only the binding is released here; the view model keeps its state until reset runs in the
     * next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
