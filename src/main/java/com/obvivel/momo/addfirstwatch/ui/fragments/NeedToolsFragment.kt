package com.obvivel.momo.addfirstwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.R
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import unnamed.AddWatchViewModel
import unnamed.ClickListener

/**
 * Tells what is needed to set up the watch; its button goes on by the watch model (ClickListener
 * case 10).
 */
@AndroidEntryPoint
class NeedToolsFragment : Hilt_NeedToolsFragment() {

    @JvmField
    val viewModel = activityViewModels<AddWatchViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.add_watch_need_tools_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.value.setProgressStep(1)
        view.findViewById<View>(R.id.button_next).setOnClickListener(ClickListener(this, 10))
    }

    companion object {
        /** Navigates only when the current destination has the action, as a second tap may not. */
        @JvmStatic
        fun navigate(fragment: NeedToolsFragment, actionId: Int) {
            val navController = fragment.findNavController()
            if (navController.currentDestination?.getAction(actionId) != null) {
                navController.navigate(actionId, bundleOf(), null)
            } else {
                Timber.w("Navigation action not found from ${navController.currentDestination?.label}")
            }
        }
    }
}
