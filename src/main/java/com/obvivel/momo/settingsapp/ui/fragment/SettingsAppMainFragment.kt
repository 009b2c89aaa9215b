/*
 * Wires each settings row to a SettingsClickListener, shows the user's email and reacts to the
 * log-out state from the activity-scoped SettingsAppMainViewModel. The rows hold no logic of their
 * own; the listener decides what each one does from the action number it is given.
 */
package com.obvivel.momo.settingsapp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.obvivel.momo.R
import com.obvivel.momo.dispatch.DispatchActivity
import unnamed.MainLogoutState
import unnamed.SettingsAppMainViewModel
import unnamed.SettingsClickListener

/**
 * The app settings menu: one row per destination, handled by SettingsClickListener; after log out
 * the app starts again from its dispatch screen.
 */
class SettingsAppMainFragment : Fragment() {

    val viewModel: SettingsAppMainViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_settings_app_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list order is the action number: add watch is 0, linked watches 1, log out 9 and
        // geofences 12. Inserting or moving a row changes what every later row does.
        listOf(
            R.id.settings_app_row_add_watch,
            R.id.settings_app_row_linked_watches,
            R.id.settings_app_row_sim,
            R.id.settings_app_row_website,
            R.id.settings_app_row_whatsapp,
            R.id.settings_app_row_user_settings,
            R.id.settings_app_row_videocall_history,
            R.id.settings_app_row_rate,
            R.id.settings_app_row_profile,
            R.id.settings_app_row_logout,
            R.id.settings_app_row_terms,
            R.id.settings_app_row_privacy,
            R.id.settings_app_row_geofences
        ).forEachIndexed { action, id ->
            view.findViewById<View>(id).setOnClickListener(SettingsClickListener(this, action))
        }
        val progress = view.findViewById<View>(R.id.settings_app_progress)
        // A null user or email leaves the name text empty.
        viewModel.userState.observe(viewLifecycleOwner) { result ->
            view.findViewById<TextView>(R.id.settings_app_user_name).text = result.data?.email
        }
        viewModel.logoutState.observe(viewLifecycleOwner) { state ->
            progress.visibility = if (state == MainLogoutState.LOGGING_OUT) View.VISIBLE else View.GONE
            when (state) {
                MainLogoutState.LOGGED_OUT -> {
                    // NEW_TASK with CLEAR_TASK drops every activity of the task before the
                    // dispatch screen starts, so back cannot return to the logged-out settings.
                    startActivity(
                        Intent(requireContext(), DispatchActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                    requireActivity().finish()
                }
                // Only LOGGED_OUT and LOGOUT_ERROR act; any other state just sets the progress
                // view.
                MainLogoutState.LOGOUT_ERROR -> Toast.makeText(requireContext(), R.string.unknown_error, Toast.LENGTH_LONG).show()
                else -> {}
            }
        }
    }
}
