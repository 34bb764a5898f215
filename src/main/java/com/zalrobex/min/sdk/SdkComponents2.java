/*
 * Gathers six shared repositories for a Context into final fields at construction. Most come from
 * static accessors in SdkUtils, SdkUtils4 and TelephonyUtils. The SdkTaskHolder is created here on
 * first use and cached in NetworkMetricsUtils.secondaryRepository, so later instances reuse the
 * same holder.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import telemetry.DeviceInfoRepository;

import java.util.Objects;

public final class SdkComponents2
{

    public final DependencyContainer configRepository;
    public final SdkDependencies connectivityRepository;
    public final SdkTaskHolder databaseHelper;
    public final DeviceInfoRepository deviceInfoRepository;
    public final CellRepository permissionRepository;
    public final WifiMonitor telephonyRepository;

    public SdkComponents2(Context context)
    {
        configRepository = SdkUtils4.getSharedStore(context);
        SdkTaskHolder sdktaskholder = NetworkMetricsUtils.secondaryRepository;
        if (sdktaskholder == null)
        {
            // Built from the application context, so the cached holder does not keep the caller's
            // Context; requireNonNull fails at once if that is null.
            sdktaskholder = new SdkTaskHolder(Objects.requireNonNull(context.getApplicationContext()), 21);
            NetworkMetricsUtils.secondaryRepository = sdktaskholder;
        }
        databaseHelper = sdktaskholder;
        telephonyRepository = TelephonyUtils.getWifiMonitor(context);
        connectivityRepository = SdkUtils.getSharedManager(context);
        deviceInfoRepository = SdkUtils4.getSharedInstance(context);
        permissionRepository = TelephonyUtils.getCellRepository(context);
    }
}
