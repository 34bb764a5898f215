/*
 * Maps ShareTarget ordinals to switch case numbers: the one listed constant gets 1, and every
 * other target stays 0.
 */
package facebook.login;

public abstract class ShareTargetSwitchMap {
    public static final int[] switchMap;

    static {
        int[] ordinals = new int[ShareTarget.values().length];
        try {
            ordinals[ShareTarget.INSTAGRAM.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        switchMap = ordinals;
    }
}
