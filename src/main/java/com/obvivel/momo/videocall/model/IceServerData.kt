/*
 * Holds WebRTC ICE servers; Java serialization skips them as transient.
 */
package com.obvivel.momo.videocall.model

import java.io.Serializable
import org.webrtc.PeerConnection

class IceServerData(@Transient val iceServers: List<PeerConnection.IceServer>) :
    Serializable
