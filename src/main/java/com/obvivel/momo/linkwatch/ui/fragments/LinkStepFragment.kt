/*
 * Drives the IMEI entry step of linking a watch. onCreateView inflates the binding; onViewCreated
 * then installs the toolbar as action bar, colours the system bars, attaches click, text and
 * editor listeners that each get this fragment and an index, and observes the view model's
 * searchWearerStatus for the view's lifetime. Two activity-result launchers are registered as
 * fields. The companion's navigateToAction moves on only when the current navigation destination
 * defines the requested action.
 */
package com.obvivel.momo.linkwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.obvivel.momo.R
import com.obvivel.momo.databinding.LinkwatchFragmentLinkStepBinding
import com.obvivel.momo.linkwatch.LinkWatchActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import timber.log.Timber
import unnamed.DispatchingWrapper
import unnamed.LambdaDispatcher
import unnamed.LinkPhoneEditorListener
import unnamed.LinkStepCallback
import unnamed.LinkStepClickListener
import unnamed.LinkStepTextWatcher
import unnamed.ResultContracts
import unnamed.SessionStore

@AndroidEntryPoint
class LinkStepFragment : Hilt_LinkStepFragment() {
    lateinit var binding: LinkwatchFragmentLinkStepBinding

    /**
     * viewModels() scopes SessionStore to this fragment and creates it lazily on first access,
     * keeping it across configuration changes.
     */
    val viewModel: SessionStore by viewModels()

    /**
     * registerForActivityResult must run before the fragment reaches CREATED, so both launchers
     * are registered in field initializers.
     */
    @JvmField
    val requestLauncher = registerForActivityResult(ResultContracts(4), LinkStepCallback(this, 0))

    @JvmField
    val secondRequestLauncher = registerForActivityResult(ResultContracts(3), LinkStepCallback(this, 1))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LinkwatchFragmentLinkStepBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d(null as String?)
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setTitle(this@LinkStepFragment.getString(R.string.settings_app_link_soymomo_title))
                // The up and home affordances are enabled only when hosted by LinkWatchActivity;
                // other hosts get just the title.
                if (getActivity() is LinkWatchActivity) {
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                    setHomeButtonEnabled(true)
                }
            }
            window.statusBarColor = this@LinkStepFragment.requireContext().getColor(R.color.background_sim_step_card_title)
            window.navigationBarColor = this@LinkStepFragment.requireContext().getColor(R.color.white)
        }
        binding.run {
            // An empty listener makes the root clickable, so touches are consumed here instead of
            // reaching views beneath this fragment.
            root.setOnClickListener { }
            linkButton.setOnClickListener(LinkStepClickListener(this@LinkStepFragment, 0))
            imeiTextinput.setEndIconOnClickListener(LinkStepClickListener(this@LinkStepFragment, 1))
            imeiTextinput.editText?.addTextChangedListener(LinkStepTextWatcher(this@LinkStepFragment, 0))
            imeiTextinput.editText?.setOnEditorActionListener(LinkPhoneEditorListener(this@LinkStepFragment))
            linkStepHintText.setOnClickListener(LinkStepClickListener(this@LinkStepFragment, 2))
            continueButton.setOnClickListener(LinkStepClickListener(this@LinkStepFragment, 3))
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so callbacks
        // never touch a binding from an old view.
        viewModel.searchWearerStatus.observe(viewLifecycleOwner, DispatchingWrapper(LambdaDispatcher(this, 0), 21))
    }

    fun hideProgress() {
        binding.progressIndicator.isVisible = false
    }

    companion object {
        @JvmStatic
        fun navigateToAction(fragment: LinkStepFragment, navActionId: Int) {
            bundleOf().let { bundle ->
                NavHostFragment.findNavController(fragment).apply {
                    // navigate throws IllegalArgumentException for an action the current
                    // destination lacks, for example after a repeated tap has already moved on;
                    // the check turns that into a log entry.
                    if (currentDestination?.getAction(navActionId) != null) navigate(navActionId, bundle, null)
                    else {
                        // The current destination has no such action
                        Objects.toString(currentDestination?.displayName)
                        Timber.e(null as String?)
                    }
                }
            }
        }
    }
}
