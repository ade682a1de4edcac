package com.soltevel.psc;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FBaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Read the notification part, if the message has one, and the data payload.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String title = notification != null ? notification.getTitle() : null;
        String text = notification != null ? notification.getBody() : null;
        // Missing data keys give null, which is passed on unchanged; the "text" data key is read
        // into extraText.
        String web_link = remoteMessage.getData().get("web");
        String code  = remoteMessage.getData().get("code");
        String extraText  = remoteMessage.getData().get("text");

        // Added before showNotifications is called so the new entry can be part of what is shown.
        Notifications.addNotification(code, text, web_link, extraText, title, this);
        Notifications.showNotifications(this);

    }

    // Logs the new registration token.
    @Override
    public void onNewToken(String token) {
        // The token is only logged; nothing here stores or sends it.
        super.onNewToken(token);
        Log.i("FBMessagingService", "TokenID is " + token);
    }
}
