/*
 * Drives a profile settings screen whose layout is inflated in onCreateView, with the resulting
 * binding used by onViewCreated, so the binding is set before use. onViewCreated makes the toolbar
 * the activity's action bar with an up button, recolors the system bars, gives four cards click
 * listeners and observes two values of a view model shared with the activity. Each onResume asks
 * that view model to reload wearers. navigateSafely checks that the current navigation destination
 * knows an action before navigating to it.
 */
package com.obvivel.momo.userprofile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.R
import java.util.Objects
import timber.log.Timber
import unnamed.CardClickListener
import com.obvivel.momo.databinding.UserProfileMainFragmentBinding
import unnamed.AnalyticsFlowViewModel
import unnamed.NavigationClickListener
import unnamed.ProfileStateHandler
import unnamed.StateObserver

class UserProfileMainFragment : Fragment() {
    /**
     * Scoped to the hosting activity, so this instance is shared with the activity and survives
     * re-creation of this fragment.
     */
    private val viewModel: AnalyticsFlowViewModel by activityViewModels<AnalyticsFlowViewModel>()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: UserProfileMainFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.user_profile_main_fragment, container, false)
        // The view is inflated with attachToRoot false, so the container attaches it and binding
        // only wraps it.
        binding = UserProfileMainFragmentBinding.bind(v)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reloads wearers each time.
        viewModel.loadWearers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.w(null as String?)
        // Throws ClassCastException if the hosting activity is not an AppCompatActivity.
        val _activity = activity as AppCompatActivity
        _activity.setSupportActionBar(binding.toolbar)
        // The action bar can be null, and the block then does nothing.
        _activity.supportActionBar?.apply {
            setTitle(null)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            show()
        }

        // Set on the activity window, so these colors persist after this fragment leaves.
        _activity.window.statusBarColor =
            requireContext().getColor(R.color.background_sim_step_card_title)
        //Change navigation bar color.
        _activity.window.navigationBarColor = requireContext().getColor(R.color.white)

        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(_activity, 10))

        //Cards listeners
        binding.editProfileCard.setOnClickListener(
            CardClickListener(
                this,
                0
            )
        )
        binding.changePasswordCard.setOnClickListener(
            CardClickListener(
                this,
                1
            )
        )
        binding.changeEmailCard.setOnClickListener(
            CardClickListener(
                this,
                2
            )
        )
        binding.logOutCard.setOnClickListener(
            CardClickListener(
                this,
                3
            )
        )

        // Bound to the view lifecycle, so a view re-created from the back stack does not gain
        // duplicate observers.
        viewModel.wearers.observe(viewLifecycleOwner, StateObserver(ProfileStateHandler(this, 0), 20))
        viewModel.loginState.observe(viewLifecycleOwner, StateObserver(ProfileStateHandler(this, 1), 20))

        // Both cards are hidden each time the view is created.
        binding.socialMediaCard.visibility = View.GONE
        binding.eraseAccountCard.visibility = View.GONE
    }

    companion object {
        // Navigates only when the current destination defines the action; otherwise just logs.
        fun UserProfileMainFragment.navigateSafely(id: Int) {
            // Empty, so navigation passes no arguments.
            val bundle = bundleOf()

            val _navController = findNavController()
            val _destination = _navController.currentDestination
            // Null when there is no current destination or neither it nor its parent graphs define
            // the action; navigating then would throw IllegalArgumentException.
            val _navAction = _destination?.getAction(id)
            if (_navAction != null) {
                _navController.navigate(id, bundle, null)
            } else {
                Objects.toString(_navController.currentDestination?.label)
                Timber.d(null as String?)
            }
        }
    }
}
