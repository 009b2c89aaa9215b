/*
 * Shows an incoming call inside CallActivity, with the caller's name, picture and answer and
 * reject buttons. onCreate copies the navigation arguments into fields. Answering stops the
 * ringing and navigates to the call screen with those values, while rejecting tells the activity
 * to end the call and finishes it. A 40-second timeout posted in onViewCreated finishes the
 * activity if nobody responds, and dismissCall clears it. A launch action of "answer" presses the
 * answer button at once.
 */
package com.obvivel.momo.videocall.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.obvivel.momo.R
import com.obvivel.momo.databinding.FragmentRingingIncomingBinding
import com.obvivel.momo.videocall.CallActivity
import com.obvivel.momo.videocall.model.IceServerData
import timber.log.Timber
import unnamed.ActionRingingIncomingFragmentToCallFragment
import unnamed.ImageLoader
import unnamed.RingingIncomingFragmentArgs

class RingingIncomingFragment : Fragment(R.layout.fragment_ringing_incoming) {

    private var binding: FragmentRingingIncomingBinding? = null
    private var sessionId: String? = null
    private var callerUserId: String? = null
    private var contactName: String? = null
    private var contactImageUrl: String? = null
    private var action: String? = null
    private var iceServers: IceServerData? = null
    private val handler = Handler()
    private val args: RingingIncomingFragmentArgs by navArgs()

    /**
     * Called from answer, reject and onDestroyView, so it can run more than once for one call.
     */
    private fun dismissCall() {
        handler.removeCallbacksAndMessages(null)
        (activity as CallActivity).stopRinging()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionId = args.wearerDeviceId
        callerUserId = args.typeId
        contactName = args.contactName
        contactImageUrl = args.contactImage
        action = args.intentAction
        iceServers = args.iceServerData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRingingIncomingBinding.inflate(inflater, container, false).apply {
            answerButton.setOnClickListener {
                dismissCall()
                // callerUserId and sessionId must be non-null here, or answering throws.
                NavHostFragment.findNavController(this@RingingIncomingFragment).navigate(
                    ActionRingingIncomingFragmentToCallFragment(
                        callerUserId!!, args.type, this@RingingIncomingFragment.contactName,
                        contactImageUrl, iceServers, sessionId!!, false
                    )
                )
            }
            rejectButton.setOnClickListener {
                (activity as CallActivity).notifyEndCall()
                // Clears the timeout and stops the ringing before the activity finishes.
                cancelCall()
            }
            contactName.text = this@RingingIncomingFragment.contactName
            ImageLoader.load(contactImage, contactImageUrl, R.drawable.ic_momo_space)
        }
        return binding!!.root
    }

    fun cancelCall() {
        dismissCall()
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissCall()
        // Cleared so the view is not held after it is destroyed; onViewCreated reads the binding
        // only while the view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 40_000 ms is 40 seconds without an answer or a reject.
        handler.postDelayed({
            activity?.finish()
        }, 40_000)
        Timber.d(action)
        when (action) {
            "answer" -> {
                // callOnClick runs the answer listener at once, so the call screen opens as soon
                // as the view is created.
                binding!!.answerButton.callOnClick()
            }
        }
    }

}
