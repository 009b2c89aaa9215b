/*
 * Shows the screen after a video call ends, with the contact's name and picture, a busy tone and a
 * star rating the user can submit. onCreate copies the navigation arguments into fields, which the
 * view setup and the save path read later. The finish button first runs saveFeedback, which builds
 * a VideocallFeedback record and saves it through Parse after looking up the watch for the device
 * id. It then passes the rating to the view model, finishes the activity and opens MainActivity in
 * a new task. The tone is posted in onViewCreated, its pending post is removed in onDestroyView,
 * and the generator is released in onDestroy.
 */
package com.obvivel.momo.videocall.ui.fragments

import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.navArgs
import com.parse.ParseException
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.SaveCallback
import com.obvivel.momo.R
import com.obvivel.momo.main.MainActivity
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.databinding.FragmentEndCallBinding
import com.obvivel.momo.videocall.model.VideocallFeedback
import timber.log.Timber
import unnamed.EndCallFragmentArgs
import unnamed.ImageLoader
import unnamed.ReviewPromptRepository
import unnamed.EndCallViewModelLambda
import unnamed.VideocallViewModel
import java.util.UUID

class EndCallFragment : Hilt_EndCallFragment() {

    private var binding: FragmentEndCallBinding? = null
    lateinit var reviewPromptRepository: ReviewPromptRepository
    @JvmField
    var callId: UUID? = null
    private var sessionId: String? = null
    private var contactName: String? = null
    private var contactImageUrl: String? = null
    private var callDurationText: String? = null
    @JvmField
    val toneGenerator = ToneGenerator(AudioManager.STREAM_RING, Int.MAX_VALUE)
    /**
     * Bound to the main looper, so the delayed tone starts on the UI thread; onDestroyView removes
     * anything still pending.
     */
    private val toneHandler = Handler(Looper.getMainLooper())
    private val args: EndCallFragmentArgs by navArgs()

    /** The call screen's view model, which holds the record of a call that the user started. */
    private val viewModel: VideocallViewModel by ViewModelLazy(
        VideocallViewModel::class,
        EndCallViewModelLambda(this, 0) as () -> ViewModelStore,
        EndCallViewModelLambda(this, 2) as () -> ViewModelProvider.Factory,
        EndCallViewModelLambda(this, 1) as () -> CreationExtras
    )

    // Parses a "minutes:seconds" text into a number of seconds
    private fun getCallDurationSeconds(): Int {
        // Stays 0 for a null text or any parse failure, and saveFeedback treats 0 as nothing to
        // save.
        var seconds = 0
        if (callDurationText != null) {
            try {
                val minutes = callDurationText?.split(":")?.get(0)?.toInt()
                if (minutes != null) {
                    // For "3:07" this gives 3 * 60 + 7 = 187; for "5" the index 1 lookup throws,
                    // is caught and logged, and 0 is returned.
                    seconds = minutes * 60 + callDurationText?.split(":")?.get(1)?.toInt()!!
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return seconds
    }

    fun saveFeedback() {
        val feedback = binding!!.callRating.rating.toInt()
        val duration = getCallDurationSeconds()
        // A rating of 0 (no star chosen) or a zero duration skips the record entirely; a rating of
        // 3.5 is truncated to 3.
        if (feedback != 0 && duration != 0) {
            val videocallFeedback = VideocallFeedback().apply {
                user = ParseUser.getCurrentUser()
                caller = args.typeId
                this.feedback = feedback
                room = sessionId!!
                this.duration = duration
                // The uuid is set only when a call id arrived in the arguments.
                callId?.let { uuid = it.toString() }
            }
            // This nested callback holds no reference to the fragment, so the save can finish
            // after the screen is gone. Failures are only logged. The record names the watch of
            // the call's device id, as the record that the call's start made did.
            ParseQuery.getQuery(Wearer::class.java).whereEqualTo("deviceId", sessionId).getFirstInBackground { watch, _ ->
                watch?.let { videocallFeedback.watch = it }
                // The save runs even when no watch matched or the lookup failed, in which case the
                // watch field stays unset.
                videocallFeedback.saveInBackground(FeedbackSaveCallback.instance)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These must be set before onCreateView, which reads contactName and contactImageUrl.
        callId = args.feedbackUuid
        sessionId = args.wearerDeviceId
        contactName = args.contactName
        contactImageUrl = args.contactImage
        callDurationText = args.duration
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEndCallBinding.inflate(inflater, container, false).apply {
            finishButton.setOnClickListener {
                // Runs before the activity is finished, while the binding still holds the chosen
                // rating.
                saveFeedback()
                // A call that never connected keeps the rating on the record that its start made.
                callRating.rating.toInt().let { rating -> if (rating != 0) callId?.let { viewModel.sendFeedback(it, rating) } }
                val intent = Intent(requireContext(), MainActivity::class.java)
                // The new-task flag is added because the current activity finishes right before
                // MainActivity starts.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity?.finish()
                startActivity(intent)
            }
            contactName.text = this@EndCallFragment.contactName
            ImageLoader.load(contactImage, contactImageUrl, R.drawable.ic_momo_space)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The busy tone starts 500 ms after the view exists and lasts 4000 ms.
        toneHandler.postDelayed({
            toneGenerator.startTone(ToneGenerator.TONE_SUP_BUSY, 4000)
        }, 500)
    }

    override fun onDestroyView() {
        // This keeps the tone from starting after the view is gone; a tone that is already playing
        // is not stopped here.
        toneHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        toneGenerator.release()
        super.onDestroy()
    }

    /**
     * ------------------------------------------------------------------------------------------ *
     * *************************************** INTERNAL CLASSES ***************************************
     * ------------------------------------------------------------------------------------------ *
     */

    private class FeedbackSaveCallback private constructor() : SaveCallback {

        /**
         * Logs every save result, and the error only when there is one.
         */
        override fun done(e: ParseException?) {
            Timber.d("saveVideocallFeedback()")
            if (e != null) {
                Timber.e(e)
            }
        }

        companion object {
            /**
             * One shared instance serves every save, since the callback keeps no state.
             */
            val instance = FeedbackSaveCallback()
        }
    }
}
