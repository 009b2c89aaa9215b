/*
 * Shows why a call failed and takes the call id from the navigation args. Half a second after the
 * view appears, it plays a four-second busy tone; the button finishes the whole hosting activity.
 */
package com.obvivel.momo.videocall.ui.fragments

import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.obvivel.momo.R
import unnamed.EndCallFragmentArgs
import java.util.UUID

/** Shown when a call ends in an error: the contact and the reason, with a button to close. */
class ErrorEndCallFragment : Hilt_ErrorEndCallFragment() {

    private val args: EndCallFragmentArgs by navArgs()

    @JvmField
    var callId: UUID? = null

    @JvmField
    val toneGenerator = ToneGenerator(AudioManager.STREAM_RING, Int.MAX_VALUE)

    private val toneHandler = Handler(Looper.getMainLooper())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the feedback uuid from the args instead of creating one, so the id matches the
        // record of the failed call.
        callId = args.feedbackUuid
        view.findViewById<TextView>(R.id.contact_name).text = args.contactName
        view.findViewById<TextView>(R.id.reason).text = args.reason
        view.findViewById<View>(R.id.end_button).setOnClickListener { activity?.finish() }
        // The start is delayed by 500 ms on the main looper, and the tone then stops by itself
        // after 4000 ms.
        toneHandler.postDelayed({
            toneGenerator.startTone(ToneGenerator.TONE_SUP_BUSY, 4000)
        }, 500)
    }

    override fun onDestroy() {
        // Drops a start that is still pending first, so the delayed runnable cannot reach the
        // generator after it is released on the next line.
        toneHandler.removeCallbacksAndMessages(null)
        toneGenerator.release()
        super.onDestroy()
    }
}
