/*
 * Decides whether a scan is due by adding an interval to a base time. The base time comes from the
 * first status source's sampler. The interval comes from one of four scan config getters. It is
 * picked by whether the account setting for the config's key is enabled, and by whether the
 * current connection type maps to case 1 (primary interval) or to cases 2 to 5 or no type at all
 * (default interval).
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import android.content.Context;

public final class ScanIntervalPolicy implements BooleanProbe {

    public final Context context;
    public final SdkDataProvider config;
    public final Refreshable stateProvider;

    /**
     * Each argument is null-checked with getClass, so a missing dependency fails at construction
     * rather than later in isAvailable.
     */
    public ScanIntervalPolicy(Context context, SdkDataProvider config, ServiceMarker stateProvider) {
        context.getClass();
        config.getClass();
        stateProvider.getClass();
        this.context = context;
        this.config = config;
        this.stateProvider = stateProvider;
    }

    @Override
    public final boolean isAvailable() {
        // The cast ties this policy to DefaultSdkDataProvider; any other SdkDataProvider fails
        // with ClassCastException.
        DefaultSdkDataProvider provider = (DefaultSdkDataProvider) this.config;
        ScanConfig scanConfig = provider.config;
        // Uses the cached config when present, otherwise loads it.
        if (scanConfig == null) {
            scanConfig = provider.loadConfig();
        }
        SdkStatusSource sdkStatusSource = (SdkStatusSource) provider.statuses.getFirst();
        ZonedMoment timeStamp = sdkStatusSource != null ? sdkStatusSource.getSampler() : null;
        // A missing first status, or one without a sampler, leaves this null, and
        // ZonedMoment(true) becomes the base time instead.
        if (timeStamp == null) {
            timeStamp = new ZonedMoment(true);
        }
        Context context2 = this.context;
        context2.getClass();
        // The account setting stored under the config's key decides which pair of intervals
        // applies, the enabled pair or the disabled pair.
        boolean isAvailable = TelephonyUtils.getAccountRepository(context2).getAccount().getSettings()
                .get(scanConfig.getKey()).isEnabled();
        ConnectionType connectionType = (ConnectionType) this.stateProvider.getData();
        // A null connection type becomes -1 and takes the default interval. A type the switch map
        // leaves at 0 falls to the default branch.
        int index = connectionType == null
                ? -1 : ConnectionTypeSwitchMap.$SwitchMap$com$zalrobex$min$sdk$ConnectionType[connectionType.ordinal()];
        long plusSeconds;
        if (isAvailable) {
            switch (index) {
                case 1:
                    plusSeconds = scanConfig.getEnabledPrimaryInterval();
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    plusSeconds = scanConfig.getEnabledDefaultInterval();
                    break;
                case -1:
                    plusSeconds = scanConfig.getEnabledDefaultInterval();
                    break;
                default:
                    // A connection type with no case here is logged and the scan is reported as
                    // not due.
                    Logger2.unexpectedBranch();
                    return false;
            }
        } else {
            switch (index) {
                case 1:
                    plusSeconds = scanConfig.getDisabledPrimaryInterval();
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    plusSeconds = scanConfig.getDisabledDefaultInterval();
                    break;
                case -1:
                    plusSeconds = scanConfig.getDisabledDefaultInterval();
                    break;
                default:
                    Logger2.unexpectedBranch();
                    return false;
            }
        }

        // plusSeconds is applied as hours after truncating to int. For example, with a disabled
        // default interval of 24, the result is isInPast of the base time plus 24 hours.
        return timeStamp.plusHours((int) plusSeconds).isInPast();
    }
}
