/*
 * Checks that a push data message is handled end to end: the manifest must route the messaging
 * intent to MyFirebaseMessagingService, and a message carrying title, message and pushType data
 * must vibrate, post one notification on a high-importance channel, and open SplashActivity when
 * tapped. The service is created through Robolectric and fed a message directly. Its effects are
 * then read back from the shadows of the vibrator, the notification manager and the started
 * activity.
 */
package com.dalvario.smartfishing_admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.dalvario.smartfishing_admin.push.MyFirebaseMessagingService;
import com.dalvario.smartfishing_admin.view.screen.splash.activity.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/** A push data message becomes a notification whose tap opens SplashActivity. */
public class PushTest extends AppTest {

    @Test
    public void dataMessageShowsNotificationOpeningSplash() {
        // FCM finds the service through the manifest's MESSAGING_EVENT filter
        List<ResolveInfo> found = app().getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app().getPackageName()), 0);
        // Exactly one service in this package must answer the messaging action, or delivery would
        // be ambiguous or missing.
        assertEquals(1, found.size());
        assertEquals(MyFirebaseMessagingService.class.getName(), found.get(0).serviceInfo.name);

        // the phone's default notification sound, which every device has
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "출항 알림").addData("message", "해돌이호 출항신고가 완료되었습니다.").addData("pushType", "1").build());

        // The shadow records the last vibration length, which must be 1000 ms.
        assertEquals(1000, shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = nm.getNotificationChannel("SHEHandbook");
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("출항 알림", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("해돌이호 출항신고가 완료되었습니다.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The message appears as both the collapsed text and the expanded big text.
        assertEquals("해돌이호 출항신고가 완료되었습니다.", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());

        // the tap: the app starts again from its splash screen
        try {
            n.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            // A cancelled intent would mean the tap does nothing, so it fails the test.
            throw new AssertionError(e);
        }
        SplashActivity splash = next(SplashActivity.class);
        // The splash screen must arrive with CLEAR_TOP set, so the activities above it are
        // cleared.
        assertTrue((splash.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
