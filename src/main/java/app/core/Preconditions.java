package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import phonecall.contactsdialer.R;

public final class Preconditions {
    /** For the bundled library pieces: a parameter declared non-null must not be null. */
    public static void checkParam(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    /** Posts the call notification (one id, so each call screen replaces it), creating its channel first. */
    public static void showNotification(Context context, NotificationBuilder builder) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(builder.channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(builder.channelId,
                    context.getString(R.string.call_channel), NotificationManager.IMPORTANCE_HIGH));
        }
        manager.notify(1, builder.build());
    }

    /** Analytics stand-in: the event name goes to the log. */
    public static void logEvent(Context context, String event) {
        Log.i("AppEvent", event);
    }
}
