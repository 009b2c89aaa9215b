package com.obvivel.momo.videocall.model

/** Quality of a call's video, from its frame rate. */
enum class VideocallSignalState { CONNECTION_HIGH, CONNECTION_MID, CONNECTION_LOW }
