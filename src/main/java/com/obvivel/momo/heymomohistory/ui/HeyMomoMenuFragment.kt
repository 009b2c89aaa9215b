/*
 * Shows a menu screen with two cards that lead on to other screens. onCreateView inflates the
 * layout, checks that each required child exists, and keeps the root, both cards and the toolbar
 * in the binding. onViewCreated logs the arguments, reads "deviceId", sets the toolbar title and
 * wires each card to a navigation action. Each action passes this fragment's own arguments bundle,
 * which is where HeyMomoHistoryFragment looks for "deviceId". The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.obvivel.momo.heymomohistory.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.obvivel.momo.R
import com.obvivel.momo.databinding.FragmentHeyMomoMenuBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import unnamed.ToolbarHelper

@AndroidEntryPoint
class HeyMomoMenuFragment : Hilt_HeyMomoMenuFragment() {

    private var _binding: FragmentHeyMomoMenuBinding? = null
    /**
     * This throws if read before onCreateView has stored the binding or after onDestroyView has
     * cleared it.
     */
    private val binding get() = _binding!!

    /**
     * This is assigned in onViewCreated, but the card clicks forward the whole arguments bundle
     * rather than this field.
     */
    private lateinit var deviceId: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_hey_momo_menu, container, false)
        // Every required child is checked in turn; the id last tried names the missing view
        var missingId = R.id.app_bar_guide
        // The checks run in a fixed order, and missingId is updated before each lookup. For
        // example, if card_history is absent, the error names card_history after app_bar_guide,
        // appBarLayout and card_facts have been found.
        if ((ViewBindings.findChildViewById(view, R.id.app_bar_guide) as Guideline?) != null) {
            missingId = R.id.appBarLayout
            if ((ViewBindings.findChildViewById(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                missingId = R.id.card_facts
                // The cards and the toolbar are held in locals because the binding needs them; the
                // other children are only checked for presence.
                val cardFacts = ViewBindings.findChildViewById(view, R.id.card_facts) as MaterialCardView?
                if (cardFacts != null) {
                    missingId = R.id.card_history
                    val cardHistory = ViewBindings.findChildViewById(view, R.id.card_history) as MaterialCardView?
                    if (cardHistory != null) {
                        missingId = R.id.collapsing_toolbar
                        if ((ViewBindings.findChildViewById(view, R.id.collapsing_toolbar) as CollapsingToolbarLayout?) != null) {
                            missingId = R.id.coordinator_layout
                            if ((ViewBindings.findChildViewById(view, R.id.coordinator_layout) as CoordinatorLayout?) != null) {
                                missingId = R.id.facts_icon
                                if ((ViewBindings.findChildViewById(view, R.id.facts_icon) as ImageView?) != null) {
                                    missingId = R.id.header
                                    if ((ViewBindings.findChildViewById(view, R.id.header) as ConstraintLayout?) != null) {
                                        missingId = R.id.header_image
                                        if ((ViewBindings.findChildViewById(view, R.id.header_image) as ShapeableImageView?) != null) {
                                            missingId = R.id.header_title
                                            if ((ViewBindings.findChildViewById(view, R.id.header_title) as MaterialTextView?) != null) {
                                                missingId = R.id.history_icon
                                                if ((ViewBindings.findChildViewById(view, R.id.history_icon) as ImageView?) != null) {
                                                    missingId = R.id.menu_scroll_view
                                                    if ((ViewBindings.findChildViewById(view, R.id.menu_scroll_view) as NestedScrollView?) != null) {
                                                        missingId = R.id.toolbar
                                                        val toolbar =
                                                            ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                                                        if (toolbar != null) {
                                                            // Here the root is expected to be a ConstraintLayout
                                                            // and the CoordinatorLayout is only a child that is
                                                            // checked above. A root of another type throws
                                                            // ClassCastException.
                                                            val layout = view as ConstraintLayout
                                                            _binding = FragmentHeyMomoMenuBinding(
                                                                layout,
                                                                cardFacts,
                                                                cardHistory,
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
        }
        // This is reached only when a lookup returned null, and the message gives the resource
        // name of the id recorded last.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped to keep destroyed views
        // from being held.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When arguments is null, Kotlin's nullable toString makes both of these log lines print
        // "null" instead of throwing.
        Timber.w(null as String?, arguments.toString())
        Timber.w(null as String?, arguments?.keySet().toString())

        // Get device ID from arguments
        deviceId = arguments?.getString("deviceId") ?: ""
        arguments?.getString("wearerId")
        Timber.w(null as String?, deviceId)

        // Setup toolbar
        val toolbar = binding.toolbar as Toolbar
        // The title comes from resources and is applied through ToolbarHelper together with this
        // fragment.
        val titleString = resources.getString(R.string.title_heymomo)
        ToolbarHelper.setUpToolbar(this, toolbar, titleString)

        // Set up card click listeners
        (binding.cardFacts as MaterialCardView).setOnClickListener {
            // The current menu destination id, the action id and this fragment's unchanged
            // arguments bundle are passed, so the next screen is given the same keys this screen
            // received.
            findNavController().nav(
                R.id.nav_device_heymomo_menu,
                R.id.action_heymomoMenu_to_heymomoFacts,
                arguments
            )
        }

        (binding.cardHistory as MaterialCardView).setOnClickListener {
            // The same bundle is forwarded here, which is where HeyMomoHistoryFragment reads
            // "deviceId". If the key is missing, that screen stops its setup early.
            findNavController().nav(
                R.id.nav_device_heymomo_menu,
                R.id.action_heymomoMenu_to_heymomoHistory,
                arguments
            )
        }
    }
}
