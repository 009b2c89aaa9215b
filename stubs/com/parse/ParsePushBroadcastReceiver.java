// Stand-in for the Parse Android SDK (not served here): ParsePushBroadcastReceiver, the base of
// the app's push receivers. A push intent's JSON sits in the "com.parse.Data" extra; by default
// its alert is shown as a notification.
package com.parse;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class ParsePushBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_RECEIVE = "com.parse.push.intent.RECEIVE";
    public static final String KEY_PUSH_DATA = "com.parse.Data";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the receive action is handled; the SDK's receiver also handles push open and
        // dismiss actions.
        if (ACTION_PUSH_RECEIVE.equals(intent.getAction())) onPushReceive(context, intent);
    }

    protected void onPushReceive(Context context, Intent intent) {
        String json = intent.getStringExtra(KEY_PUSH_DATA);
        JSONObject data;
        try {
            data = new JSONObject(json == null ? "{}" : json);
        } catch (JSONException e) {
            return;
        }
        String alert = data.optString("alert", "");
        if (alert.isEmpty()) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("com.parse.push", "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "com.parse.push");
        } else {
            builder = new Notification.Builder(context);
        }
        // No content intent is set, so a tap only dismisses the notification; the SDK's opens the
        // app.
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(data.optString("title", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()))
                .setContentText(alert)
                .setAutoCancel(true);
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
