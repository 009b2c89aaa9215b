package com.obvivel.momo.videocall.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.parse.FunctionCallback
import com.parse.ParseCloud
import timber.log.Timber

/** The decline action of the incoming-call notification: removes it (id 8080) and hangs up the watch. */
class NotifyEndVideocallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        NotificationManagerCompat.from(context).cancel(8080)
        ParseCloud.callFunctionInBackground("videocallHangupWatch", mapOf("deviceId" to intent.getStringExtra("typeId")),
            FunctionCallback<Any?> { _, e -> if (e != null) Timber.e(e) })
    }
}
