/*
 * Handles notification actions by their app-specific intent action. Each delete action clears the
 * stored notifications of one group (1, 2 or 3) in the local database. Each open action clears its
 * group first, then opens MainActivity, or WatchRequestActivity for group 3. The videocall action
 * only opens MainActivity. Database deletes run on a short-lived background thread, so onReceive
 * returns without waiting for them.
 */
package com.obvivel.momo.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.obvivel.momo.activity.MainActivity
import com.obvivel.momo.activity.WatchRequestActivity
import com.obvivel.momo.db.MomoDatabase
import java.util.concurrent.Executors

class NotificationDismissedBroadcastReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // Without a context neither the database nor an activity can be reached, so the broadcast
        // is dropped.
        if(context == null) return

        // A null intent or action also ends the call; an unknown action matches no branch and does
        // nothing.
        when (intent?.action ?: return) {
            "com.obvivel.momo.intents.deleteMomoNotifications" -> clearNotifications(
                    context,
                    1
            )
            "com.obvivel.momo.intents.openMomoNotifications" -> {
                clearNotifications(context, 1)
                // NEW_TASK is needed to start an activity from a receiver context, and CLEAR_TOP
                // removes activities above an existing MainActivity instead of stacking another.
                context.startActivity(
                        Intent(context, MainActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
            "com.obvivel.momo.intents.deleteUserNotifications" -> clearNotifications(
                    context,
                    2
            )
            "com.obvivel.momo.intents.openUserNotifications" -> {
                clearNotifications(context, 2)
                context.startActivity(
                        Intent(context, MainActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
            "com.obvivel.momo.intents.deleteRequestNotifications" -> clearNotifications(
                    context,
                    3
            )
            "com.obvivel.momo.intents.openRequestNotifications" -> {
                clearNotifications(context, 3)
                context.startActivity(
                        Intent(context, WatchRequestActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
            "com.obvivel.momo.intents.startVideocall" -> {
                context.startActivity(
                    Intent(context, MainActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
        }
    }

    private fun clearNotifications(context: Context, notificationId: Int) {

        // A fresh single-thread executor is created for each call; shutdown right after execute
        // still lets the queued delete finish, and then the thread ends.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(object : Runnable {
            override fun run() {
                MomoDatabase.getInstance(context).notificationDao().deleteByNotificationId(notificationId)
            }

        })
        executor.shutdown()
    }
}
