/*
 * Turns each incoming push message into a high-priority system notification. onMessageReceived
 * copies the "title", "message" and "pushType" data entries into instance fields and then calls
 * sendNotification, which reads those fields, so they must be reset and filled before that call.
 * sendNotification vibrates, plays the default notification sound, makes sure the notification
 * channel exists on API 26 and up, and posts an expanding-text notification whose tap opens
 * SplashActivity through getPendingIntent.
 */
package com.dalvario.smartfishing_admin.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.view.screen.splash.activity.SplashActivity;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    NotificationManager nm;
    private NotificationCompat.Builder mCompatBuilder;
    private NotificationCompat.BigPictureStyle bigStyle;
    private NotificationCompat.BigTextStyle bigTextStyle;
    private String message, title, pushType;
    private int notificationId;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Narrowing the millisecond clock to its low 32 bits gives each message its own id.
        // Messages received in different milliseconds therefore post separate notifications
        // instead of replacing one another.
        notificationId = (int) System.currentTimeMillis();
        if (remoteMessage == null) return;

        Map<String, String> data = remoteMessage.getData();

        // The fields outlive a single message, so clearing them keeps a key missing from this
        // payload from showing the previous message's value. A missing key leaves null, which
        // gives an empty title or text.
        message = null;
        pushType = null;
        title = null;

        if(data.containsKey("message")){
            message = data.get("message");
        }

        if(data.containsKey("title")){
            title = data.get("title");
        }

        if(data.containsKey("pushType")){
            pushType = data.get("pushType");
        }

        Debug.showDebug(">>>message>>>" + message);
        sendNotification();

    }

    private void sendNotification() {
        try {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(1000);
        } catch (Exception e) {
            //진동을 사용할 수 없으면 무시
        }

        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(this, notification);
        r.play();

        nm = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so doing it on
            // every message still leaves a single channel.
            NotificationChannel notificationChannel = new NotificationChannel("SHEHandbook", "SHEHandbookPush", NotificationManager.IMPORTANCE_HIGH);
            nm.createNotificationChannel(notificationChannel);

            mCompatBuilder = new NotificationCompat.Builder(this, notificationChannel.getId());

        }
        else {
            // Channels do not exist before O; the cast picks the String overload, and a null
            // channel id is ignored there.
            mCompatBuilder = new NotificationCompat.Builder(this, (String) null);
        }

        mCompatBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mCompatBuilder.setTicker(getString(R.string.app_name));
        mCompatBuilder.setContentTitle(title);
        mCompatBuilder.setWhen(System.currentTimeMillis());
        mCompatBuilder.setDefaults(Notification.DEFAULT_SOUND);
        mCompatBuilder.setContentIntent(getPendingIntent());
        mCompatBuilder.setAutoCancel(true);
        mCompatBuilder.setContentText(message);
        mCompatBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);


        // The big-text style shows the full message when the notification is expanded, where the
        // collapsed content text may be cut to one line.
        bigTextStyle = new NotificationCompat.BigTextStyle(mCompatBuilder);
        bigTextStyle.bigText(message);

        mCompatBuilder.setStyle(bigTextStyle);

        nm.notify(notificationId, mCompatBuilder.build());
    }

    public PendingIntent getPendingIntent() {
        Intent notificationIntent = new Intent(this, SplashActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The same request code and the same intent are used each time, so the system hands back a
        // matching PendingIntent. FLAG_IMMUTABLE keeps the receiver from altering the intent, and
        // Android 12 and up requires a mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1000, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }
}
