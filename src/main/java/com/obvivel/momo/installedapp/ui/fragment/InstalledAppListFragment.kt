/*
 * Shows a list of installed apps and switches between loading, list and message views as load
 * results arrive. onCreateView checks each child view the layout needs and builds the binding.
 * onViewCreated sets up the toolbar, recycler and swipe refresh, and observes appsState and
 * historyState on the view lifecycle. It then either asks the view model to load apps for the
 * device language or redraws the result it already holds. renderInstalledApps maps each result to
 * a ViewFlipper child: 0 for the loading state, 1 for the list, 2 for the message card.
 */
package com.obvivel.momo.installedapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.ViewFlipper

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.obvivel.momo.R
import com.obvivel.momo.databinding.InstalledAppFragmentListBinding
import com.obvivel.momo.installedapp.model.InstalledApp

import java.util.Locale

import timber.log.Timber

import unnamed.ActivityViewModelAccessor
import unnamed.CallbackDispatcher2
import unnamed.ClickListener
import unnamed.FragmentDispatcher
import unnamed.InstalledAppInsetsListener
import unnamed.InstalledAppListAdapter
import unnamed.InstalledAppViewModel
import unnamed.LoadResult
import unnamed.ObserverAdapter

class InstalledAppListFragment : Fragment() {
    /**
     * Resolved on first access through ViewModelLazy from three suppliers, for the store, the
     * factory and the creation extras; later reads return the same cached instance.
     */
    val viewModel: InstalledAppViewModel by ViewModelLazy(
        InstalledAppViewModel::class,
        ActivityViewModelAccessor(this, 0) as () -> ViewModelStore,
        ActivityViewModelAccessor(this, 2) as () -> ViewModelProvider.Factory,
        ActivityViewModelAccessor(this, 1) as () -> CreationExtras
    )
    /**
     * Non-null only from a successful onCreateView until onDestroyView; binding reads it.
     */
    private var _binding: InstalledAppFragmentListBinding? = null
    /**
     * Created once per fragment instance, so it outlives each view and keeps its current list
     * across view recreation. The dispatcher it receives is given this fragment and
     * openInstalledAppDetails, which takes an InstalledApp.
     */
    private val adapter: InstalledAppListAdapter by lazy {
        InstalledAppListAdapter(FragmentDispatcher(1, this, InstalledAppListFragment::class.java, "openInstalledAppDetails", "openInstalledAppDetails(Lcom/obvivel/momo/installedapp/model/InstalledApp;)V", 0, 0))
    }

    /**
     * requireNotNull throws IllegalArgumentException if this is read before onCreateView or after
     * onDestroyView.
     */
    val binding get() = requireNotNull(_binding)

    // Status ordinals: 1 shows the loaded list, 3 the loading state, 2 and 13 the error state
    fun renderInstalledApps(resource: LoadResult<List<InstalledApp>>) {
        // Branches on the enum's ordinal position, so reordering the status constants changes
        // which branch runs.
        when (resource.status.ordinal) {
            1 -> {
                (binding.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
                // A result with null data is treated like an empty list, so it shows the empty
                // card instead of the list.
                val apps = resource.data ?: emptyList()
                adapter.submitList(apps)
                // Child 2 is shared by the empty and error states; only the title and description
                // strings tell them apart.
                if (apps.isEmpty()) {
                    val title = getString(R.string.installed_app_list_empty_title)
                    val description = getString(R.string.installed_app_list_empty_description)
                    (binding.emptyCardTitle as MaterialTextView).text = title
                    (binding.emptyCardDescription as MaterialTextView).text = description
                    (binding.mainViewFlipper as ViewFlipper).displayedChild = 2
                    // Returning here stops the code below from switching the flipper back to the
                    // list.
                    return
                }
                (binding.mainViewFlipper as ViewFlipper).displayedChild = 1
            }
            2, 13 -> {
                (binding.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
                // If an earlier list is still shown, it stays on screen and the failure appears
                // only as a short toast.
                if (!adapter.currentList.isEmpty()) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.installed_app_detail_loading_error),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Skips the error card so the list already on screen is not covered.
                    return
                }
                // Reached only when nothing has been shown yet, so the card replaces the whole
                // content.
                val title = getString(R.string.installed_app_list_error_title)
                val description = getString(R.string.installed_app_list_error_description)
                (binding.emptyCardTitle as MaterialTextView).text = title
                (binding.emptyCardDescription as MaterialTextView).text = description
                (binding.mainViewFlipper as ViewFlipper).displayedChild = 2
            }
            3 -> {
                // On a first load with no items, the flipper shows its loading child and the swipe
                // spinner stays off.
                if (adapter.currentList.isEmpty()) {
                    (binding.mainViewFlipper as ViewFlipper).displayedChild = 0
                    return
                }
                (binding.mainViewFlipper as ViewFlipper).displayedChild = 1
                (binding.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager attaches the view.
        val view = inflater.inflate(R.layout.installed_app_fragment_list, container, false)
        // missingId always holds the ID being checked, so the exception names the first missing
        // view. For example, if collapsing_toolbar is absent, it still holds
        // R.id.collapsing_toolbar when control reaches the throw.
        var missingId = R.id.app_bar_guide
        // The guide, collapsing toolbar, card, icons, progress indicator and settings_name are
        // only checked for presence; the binding does not store them.
        if (ViewBindings.findChildViewById<Guideline>(view, R.id.app_bar_guide) != null) {
            missingId = R.id.collapsing_toolbar
            if (ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsing_toolbar) != null) {
                missingId = R.id.content_app_bar
                val contentAppBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.content_app_bar)
                if (contentAppBar != null) {
                    missingId = R.id.empty_card
                    if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.empty_card) != null) {
                        missingId = R.id.empty_card_description
                        val emptyCardDescription =
                            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.empty_card_description)
                        if (emptyCardDescription != null) {
                            missingId = R.id.empty_card_icon
                            if (ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.empty_card_icon) != null) {
                                missingId = R.id.empty_card_title
                                val emptyCardTitle =
                                    ViewBindings.findChildViewById<MaterialTextView>(view, R.id.empty_card_title)
                                if (emptyCardTitle != null) {
                                    // The layout root must be a CoordinatorLayout, or this cast
                                    // throws ClassCastException.
                                    val root = view as CoordinatorLayout
                                    missingId = R.id.installed_app_fragment_icon
                                    if (ViewBindings.findChildViewById<ShapeableImageView>(
                                            view, R.id.installed_app_fragment_icon
                                        ) != null
                                    ) {
                                        missingId = R.id.installed_app_list_recycler_view
                                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(
                                            view, R.id.installed_app_list_recycler_view
                                        )
                                        if (recyclerView != null) {
                                            missingId = R.id.main_view_flipper
                                            val viewFlipper =
                                                ViewBindings.findChildViewById<ViewFlipper>(view, R.id.main_view_flipper)
                                            if (viewFlipper != null) {
                                                missingId = R.id.progress_indicator
                                                if (ViewBindings.findChildViewById<CircularProgressIndicator>(
                                                        view, R.id.progress_indicator
                                                    ) != null
                                                ) {
                                                    missingId = R.id.settings_name
                                                    if (ViewBindings.findChildViewById<MaterialTextView>(
                                                            view, R.id.settings_name
                                                        ) != null
                                                    ) {
                                                        missingId = R.id.swipeRefreshLayout
                                                        val swipeRefreshLayout =
                                                            ViewBindings.findChildViewById<SwipeRefreshLayout>(
                                                                view, R.id.swipeRefreshLayout
                                                            )
                                                        if (swipeRefreshLayout != null) {
                                                            missingId = R.id.toolbar
                                                            val toolbar =
                                                                ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                                                            if (toolbar != null) {
                                                                // The binding is set only after every lookup has
                                                                // succeeded, so a partial binding is never stored.
                                                                _binding = InstalledAppFragmentListBinding(
                                                                    root, contentAppBar, emptyCardDescription,
                                                                    emptyCardTitle, recyclerView, viewFlipper,
                                                                    swipeRefreshLayout, toolbar
                                                                )
                                                                return binding.root as CoordinatorLayout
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
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        (binding.installedAppListRecyclerView as RecyclerView).adapter = null
        // From here until the next onCreateView, reading binding throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.w(null as String?)

        val root = binding.root as CoordinatorLayout
        // Inset handling for the root is given to a listener that holds this fragment.
        ViewCompat.setOnApplyWindowInsetsListener(root, InstalledAppInsetsListener(this))

        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar as Toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            // These three flags make the action bar show the title and an up arrow; the toolbar's
            // navigation click is handled by the listener set just below.
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        (binding.toolbar as Toolbar).setNavigationOnClickListener(
            ClickListener(this, 2)
        )

        (binding.installedAppListRecyclerView as RecyclerView).apply {
            // The fragment's single adapter is attached to each new recycler, so items kept from
            // before show up at once on the recreated view.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@InstalledAppListFragment.adapter
        }
        (binding.swipeRefreshLayout as SwipeRefreshLayout).setOnRefreshListener(InstalledAppInsetsListener(this))

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // recreating the view does not stack duplicate observers.
        viewModel.appsState.observe(
            viewLifecycleOwner,
            ObserverAdapter(::renderInstalledApps, 22)
        )
        // History updates go through a dispatcher built with this fragment and are tied to the
        // same view lifecycle.
        viewModel.historyState.observe(
            viewLifecycleOwner,
            ObserverAdapter(CallbackDispatcher2(this, 28), 22)
        )

        // With no data yet, including an error or loading state without data, a load starts with
        // the ISO 639 language code of the default locale, for example "en".
        if (viewModel.appsState.value?.data == null) {
            val language = Locale.getDefault().language
            viewModel.loadInstalledApps(language)
        } else {
            // When data already exists, as after the view is recreated, it is redrawn at once
            // without a reload.
            renderInstalledApps(viewModel.appsState.value!!)
        }
    }
}
