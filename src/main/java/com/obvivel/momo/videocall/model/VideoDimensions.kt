package com.obvivel.momo.videocall.model

/** Size in pixels of the video frames received in a call. */
data class VideoDimensions(val width: Int, val height: Int)
