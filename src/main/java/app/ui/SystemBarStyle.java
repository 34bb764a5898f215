/*
 * Immutable value holding one requested look for the status and navigation bars. The constructor
 * sets every field once, in declaration order.
 */
package app.ui;

import app.platformchannel.IconBrightness;

/** The status and navigation bar look that Flutter asks for; a null field leaves that part as it is. */
public final class SystemBarStyle {
    /**
     * The boxed Integer and Boolean types allow null, so each colour or contrast flag can be left
     * unset. A primitive int or boolean would always carry a value.
     */
    public final Integer statusBarColor;
    public final IconBrightness statusBarIconBrightness;
    public final Boolean systemStatusBarContrastEnforced;
    public final Integer systemNavigationBarColor;
    public final IconBrightness systemNavigationBarIconBrightness;
    public final Integer systemNavigationBarDividerColor;
    public final Boolean systemNavigationBarContrastEnforced;
    /**
     * kind is a primitive int, so unlike the boxed fields it always has a value.
     */
    public final int kind;

    /**
     * Both colour arguments are Integer and both contrast arguments are Boolean. Swapping two of
     * the same type still compiles, so keep the argument order in step with the fields.
     */
    public SystemBarStyle(Integer statusBarColor, IconBrightness statusBarIconBrightness,
            Boolean systemStatusBarContrastEnforced, Integer systemNavigationBarColor,
            IconBrightness systemNavigationBarIconBrightness, Integer systemNavigationBarDividerColor,
            Boolean systemNavigationBarContrastEnforced, int kind) {
        this.statusBarColor = statusBarColor;
        this.statusBarIconBrightness = statusBarIconBrightness;
        this.systemStatusBarContrastEnforced = systemStatusBarContrastEnforced;
        this.systemNavigationBarColor = systemNavigationBarColor;
        this.systemNavigationBarIconBrightness = systemNavigationBarIconBrightness;
        this.systemNavigationBarDividerColor = systemNavigationBarDividerColor;
        this.systemNavigationBarContrastEnforced = systemNavigationBarContrastEnforced;
        this.kind = kind;
    }
}
