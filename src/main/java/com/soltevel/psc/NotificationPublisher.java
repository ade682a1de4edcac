/*
 * Broadcast receiver that turns an intent's code, title, text and web extras into notifications.
 * The title falls back to the app name, and the values are written back into the received intent.
 * A code containing QUIZ_SELF adds a daily-quiz notification before Notifications shows what it
 * holds.
 */
package com.soltevel.psc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class NotificationPublisher extends BroadcastReceiver  {

    public static String notificationKey = "notification";
    public static String logTag = "NotificationPublisher";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v(logTag, "onReceive: called, some incoming notification probably alarm triggered ?!");

        Bundle bundle  = intent.getExtras();
        // Missing extras become an empty bundle, so each lookup below simply yields null.
        if (bundle == null) bundle = Bundle.EMPTY;
        String code = bundle.getString("code");
        String title = bundle.getString("title");
        String text = bundle.getString("text");
        String web = bundle.getString("web");

        // Fall back to the app name when no title is given
        if (title == null || title.equals(""))
            title = context.getResources().getString(R.string.app_name);

        intent.putExtra("title", title);
        if (text != null)
            intent.putExtra("text", text);
        if (code != null)
            intent.putExtra("code", code);
        if (web != null)
            intent.putExtra("web", web);

        // Returns before showNotifications, so an intent without a code displays nothing.
        if ( code == null) return;
        // Create notification for self test
        if (code.contains("QUIZ_SELF")) {
            String quizTitle = context.getResources().getString(R.string.Try20QA);
            String quizText = context.getResources().getString(R.string.DailyQuiz);
            // The title and text come from string resources, while the received text is passed as
            // the fourth argument.
            Notifications.addNotification(code, quizText, web, text, quizTitle, context);
        }
        Notifications.showNotifications(context);

    } // onReceive Intent.
}
