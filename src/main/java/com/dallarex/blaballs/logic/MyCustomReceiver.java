/*
 * Turns an incoming push broadcast into either a status-bar notification or an in-app refresh
 * broadcast. onReceive parses the "com.parse.Data" extra as JSON, takes its optional "header" text
 * and passes it to generateNotification. generateNotification checks the static
 * HomeActivity.inForeground flag. When that flag is false it posts a notification that opens
 * HomeActivity; when it is true it sends a REFRESH broadcast carrying the header as "message".
 */
package com.dallarex.blaballs.logic;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.util.Log;

import com.dallarex.blaballs.R;
import com.dallarex.blaballs.home.HomeActivity;

import org.json.JSONObject;

public class MyCustomReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("MyCustomReceiver", "received notification onReceive");
        try {
            intent.getAction();
            // Missing extras or malformed JSON throw here; the catch below logs the error, and no
            // notification is shown.
            JSONObject json = new JSONObject(intent.getExtras().getString("com.parse.Data"));
            // The header stays empty when the JSON has no "header" key.
            String header = "";

            if (json.has("header"))
                header = json.getString("header");

            generateNotification(context, R.drawable.ic_launcher, header);
        } catch (Exception e) {
            Log.d("MyBroadcastReceiver", "JSONException: " + e.getMessage());
        }
    }

    public static void generateNotification(Context context, int icon, String header) {
        Log.v("MyCustomReceiver", "received notification on generateNotification homeActivity " + HomeActivity.inForeground);
        if (!HomeActivity.inForeground) {
            long when = System.currentTimeMillis();
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = new Notification(icon, header, when);

            String title = context.getString(R.string.app_name);

            Intent notificationIntent = new Intent(context, HomeActivity.class);
            // set intent so it does not start a new activity
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent intent =  PendingIntent.getActivity(context, 0, notificationIntent, 0);
            notification.setLatestEventInfo(context, title, header, intent);
            // The vibration pattern waits 500 ms, then vibrates for 500 ms.
            long[] pattern = {500,500};
            notification.vibrate = pattern;
            notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // With auto-cancel, the notification is removed when the user taps it.
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
            // The id is fixed at 0, so each new notification replaces the previous one instead of
            // stacking.
            notificationManager.notify(0, notification);
        } else {
            // The broadcast goes to whatever receiver is registered for this action, with the
            // header under "message".
            Intent broadcastIntent = new Intent("com.dallarex.blaballs.REFRESH");
            broadcastIntent.putExtra("message", header);
            context.sendBroadcast(broadcastIntent);
        }
    }

}
