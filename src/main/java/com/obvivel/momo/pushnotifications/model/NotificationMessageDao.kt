/*
 * Storage of NotificationMessage rows, inserted from a coroutine.
 */
package com.obvivel.momo.pushnotifications.model

interface NotificationMessageDao {
    suspend fun insert(notificationMessage: NotificationMessage)
}
