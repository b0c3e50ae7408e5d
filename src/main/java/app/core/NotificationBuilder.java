/*
 * Collects notification fields in public fields and an action list. build then turns them into a
 * Notification through NotificationCompat.Builder, carrying over the small icon and the flags kept
 * on the notification field.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/** Notification fields set one by one, built through NotificationCompat. */
public final class NotificationBuilder {
    /**
     * 5 * 1024 = 5120 characters.
     */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public String channelId;
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    /** Holds the small icon and the flags added with addFlag. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence subText;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public String category;
    public int priority;
    public int visibility;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Text longer than the limit is cut to its first 5120 characters; a 6000-character text keeps
     * 5120. Null and shorter text come back unchanged.
     */
    public static CharSequence limitCharSequenceLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public final void addFlag(int flag) {
        notification.flags |= flag;
    }

    public final Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSubText(subText)
                .setContentIntent(contentIntent)
                .setCategory(category)
                .setPriority(priority)
                .setVisibility(visibility);
        if (fullScreenIntent != null) {
            // The full-screen intent is marked high priority only when FLAG_HIGH_PRIORITY was
            // added through addFlag.
            builder.setFullScreenIntent(fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        }
        // Buttons appear in the order they were added to actions.
        for (NotificationAction action : actions) {
            builder.addAction(action.icon, action.title, action.actionIntent);
        }
        Notification built = builder.build();
        // The flags are ORed in after build, so the ones set with addFlag stay on the result
        // alongside those the compat builder set.
        built.flags |= notification.flags;
        return built;
    }
}
