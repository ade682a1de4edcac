/*
 * Stores each notification as five string keys suffixed with its index, plus a running count.
 * showNotifications replays every stored index in one pass, builds a tap intent for each and posts
 * it with the index as its id. Entries are only ever appended, so each call posts all entries
 * added so far. Posting again with the same id replaces the earlier notification rather than
 * adding a second one.
 */
package com.soltevel.psc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Keeps notification entries in the app's SharedPreferences, so that they outlast a restart, and
 * posts every kept entry.
 */
public class Notifications {

    private static final String PREFS_NAME = "notifications";
    private static final String COUNT = "count";
    private static final String CHANNEL_ID = "notifications";

    // Any value may be null; entry i is kept under the keys code<i>, text<i>, web<i>, url<i> and
    // title<i>.
    static void addNotification(String code, String text, String web, String extraText, String title, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // count is the next free index: after two calls, entries 0 and 1 exist and count is 2.
        int i = prefs.getInt(COUNT, 0);
        // One editor holds all five keys and the count, so they are applied together.
        prefs.edit()
                .putString("code" + i, code)
                .putString("text" + i, text)
                .putString("web" + i, web)
                .putString("url" + i, extraText)
                .putString("title" + i, title)
                .putInt(COUNT, i + 1)
                .apply();
    }

    // A tap opens the entry's web link, or else the app with the entry's code and extraText as
    // extras.
    static void showNotifications(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String appName = context.getString(R.string.app_name);
        // The channel is created on every call; creating one that already exists adds no second
        // channel. The channel must exist before anything is posted on CHANNEL_ID.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName,
                NotificationManager.IMPORTANCE_DEFAULT));

        int count = prefs.getInt(COUNT, 0);
        for (int i = 0; i < count; i++) {
            String title = prefs.getString("title" + i, null);
            String web = prefs.getString("web" + i, null);
            Intent intent;
            // TextUtils.isEmpty treats both null and an empty string as no link.
            if (!TextUtils.isEmpty(web)) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(web));
            } else {
                intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // The value kept under url<i> goes out as the "text" extra.
                intent.putExtra("code", prefs.getString("code" + i, null));
                intent.putExtra("text", prefs.getString("url" + i, null));
            }
            Notification notification = new Notification.Builder(context, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentTitle(TextUtils.isEmpty(title) ? appName : title)
                    .setContentText(prefs.getString("text" + i, null))
                    .setContentIntent(PendingIntent.getActivity(context, i, intent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                    .setAutoCancel(true)
                    .build();
            manager.notify(i, notification);
        }
    }
}
