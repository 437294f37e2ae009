// Stand-in for Pinpoint's NotificationClient: keeps the push token and shows campaign pushes as Android notifications.
package com.amazonaws.mobileconnectors.pinpoint.targeting.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class NotificationClient {
    public static final String FCM_INTENT_ACTION = "com.google.firebase.MESSAGING_EVENT";
    private static final String TITLE = "pinpoint.notification.title";
    private static final String BODY = "pinpoint.notification.body";
    private static final String CHANNEL = "pinpoint";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final Context context;

    public NotificationClient(Context context) {
        this.context = context;
    }

    public enum CampaignPushResult {
        /** Not a campaign push. */
        NOT_HANDLED,
        /** A campaign push while the app is in the foreground: nothing is shown. */
        APP_IN_FOREGROUND,
        /** A campaign push shown as a notification. */
        POPUP_OVERLAY
    }

    /**
     * Only saves the token in shared preferences; Pinpoint's own client also updates the device's
     * endpoint with the new token.
     */
    public void registerDeviceToken(String token) {
        context.getSharedPreferences("com.amazonaws.mobileconnectors.pinpoint", Context.MODE_PRIVATE)
                .edit().putString("deviceToken", token).apply();
    }

    /** A campaign push carries a notification title or body in its data. */
    public CampaignPushResult handleCampaignPush(NotificationDetails details) {
        // No analytics event is recorded for the received push in any branch below, unlike
        // Pinpoint's client, which records campaign receipt events.
        Map<String, String> data = details.mapData;
        if (data == null || !data.containsKey(TITLE) && !data.containsKey(BODY)) return CampaignPushResult.NOT_HANDLED;
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(process);
        if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return CampaignPushResult.APP_IN_FOREGROUND;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(data.get(TITLE))
                .setContentText(data.get(BODY))
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(NEXT_ID.getAndIncrement(), builder.build());
        return CampaignPushResult.POPUP_OVERLAY;
    }
}
