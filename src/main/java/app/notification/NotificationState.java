/*
 * Lists the notification states, each with a numeric code, a keep-alive flag, a foreground flag
 * and a label. The codes run from -1 for None to 8 for Start and are unique, which lets
 * NotificationStateResolver.fromCode map a code back to one constant.
 */
package app.notification;

public enum NotificationState {
    None(-1, false, true, "None"),
    Background(0, false, true, "Background"),
    CoverageDefault(1, false, false, "CoverageDefault"),
    CoverageInfo(2, false, true, "CoverageInfo"),
    CoverageAdvanced(3, false, false, "CoverageAdvanced"),
    /**
     * Only CoverageCustom, Custom and CustomForeground have keepAlive true; only CoverageDefault
     * and CoverageAdvanced have foreground false.
     */
    CoverageCustom(4, true, true, "CoverageCustom"),
    Custom(5, true, true, "Custom"),
    CustomForeground(6, true, true, "CustomForeground"),
    Throughput(7, false, true, "Throughput"),
    Start(8, false, true, "Start");

    final private String label;
    final private boolean foreground;
    final private int code;
    final private boolean keepAlive;

    public final int getCode() {
        return this.code;
    }

    public final boolean isKeepAlive() {
        return this.keepAlive;
    }

    private NotificationState(int code, boolean keepAlive, boolean foreground, String label) {
        this.code = code;
        this.keepAlive = keepAlive;
        this.foreground = foreground;
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    public static final NotificationStateResolver resolver = new NotificationStateResolver();
}
