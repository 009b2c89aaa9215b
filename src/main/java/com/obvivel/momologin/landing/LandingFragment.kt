/*
 * Entry screen offering email sign-in, sign-up and Google login. The two form buttons reset state
 * on uiHelper and record a title before navigating with generated directions. The Google button
 * starts helper's login and hands the result to LoginViewModel. The view model answers through two
 * flows, navigation directions and login results, both collected in the view's lifecycle scope.
 * The login mode from loginModeProvider is copied to the view model each time the view is created.
 */
package com.obvivel.momologin.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActivityResultHelper
import unnamed.CoroutineBranchHandler
import unnamed.DispatchingHandler
import unnamed.FragmentModuleLandingBinding
import unnamed.LoginResult
import unnamed.LoginViewModel
import unnamed.MomoLoginController
import unnamed.RepositoryProvider
import unnamed.UserPreferences

@AndroidEntryPoint
class LandingFragment : Hilt_LandingFragment() {
    private val viewModel: LoginViewModel by viewModels()
    var binding: FragmentModuleLandingBinding? = null
    @Inject lateinit var helper: MomoLoginController
    @Inject lateinit var uiHelper: UserPreferences
    @Inject lateinit var loginActivityEnder : RepositoryProvider
    @Inject lateinit var navTransitions : ActivityResultHelper
    @Inject
    lateinit var loginModeProvider: DispatchingHandler

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = FragmentModuleLandingBinding.inflate(inflater, container, false)

        val root = binding!!.root

        // Read again on every onCreateView, so a changed mode is picked up when the view is
        // rebuilt.
        viewModel.fullLoginMode = loginModeProvider.isFullLoginMode()

        binding!!.signIn.setOnClickListener(View.OnClickListener {
            uiHelper.markLoginAsNoFilling()

            uiHelper.setTitleMain("LandingFragment","loginWithEmail")


            val direction = com.obvivel.momologin.landing.LandingFragmentDirections.actionLandingFragmentToLoginFragment()
            Navigation.findNavController(it).navigate(direction)

        })

        binding!!.signUp.setOnClickListener(View.OnClickListener {
            uiHelper.markLoginAsNoFilling()

            uiHelper.setTitleMain("LandingFragment","signUp")


            val direction = com.obvivel.momologin.landing.LandingFragmentDirections.actionLandingFragmentToSignUpFragment()
            Navigation.findNavController(it).navigate(direction)

        })

        binding!!.googleLogin.setOnClickListener {
            // Each click starts a new login and adds another observer. The cast requires every
            // emitted value to be a LoginResult and fails for anything else, including null.
            helper.startLogin().observe(viewLifecycleOwner) { result -> viewModel.googleLogin(result as LoginResult) }
        }
        // Collection is cancelled when the view is destroyed and starts again with each new view,
        // so directions are only applied while a NavController-backed view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationEvents.collect { direction ->
                findNavController().navigate(direction)
            }
        }
        // Login results go to a CoroutineBranchHandler built with this fragment. This runs in its
        // own coroutine alongside the navigation collector, so neither flow blocks the other.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.loginResults.collect(CoroutineBranchHandler(this@LandingFragment, 8)) }


        navTransitions.startAnimation(binding!!.momoPortrait)

        return root
    }

    // Releases the binding so the destroyed view is not kept in memory.
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
