/*
 * Maps an integer code back to its NotificationState by scanning values() in declaration order.
 */
package app.notification;

public final class NotificationStateResolver {
    // Unknown codes resolve to None
    public static NotificationState fromCode(int code) {
        NotificationState notificationState = null;
        for (NotificationState candidate : NotificationState.values()) {
            // Codes are unique, so the first match is the only one: 3 returns CoverageAdvanced,
            // while 42 matches nothing and falls through to None.
            if (candidate.getCode() == code) {
                notificationState = candidate;
                break;
            }
        }
        if (notificationState == null) {
            return NotificationState.None;
        }
        return notificationState;
    }
}
