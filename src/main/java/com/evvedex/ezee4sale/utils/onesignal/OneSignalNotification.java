package com.evvedex.ezee4sale.utils.onesignal;

import android.content.Context;
import android.content.Intent;

import com.evvedex.ezee4sale.SplashActivity;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

/**
 * The push handlers that Sale4App registers with OneSignal.
 */
public class OneSignalNotification {
    /**
     * May be a non-activity context, which is why the opened handler adds NEW_TASK.
     */
    private Context mContext;

    public OneSignalNotification(Context context) {
        mContext = context;
    }

    /**
     * OneSignal shows the notification itself (in-focus display is Notification), so nothing more
     * is done when one arrives.
     */
    public class ExtraLifeNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
        @Override
        public void notificationReceived(OSNotification notification) {
        }
    }

    /**
     * Opening a notification opens the app at its launcher screen, as a new task.
     */
    public class ExtraLifeNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            Intent intent = new Intent(mContext, SplashActivity.class);
            // NEW_TASK lets a non-activity context start the screen. CLEAR_TASK drops the old
            // task's screens, so the app starts over from the launcher.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
    }
}
