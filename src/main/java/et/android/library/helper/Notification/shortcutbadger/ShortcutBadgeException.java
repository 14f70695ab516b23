package et.android.library.helper.Notification.shortcutbadger;

/**
 * Exception thrown when a ShortcutBadger is failed
 */
@Deprecated
public class ShortcutBadgeException extends Exception {

    /**
     * Carries only a message and no cause.
     */
    public ShortcutBadgeException(String message) {
        super(message);

    }
}
