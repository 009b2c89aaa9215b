package com.obvivel.momo.chat.presentation.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.google.android.exoplayer2.ui.PlayerView
import com.obvivel.momo.R
import unnamed.CrashReporter
import unnamed.Errors
import unnamed.LoggerHolder
import unnamed.ShowVideoBinding
import unnamed.ViewLookup
import unnamed.xh1

/**
 * Full-screen dialog without a title that shows the player it is given.
 */
class ShowVideoDialog(private val player: xh1) : DialogFragment() {
    lateinit var binding: ShowVideoBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        LoggerHolder.logger.logWarning()
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before the dialog's content is set, so it is
        // requested right after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        LoggerHolder.logger.logExit()
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LoggerHolder.logger.logWarning()
        super.onCreate(savedInstanceState)
        // setStyle only has an effect before the dialog is created, so it is called here rather
        // than in onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        LoggerHolder.logger.logExit()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LoggerHolder.logger.logWarning()
        val view = inflater.inflate(R.layout.dialog_show_video, container, false)
        val playerView = ViewLookup.findChildById(view, R.id.player_view) as PlayerView?
        return if (playerView == null) {
            val missingId = view.getResources().getResourceName(R.id.player_view)
            Errors.fail("Missing required view with ID: $missingId")
            null
        } else {
            binding = ShowVideoBinding(11, view as FrameLayout, playerView)
            LoggerHolder.logger.logExit()
            binding.root as FrameLayout
        }
    }

    override fun onPause() {
        LoggerHolder.logger.logWarning()
        // Errors from I() are reported to the crash reporter, not rethrown, so they cannot skip
        // super.onPause().
        if (player.r()) {
            LoggerHolder.logger.logExit()
            try {
                player.I()
            } catch (exception: Exception) {
                exception.toString()
                LoggerHolder.logger.logAssert()
                val crashlytics = CrashReporter.getInstance()
                crashlytics.log("ShowVideoDialog: Error stopping ExoPlayer in onPause")
                crashlytics.recordException(exception)
            }
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LoggerHolder.logger.logWarning()
        super.onViewCreated(view, savedInstanceState)
        (binding.playerView as PlayerView).setPlayer(player)
        LoggerHolder.logger.logExit()
    }
}
