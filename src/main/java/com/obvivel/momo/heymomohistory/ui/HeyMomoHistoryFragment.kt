/*
 * Shows a device's history as a list with loading, empty and content states. onCreateView inflates
 * the layout, checks that every required child exists and builds the binding. onViewCreated then
 * reads the "deviceId" argument, sets up the toolbar, the list and pull-to-refresh, and observes
 * the view model's uiState. Requests go from loadHistory to viewModel.loadHistory, and results
 * come back only through uiState: the observer flips the ViewFlipper, fills the adapter or shows a
 * toast. The binding is valid only between onCreateView and onDestroyView, and deviceId must be
 * assigned before loadHistory runs.
 */
package com.obvivel.momo.heymomohistory.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.obvivel.momo.R
import com.obvivel.momo.databinding.FragmentHeyMomoHistoryBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import unnamed.HeyMomoHistoryAdapter
import unnamed.HeyMomoHistoryViewModel
import unnamed.ToolbarHelper

@AndroidEntryPoint
class HeyMomoHistoryFragment : Hilt_HeyMomoHistoryFragment() {

    /**
     * The viewModels() delegate scopes this view model to the fragment, so it survives
     * configuration changes and serves both the first load and every refresh.
     */
    private val viewModel: HeyMomoHistoryViewModel by viewModels()
    private var _binding: FragmentHeyMomoHistoryBinding? = null
    /**
     * This throws if read before onCreateView has stored the binding or after onDestroyView has
     * cleared it, so any code that touches views must run while the view exists.
     */
    val binding get() = _binding!!
    lateinit var adapter: HeyMomoHistoryAdapter
    /**
     * This is assigned only in onViewCreated, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceId: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_hey_momo_history, container, false)
        // Every required child is checked in turn; the id last tried names the missing view
        var missingId = R.id.app_bar_guide
        // Each level sets missingId before its own lookup, so a null result falls through to the
        // throw with that id. For example, if recyclerView is absent, the error names recyclerView
        // even though all earlier children were found.
        if ((ViewBindings.findChildViewById(view, R.id.app_bar_guide) as Guideline?) != null) {
            missingId = R.id.collapsing_toolbar
            if ((ViewBindings.findChildViewById(view, R.id.collapsing_toolbar) as CollapsingToolbarLayout?) != null) {
                missingId = R.id.content_app_bar
                if ((ViewBindings.findChildViewById(view, R.id.content_app_bar) as AppBarLayout?) != null) {
                    // The root is cast to CoordinatorLayout, so a layout with a different root
                    // type fails here with ClassCastException instead of the missing-view error.
                    val layout = view as CoordinatorLayout
                    missingId = R.id.dialog_icon
                    if ((ViewBindings.findChildViewById(view, R.id.dialog_icon) as LottieAnimationView?) != null) {
                        missingId = R.id.dialog_title
                        if ((ViewBindings.findChildViewById(view, R.id.dialog_title) as TextView?) != null) {
                            missingId = R.id.image_settings
                            if ((ViewBindings.findChildViewById(view, R.id.image_settings) as ImageView?) != null) {
                                missingId = R.id.main_view_flipper
                                val flipper =
                                    ViewBindings.findChildViewById(view, R.id.main_view_flipper) as ViewFlipper?
                                if (flipper != null) {
                                    missingId = R.id.progress_indicator
                                    if ((ViewBindings.findChildViewById(view, R.id.progress_indicator) as CircularProgressIndicator?) != null) {
                                        missingId = R.id.recyclerView
                                        val recyclerView =
                                            ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView?
                                        if (recyclerView != null) {
                                            missingId = R.id.settings_name
                                            if ((ViewBindings.findChildViewById(view, R.id.settings_name) as TextView?) != null) {
                                                missingId = R.id.swipeRefreshLayout
                                                val swipeRefreshLayout = ViewBindings.findChildViewById(
                                                    view,
                                                    R.id.swipeRefreshLayout
                                                ) as SwipeRefreshLayout?
                                                if (swipeRefreshLayout != null) {
                                                    missingId = R.id.toolbar
                                                    val toolbar =
                                                        ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                                                    if (toolbar != null) {
                                                        // Only the root, flipper, list, refresh layout and
                                                        // toolbar are kept in the binding; the other
                                                        // children are checked for presence but not stored.
                                                        _binding = FragmentHeyMomoHistoryBinding(
                                                            layout,
                                                            flipper,
                                                            recyclerView,
                                                            swipeRefreshLayout,
                                                            toolbar
                                                        )
                                                        return layout
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null, and getResourceName turns the
        // recorded id into its readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the reference is
        // dropped to keep destroyed views from being held.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes an empty string, which the check below treats as having no
        // device.
        deviceId = arguments?.getString("deviceId") ?: ""
        arguments?.getString("wearerId")

        Timber.w(null as String?, deviceId)

        // With no device id, setup stops here: no toolbar, adapter, refresh listener or observer
        // is set and nothing is loaded. The flipper keeps whichever child the layout shows first.
        if (deviceId.isEmpty()) {
            Timber.wtf(null as String?)
            return
        }

        val toolbar = binding.toolbar as Toolbar
        val titleString = resources.getString(R.string.title_heymomo_history)
        ToolbarHelper.setUpToolbar(this, toolbar, titleString)

        // Setup RecyclerView
        adapter = HeyMomoHistoryAdapter()
        (binding.recyclerView as RecyclerView).apply {
            // The qualified this@ is needed because inside apply a bare adapter would mean the
            // RecyclerView's own adapter property.
            this.adapter = this@HeyMomoHistoryFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Setup SwipeRefreshLayout
        (binding.swipeRefreshLayout as SwipeRefreshLayout).setOnRefreshListener {
            // A pull-to-refresh sends the same request again. The spinner is turned off by the
            // Empty, Success and UiError branches, while Loading leaves it running.
            loadHistory()
        }

        // Observe UI state
        viewModel.uiState.observe(
            viewLifecycleOwner
        ) { state ->
            when (state) {
                is UiState.Loading -> {
                    (binding.mainViewFlipper as ViewFlipper).displayedChild =
                        HeyMomoHistoryViewModel.Companion.VIEW_LOADING
                }

                is UiState.Empty -> {
                    (binding.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
                    (binding.mainViewFlipper as ViewFlipper).displayedChild =
                        HeyMomoHistoryViewModel.Companion.VIEW_EMPTY
                }

                is UiState.Success -> {
                    (binding.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
                    // Success gives the items to the adapter before switching to the content
                    // child. UiError only stops the spinner and shows a toast, so whatever child
                    // was showing before stays visible.
                    adapter.submitList(state.items)
                    (binding.mainViewFlipper as ViewFlipper).displayedChild =
                        HeyMomoHistoryViewModel.Companion.VIEW_CONTENT
                }

                is UiState.UiError -> {
                    (binding.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
                    // Show error
                    Toast.makeText(
                        requireContext(),
                        state.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // The first load is started after the observer is registered, so the states it produces
        // reach the observer.
        loadHistory()
    }

    /**
     * This uses whatever deviceId holds at the time of the call. It is called once during setup
     * and again on each swipe, and its result arrives through uiState rather than a return value.
     */
    fun loadHistory() {
        Timber.w(null as String?, deviceId)
        viewModel.loadHistory(deviceId)
    }
}
