/*
 * Broadcast receiver that, whatever broadcast it is handed, asks Notifications to display its
 * notifications; a RuntimeException from that call is only logged as a warning, so the receiver
 * returns normally.
 */
package com.soltevel.psc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootReceiver extends BroadcastReceiver {

    private static String logTag = "BootReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            Notifications.showNotifications(context);
        } catch (RuntimeException e) {
            // Something wrong - this notification seems to be mal-formed - probably too big !
            Log.w(logTag , "Boot receiver - Probably too big notification, failed");
        }
    }

}
