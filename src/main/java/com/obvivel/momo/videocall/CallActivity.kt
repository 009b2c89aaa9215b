package com.obvivel.momo.videocall

import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Bundle
import android.os.SystemClock
import android.widget.Chronometer
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.obvivel.momo.R
import com.parse.FunctionCallback
import com.parse.ParseCloud
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.webrtc.CameraVideoCapturer
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import timber.log.Timber
import unnamed.ActionCallFragmentToEndCallFragment
import unnamed.CallAudioManager
import unnamed.DispatchTask
import unnamed.PeerObserver
import unnamed.RtcClient
import unnamed.VideocallViewModel
import java.util.UUID

/**
 * Hosts a videocall with a watch: nav_videocall starts at the ringing screen for an incoming call
 * and at the call screen for an outgoing one. The intent extras are the call's arguments.
 */
class CallActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    @Volatile
    private var component: ActivityComponentManager? = null
    private val componentLock = Any()
    @JvmField
    var injected = false

    @JvmField
    var videoCapturer: CameraVideoCapturer? = null
    private var ringtone: Ringtone? = null

    /** Routes the call's audio while the call screen is shown. */
    @JvmField
    var audioManager: CallAudioManager? = null

    /** The call's WebRTC side; null until the call screen starts it, and where WebRTC cannot load. */
    @JvmField
    var rtcClient: RtcClient? = null
    private lateinit var navController: NavController

    override fun componentManager(): ActivityComponentManager {
        if (component == null) {
            synchronized(componentLock) {
                if (component == null) {
                    component = ActivityComponentManager(this)
                }
            }
        }
        return component!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navHost = supportFragmentManager.findFragmentById(android.R.id.content) as NavHostFragment?
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction().replace(android.R.id.content, it)
                    .setPrimaryNavigationFragment(it).commitNow()
            }
        navController = navHost.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_videocall)
        val isOutgoing = intent.getBooleanExtra("isOutgoing", false)
        if (isOutgoing) {
            graph.setStartDestination(R.id.callFragment)
        } else if (savedInstanceState == null) {
            ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
            ringtone?.play()
        }
        // The ICE servers come from the signalling side; the push of an incoming call names no
        // device id, so the watch id stands for it.
        val arguments = Bundle(intent.extras).apply {
            putSerializable("iceServerData", null)
            if (getString("wearerDeviceId") == null) putString("wearerDeviceId", getString("typeId"))
        }
        navController.setGraph(graph, arguments)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.callFragment) startMedia() else stopMedia()
        }
    }

    override fun onDestroy() {
        stopMedia()
        super.onDestroy()
    }

    /**
     * Starts the call's media: the audio route, then WebRTC's factory and the call's peer connection
     * (DispatchTask kind 14). No ICE servers reach the call (nothing in the app fetches them), and the
     * signalling that brings the watch into the call is not part of this build. Where the native
     * WebRTC library is missing (as under Robolectric) the call goes on without media.
     */
    private fun startMedia() {
        if (audioManager == null) {
            audioManager = CallAudioManager(this).also { it.start() }
        }
        if (rtcClient != null) return
        try {
            PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(applicationContext).createInitializationOptions()
            )
            val client = RtcClient(PeerConnectionFactory.builder().createPeerConnectionFactory(), emptyList())
            client.peerConnection = DispatchTask(14, client, PeerObserver(this)).invoke() as PeerConnection?
            rtcClient = client
        } catch (e: UnsatisfiedLinkError) {
            Timber.e(e, "CallActivity: WebRTC's native library is not loaded, the call has no media")
        }
    }

    private fun stopMedia() {
        audioManager?.stop()
        audioManager = null
        rtcClient?.let {
            it.peerConnection?.dispose()
            it.peerConnectionFactory.dispose()
        }
        rtcClient = null
    }

    /** The watch joined (the peer connection is CONNECTED): the call is marked connected and its clock starts. */
    fun onCallConnected() {
        ViewModelProvider(this)[VideocallViewModel::class.java].markConnected()
        findViewById<Chronometer>(R.id.call_duration)?.apply { base = SystemClock.elapsedRealtime(); start() }
    }

    fun stopRinging() {
        ringtone?.stop()
    }

    fun isMuted(): Boolean = (getSystemService(AUDIO_SERVICE) as AudioManager).isMicrophoneMute

    fun setMuted(muted: Boolean) {
        (getSystemService(AUDIO_SERVICE) as AudioManager).isMicrophoneMute = muted
    }

    fun switchCamera() {
        videoCapturer?.switchCamera(null)
    }

    /** Declined while ringing: the watch is told to hang up. */
    fun notifyEndCall() {
        hangupWatch(FunctionCallback<Any?> { _, e -> if (e != null) Timber.e(e) })
    }

    /** Hangs up the watch, then shows the end screen, or the error end screen if that fails. */
    fun endCall(callId: UUID?, duration: String, reason: String) {
        val directions = ActionCallFragmentToEndCallFragment(
            intent.getStringExtra("type") ?: "", intent.getStringExtra("typeId") ?: "",
            intent.getStringExtra("wearerDeviceId") ?: intent.getStringExtra("typeId") ?: "",
            intent.getStringExtra("contactName"), intent.getStringExtra("contactImage"), reason, callId,
            intent.getBooleanExtra("isOutgoing", false), duration
        )
        hangupWatch(FunctionCallback<Any?> { _, e ->
            if (e == null) {
                navController.navigate(directions)
            } else {
                Timber.e(e, "CallActivity: Error on videocallHangupWatch")
                navController.navigate(R.id.errorEndCallFragment, directions.arguments)
            }
        })
    }

    private fun hangupWatch(callback: FunctionCallback<Any?>) {
        val deviceId = intent.getStringExtra("wearerDeviceId") ?: intent.getStringExtra("typeId")
        ParseCloud.callFunctionInBackground("videocallHangupWatch", mapOf("deviceId" to deviceId), callback)
    }
}
