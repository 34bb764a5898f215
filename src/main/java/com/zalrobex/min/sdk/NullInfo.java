/*
 * Fixed settings with no configured values: zero interval, test count -1, Unknown or default
 * modes, and maximum count Integer.MAX_VALUE.
 */
package com.zalrobex.min.sdk;

public final class NullInfo implements SdkSettings {

    public static final NullInfo INSTANCE = new NullInfo();

    @Override
    public final long getIntervalMillis() {
        return 0L;
    }

    @Override
    public final int getTestCount() {
        // The test count is -1, not 0, so a caller can tell it apart from a real zero.
        return -1;
    }

    @Override
    public final CaptureAllowance getDataSettings() {
        return CaptureAllowance.Unknown;
    }

    @Override
    public final CallMode getCallSettings() {
        return CallMode.UNKNOWN;
    }

    @Override
    public final NotificationStream getSpeedSettings() {
        return NotificationStream.DEFAULT;
    }

    @Override
    public final SampleMode getSampleSettings() {
        return SampleMode.UNKNOWN;
    }

    @Override
    public final int getMaxCount() {
        // Integer.MAX_VALUE means a check such as count < getMaxCount() never stops on this limit.
        return Integer.MAX_VALUE;
    }
}
