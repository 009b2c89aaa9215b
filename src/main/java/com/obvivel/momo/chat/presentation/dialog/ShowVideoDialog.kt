/*
 * Shows a given ExoPlayer full screen in a dialog and stops it when the dialog pauses. onCreate
 * sets the style and closes the fragment if no player was passed. onCreateView inflates the layout
 * and builds the binding by hand. onViewCreated then attaches the player to that binding's
 * PlayerView, so binding must be set before it runs.
 */
package com.obvivel.momo.chat.presentation.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvivel.momo.R
import timber.log.Timber
import unnamed.ShowVideoBinding

/**
 * Full-screen dialog without a title that shows the player it is given. Made again by the
 * FragmentManager after the activity is recreated, it has no player (the chat has released it)
 * and closes itself.
 */
class ShowVideoDialog(private val player: ExoPlayer? = null) : DialogFragment() {
    /**
     * Set in onCreateView and read in onViewCreated; touching it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ShowVideoBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Timber.w(null as String?)
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature is requested on the fresh dialog before any content is set on it,
        // which the window requires for feature requests.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Timber.v(null as String?)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.w(null as String?)
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        if (player == null) {
            // Without a player there is nothing to show: showsDialog false keeps the fragment from
            // creating a dialog, and dismiss removes the fragment.
            showsDialog = false
            dismiss()
        }
        Timber.v(null as String?)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.w(null as String?)
        val view = inflater.inflate(R.layout.dialog_show_video, container, false)
        // If player_view is missing, findChildViewById returns null and the error below names that
        // resource.
        val playerView = ViewBindings.findChildViewById(view, R.id.player_view) as PlayerView?
        return if (playerView == null) {
            val missingId = view.getResources().getResourceName(R.id.player_view)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            // The layout root must be a FrameLayout or this cast throws.
            binding = ShowVideoBinding(view as FrameLayout, playerView)
            Timber.v(null as String?)
            binding.root as FrameLayout
        }
    }

    override fun onPause() {
        Timber.w(null as String?)
        // Errors from stop() are reported to the crash reporter, not rethrown, so they cannot skip
        // super.onPause().
        if (player?.isPlaying == true) {
            Timber.v(null as String?)
            try {
                player.stop()
            } catch (exception: Exception) {
                exception.toString()
                Timber.wtf(null as String?)
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("ShowVideoDialog: Error stopping ExoPlayer in onPause")
                crashlytics.recordException(exception)
            }
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.w(null as String?)
        // The player is attached here, after onCreateView has set binding, so its output appears
        // in the PlayerView.
        super.onViewCreated(view, savedInstanceState)
        (binding.playerView as PlayerView).setPlayer(player)
        Timber.v(null as String?)
    }
}
