package et.android.library.helper.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationsUtils {
    /**
     * False when the user has turned off notifications for this app at system level.
     */
    public static boolean isNotificationEnabled(Context context) {
        // Read from the system on every call; nothing is cached here.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
