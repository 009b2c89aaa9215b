package com.obvivel.momo.chat.presentation.share

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed as a navigation argument.
 */
@Parcelize
data class ChatPhotoShareRequest(
    val messageId: String,
    val imageUrl: String,
    val createdAt: Long,
) : Parcelable
