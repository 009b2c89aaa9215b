package com.obvivel.momo.linkwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.SessionStore
import unnamed.SimSubscriptionViewModel
import unnamed.ToolbarHelper

/**
 * The link-watch step that adds a SoyMomo SIM: its button opens the subscription flow (nav_add_sim)
 * for the linked watch, which comes back to the SIM step when paid.
 */
@AndroidEntryPoint
class AddSIMFragment : Hilt_AddSIMFragment() {

    private val sessionStore: SessionStore by activityViewModels()

    private val simViewModel: SimSubscriptionViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.linkwatch_fragment_add_sim, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToolbarHelper.setUpToolbar(this, view.findViewById<Toolbar>(R.id.toolbar), getString(R.string.linkwatch_label_add_sim))
        view.findViewById<View>(R.id.button_add_sim).setOnClickListener {
            sessionStore.wearer.value?.let { simViewModel.setWearer(it) }
            findNavController().navigate(R.id.nav_add_sim)
        }
    }
}
