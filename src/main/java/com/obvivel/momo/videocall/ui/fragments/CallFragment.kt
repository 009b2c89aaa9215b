/*
 * Runs the in-call screen. When the view is created, it fills in the contact and wires the
 * buttons; for a call the user places, it asks the shared activity view model to start the call
 * and plays a ring-back tone. callId starts as a random UUID and is replaced by any non-null uuid
 * that the view model's callUuid later emits. The tone generator lives as long as the fragment:
 * the tone stops with the view, and the generator is released only in onDestroy.
 */
package com.obvivel.momo.videocall.ui.fragments

import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.obvivel.momo.R
import com.obvivel.momo.videocall.CallActivity
import unnamed.CallFragmentArgs
import unnamed.CallFragmentClickListener
import unnamed.ImageLoader
import unnamed.UserSettingsBinding
import unnamed.VideocallViewModel
import java.util.UUID

/** The call screen: contact, call time, mute, camera switch and hang-up. */
class CallFragment : Hilt_CallFragment() {

    private val args: CallFragmentArgs by navArgs()

    private val viewModel: VideocallViewModel by activityViewModels()

    /**
     * Public so the click listeners can read it; it holds the random id until the view model
     * supplies the real one.
     */
    @JvmField
    var callId: UUID? = null

    /**
     * Volume 80 on ToneGenerator's 0 to 100 scale, played on the voice-call stream.
     */
    @JvmField
    val tonePlayer = ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = UserSettingsBinding.bindCall(view)
        // The field outlives the view, so a recreated view keeps the id it already has instead of
        // drawing a new one.
        if (callId == null) callId = UUID.randomUUID()
        // A call that the user starts gets its feedback record (and id) from the view model.
        if (args.isOutgoing && savedInstanceState == null) viewModel.startCall(args.wearerDeviceId, args.type, args.typeId)
        // A null emission is ignored, so the id never goes back from a known value to null.
        viewModel.callUuid.observe(viewLifecycleOwner) { uuid -> if (uuid != null) callId = uuid }
        (binding.contactName as TextView).text = args.contactName
        ImageLoader.load(binding.contactImage as ImageView, args.contactImage, R.drawable.ic_momo_space)
        binding.declineButton.setOnClickListener(CallFragmentClickListener(binding, this))
        binding.muteButton.setOnClickListener(CallFragmentClickListener(this, binding))
        binding.cameraButton.setOnClickListener { (activity as CallActivity).switchCamera() }
        // The ring-back tone plays until the call is hung up.
        if (args.isOutgoing) {
            tonePlayer.startTone(ToneGenerator.TONE_SUP_RINGTONE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping here rather than in onDestroy silences the ring-back as soon as the screen
        // leaves, even while the fragment itself lives on.
        tonePlayer.stopTone()
    }

    override fun onDestroy() {
        // Released before super.onDestroy. After this, the generator must not be started again by
        // this instance.
        tonePlayer.release()
        super.onDestroy()
    }
}
