package unnamed

import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory

/** The WebRTC side of a videocall: the factory, the ICE servers and the call's peer connection. */
class RtcClient(
    val peerConnectionFactory: PeerConnectionFactory,
    @JvmField val iceServers: List<PeerConnection.IceServer>?,
) {
    /** Null until the connection is created, and again when the factory could not create it. */
    var peerConnection: PeerConnection? = null
}
