/*
 * Builds a badge-update broadcast that names this app's package and its launcher activity class,
 * then sends it to whatever launcher listens. The static setBadge throws on failure, while
 * with(context).count(n) wraps the same call and only logs. An instance holds nothing but the
 * context it was built with, so it can be made fresh for each update.
 */
package et.android.library.helper.Notification.shortcutbadger;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Sets the launcher icon badge through the BADGE_COUNT_UPDATE broadcast that launchers with
 * badge support listen for; 0 removes the badge.
 */
public class ShortcutBadger {
    private static final String INTENT_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";

    private final Context mContext;

    private ShortcutBadger(Context context) {
        mContext = context;
    }

    public static ShortcutBadger with(Context context) {
        return new ShortcutBadger(context);
    }

    /**
     * Like setBadge, but logs a failure instead of throwing it.
     */
    public void count(int badgeCount) {
        try {
            setBadge(mContext, badgeCount);
        } catch (ShortcutBadgeException e) {
            Log.e("ShortcutBadger", e.getMessage());
        }
    }

    public static void setBadge(Context context, int badgeCount) throws ShortcutBadgeException {
        // The launcher activity's class name goes into the broadcast to say whose icon carries the
        // badge, so an app with no launcher entry cannot be badged and the method throws before
        // anything is sent.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            throw new ShortcutBadgeException("Unable to find launch intent for package " + context.getPackageName());
        }
        Intent intent = new Intent(INTENT_ACTION);
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launchIntent.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
