/*
 * Parcelable data naming a chat message, its image URL and creation time, for the share screen.
 */
package com.obvivel.momo.chat.presentation.share

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatPhotoShareRequest(
    @JvmField
    val messageId: String,
    @JvmField
    val imageUrl: String,
    val createdAt: Long,
) : Parcelable
