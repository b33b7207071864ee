/*
 * Receives push messages and shows each one as a high-priority notification with a custom layout.
 * A tap on the notification opens MainActivity, and the title and body are passed to it as extras.
 * Any failure while handling a message is caught and printed, so a bad payload never reaches the
 * messaging service itself.
 */
package com.android.videos.services_new;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.android.videos.R;
import com.android.videos.activity.MainActivity;
import com.android.videos.useful.AppGlobal;
import com.android.videos.useful.NotificationUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMessagingService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        try {
            // Shows nothing when the lower-cased stored user name equals AppGlobal.EduUserName. A
            // message with no notification payload throws here, and the catch below swallows it.
            if (!AppGlobal.UserName.toLowerCase().equals(AppGlobal.EduUserName))
            {
                // The url argument is never null here, so the notification intent always carries
                // LAUNCH_PAGE with this fixed value.
                showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), "Nothing");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNotification(String title, String body, String url) {

        // The channel id must match the NotificationChannel created below, or the notification is
        // not tied to that channel.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(getApplicationContext(), "hdpro.videos");

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_layout);
        remoteViews.setTextViewText(R.id.notification_title, title);
        remoteViews.setTextViewText(R.id.notification_message, body);
        remoteViews.setImageViewResource(R.id.notification_icon, R.drawable.logo);
        builder.setContent(remoteViews);
        builder.setSmallIcon(R.drawable.notification_icon);
        // Priority is set again further down, and the later PRIORITY_MAX value replaces this one.
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setAutoCancel(true);

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("TITLE",title);
        intent.putExtra("MESSAGE", body);
        if (url != null) {
            intent.putExtra("LAUNCH_PAGE", url);
        }
        // setFlags replaces the flag added by addFlags above; CLEAR_TOP survives only because it
        // is repeated here. Together with SINGLE_TOP, an existing MainActivity on top receives the
        // intent instead of a new copy being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With request code 0 and FLAG_UPDATE_CURRENT, each new message overwrites the extras of
        // the single pending intent, so an older notification would open with the newest title and
        // body.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.setBigContentTitle(title);
        bigStyle.bigText(body);

        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setAutoCancel(true);
        builder.setStyle(bigStyle);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs on every message. Creating a channel whose id already exists does not change its
        // importance.
        NotificationChannel channel = new NotificationChannel("hdpro.videos", "hdpro.videos",
                NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);
        // A fixed id of 0 means each new notification replaces the one already shown.
        notificationManager.notify(0, builder.build());

        //--- To Play Sound of Notification
        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
        notificationUtils.playDefaultNotificationSound();

    }

    /**
     * Returns false when any foreground process lists this app's package, and true otherwise,
     * including when the process list is empty.
     */
    private boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }

        return isInBackground;
    }

}
