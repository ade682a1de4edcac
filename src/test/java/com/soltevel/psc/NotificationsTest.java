/*
 * Covers the three ways entries reach the Notifications store: NotificationPublisher, BootReceiver
 * and FBaseMessagingService. Posted notifications are read from the shadow NotificationManager.
 * What a tap would start is read from the shadow of each notification's PendingIntent. Robolectric
 * gives each test a fresh application, so stored entries and their count start empty in every
 * test.
 */
package com.soltevel.psc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Gets the notifications still posted from the shadow manager; cancelled ones drop out.
     */
    private List<Notification> posted() {
        return shadowOf(manager).getAllNotifications();
    }

    private static String title(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    private static String text(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private void publish(String code) {
        Intent intent = new Intent(app, NotificationPublisher.class).putExtra("title", "").putExtra("text", "q7");
        if (code != null) intent.putExtra("code", code);
        new NotificationPublisher().onReceive(app, intent);
    }

    @Test
    public void publisherAddsQuizSelfEntriesAndShowsWhatIsKept() {
        new NotificationPublisher().onReceive(app, new Intent(app, NotificationPublisher.class));
        publish(null);
        publish("NEWS");
        // An intent with no extras, one with no code and one coded NEWS have all posted nothing.
        assertEquals(0, posted().size());

        publish("DAILY_QUIZ_SELF");
        assertEquals(1, posted().size());
        Notification n = posted().get(0);
        assertEquals("Try 20 Q/A", title(n));
        assertEquals("Your daily quiz is ready", text(n));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                tap.getComponent());
        // The tap reopens the app with the code and the publisher's text. q7 comes back as the
        // "text" extra, which Notifications reads from url<i>, so the publisher stores its text as
        // the entry's extraText.
        assertEquals("DAILY_QUIZ_SELF", tap.getStringExtra("code"));
        assertEquals("q7", tap.getStringExtra("text"));

        publish("NEWS");
        assertEquals(1, posted().size());
    }

    @Test
    public void bootShowsKeptEntriesAgainAndLogsAFailure() {
        publish("QUIZ_SELF");
        // Clearing what is posted shows that the boot receiver works from the kept entries alone.
        manager.cancelAll();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals("Try 20 Q/A", title(posted().get(0)));

        // A context whose preferences cannot be read; the boot receiver is expected to log a
        // warning instead of throwing.
        Context broken = new ContextWrapper(app) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                throw new IllegalStateException("unreadable");
            }
        };
        new BootReceiver().onReceive(broken, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("BootReceiver").get(0).type);
    }

    @Test
    public void pushMessageIsKeptAndShownWithItsWebLink() {
        Bundle message = new Bundle();
        // With gcm.n.e set to 1, RemoteMessage treats the gcm.n.* keys as a notification payload
        // with this title and body; web and code stay plain data.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New quiz");
        message.putString("gcm.n.body", "20 new questions");
        message.putString("web", "https://example.org/quiz");
        message.putString("code", "NEWS");
        FBaseMessagingService service = Robolectric.setupService(FBaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(message));

        Notification n = posted().get(0);
        assertEquals("New quiz", title(n));
        assertEquals("20 new questions", text(n));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        // A web link makes the tap a VIEW of that link instead of a launch of the app.
        assertEquals("https://example.org/quiz", tap.getDataString());

        Bundle dataOnly = new Bundle();
        dataOnly.putString("code", "NEWS");
        dataOnly.putString("text", "q9");
        service.onMessageReceived(new RemoteMessage(dataOnly));
        // Index 1, as the first message's entry is still posted under id 0.
        n = posted().get(1);
        // A data-only message leaves the entry's title null or empty, so Notifications falls back
        // to the app name, PSC Quiz.
        assertEquals("PSC Quiz", title(n));
        assertEquals("q9", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("text"));
    }

    @Test
    public void newTokenIsLogged() {
        Robolectric.setupService(FBaseMessagingService.class).onNewToken("token-42");
        // Checks only that the token appears in a log message under this tag.
        assertTrue(ShadowLog.getLogsForTag("FBMessagingService").get(0).msg.contains("token-42"));
    }
}
