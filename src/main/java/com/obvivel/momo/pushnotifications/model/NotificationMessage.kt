package com.obvivel.momo.pushnotifications.model

import androidx.room.Entity
import androidx.room.Index

/** The outcome of a watch command told by a push, one row per notification, watch and operation. */
@Entity(primaryKeys = ["notificationId", "watchId", "operation"], indices = [Index(value = ["watchId", "operation"])])
data class NotificationMessage(
    val notificationId: String,
    val watchId: String,
    val operation: String,
    val status: Int,
    val message: String?
)
