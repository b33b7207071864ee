/*
 * Plays the device's default notification sound once, through a Ringtone built from the stored
 * context.
 */
package com.android.videos.useful;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

public class NotificationUtils {

    private Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    public void playDefaultNotificationSound() {
        // The default sound is looked up again on each call, so a changed setting is picked up.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(mContext, soundUri);
        // a device without a notification sound gives none
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
