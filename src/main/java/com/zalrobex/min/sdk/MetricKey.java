package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


/**
 * Enumerates keys for KPI, host app, permission, device and SDK metrics. The constant name is the
 * only data each key carries.
 */
public enum MetricKey {
    /**
     * Adding or moving constants changes ordinal() for every later key, so any code that relies on
     * ordinals shifts with it.
     */
    Counter,
    KpiName,
    KpiBytesGenMobile,
    KpiBytesGenWifi,
    KpiBytesSyncMobile,
    KpiBytesSyncWifi,
    KpiSyncCount,
    KpiDataCount,
    KpiDataHasGeo,
    KpiDataCountGeo,
    KpiDataCountMobile,
    KpiDataCountWifi,
    KpiDurationMillis,
    HostAppForegroundMillis,
    HostAppLaunches,
    IdleStateLight,
    IdleStateDeep,
    NetworkCountryIso,
    NetworkMNC,
    SyncNetworkCountryIso,
    LocationEnabled,
    LocationPermission,
    PostNotificationPermissionGranted,
    ReadPhoneStatePermissionGranted,
    DeviceBrand,
    OsVersion,
    TargetSdk,
    SdkVersionName,
    SdkVersionCode,
    HostAppPackage,
    HostAppName,
    ClientId,
    SdkType,
    SdkWorkMode,
    SdkPartnerFlavor,
    UserInstallDate,
    Success,
    Available,
    Enabled,
    NotificationKind,
    NotificationChannelImportance,
    SubscriptionType,
    Debug,
    SdkTesting;

    /**
     * Holds the constants as Kotlin EnumEntries, built once from values() when the enum loads.
     */
    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
