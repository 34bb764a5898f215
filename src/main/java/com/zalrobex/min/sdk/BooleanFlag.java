/*
 * Two-state condition checker whose availability depends only on whether the mode is 0; usability
 * checks go to NetworkMetricsUtils.isAllowed with this checker and the given subscription.
 */
package com.zalrobex.min.sdk;

public final class BooleanFlag implements ConditionChecker {
    /**
     * Shared instances for the two usual modes; 0 is the only mode value that turns availability
     * off.
     */
    public static final BooleanFlag disabled = new BooleanFlag(0);
    public static final BooleanFlag enabled = new BooleanFlag(1);

    public final int mode;

    public BooleanFlag(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean isAvailable() {
        // Any mode other than 0, including negative values, counts as available.
        switch (this.mode) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public boolean isEnabled() {
        switch (this.mode) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean canUse(SdkStatusSource sdkSubscription) {
        switch (this.mode) {
            case 0:
                return NetworkMetricsUtils.isAllowed(this, sdkSubscription);
            default:
                return NetworkMetricsUtils.isAllowed(this, sdkSubscription);
        }
    }
}
