/*
 * Returns, on each invoke, one object chosen by kind. These include Android system services, SDK
 * repositories reached through TelephonyUtils or SdkUtils4, new policy and check objects bound to
 * the context, the package name, a usage-access flag, and parsed network mode codes. Any kind
 * outside 0 to 28 yields the config repository. Nothing is cached here, so kinds that call a
 * constructor build a new object on every call.
 */
package com.zalrobex.min.sdk;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SdkPreferenceEntity;

import database.EntityDataSource;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Lazy provider of Android system services and SDK components, selected by [kind].
 */
public final class SystemServiceProvider implements Function0 {

    /**
     * Used as given by most kinds; kinds 0 and 27 first switch to the application context.
     */
    public final Context context;
    public final int kind;

    public SystemServiceProvider(Context context, int idx) {
        this.kind = idx;
        this.context = context;
    }

    /** Resolves the value identified by [kind]. */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context appContext = this.context.getApplicationContext();
                Object service = appContext.getSystemService("wifi");
                // getClass throws NullPointerException when the service is unavailable. Kinds 19
                // and 21 check their services the same way.
                service.getClass();
                return (WifiManager) service;
            }
            case 1: {
                return (WdProviderRatCellRepository3) TelephonyUtils.getCellRepository(this.context)
                        .ratCellRepository.getValue();
            }
            case 2: {
                return TelephonyUtils.getCellRepository(this.context).getCellDataRepository();
            }
            case 3: {
                return (CacheManager) TelephonyUtils.getWifiMonitor(this.context).cacheManager.getValue();
            }
            case 4: {
                return TelephonyUtils.getCellRepository(this.context).getLocationRepository();
            }
            case 5: {
                // Kinds 5 and 23 build identical data sources. Kinds 15 and 26 return the same
                // indicator repository, and kinds 16 and 22 the same preferences repository.
                return new EntityDataSource(this.context, SdkPreferenceEntity.class, 0);
            }
            case 6: {
                return new ProviderCheck(this.context, 3);
            }
            case 7: {
                return new KpiUsageSyncPolicy(this.context);
            }
            case 8: {
                return new UserRegistrationCheck(this.context, 1);
            }
            case 9: {
                return new WifiUsabilityChecker(this.context);
            }
            case 10: {
                return new UserRegistrationCheck(this.context, 0);
            }
            case 11: {
                return new DataSyncPolicy(this.context);
            }
            case 12: {
                return new ProviderCheck(this.context, 2);
            }
            case 13: {
                return new SyncEligibility(this.context);
            }
            case 14: {
                return new AdminLevelSyncPolicy(this.context);
            }
            case 15: {
                return TelephonyUtils.getCellRepository(this.context).getIndicatorRepository();
            }
            case 16: {
                Context c2 = this.context;
                return SdkUtils4.getSharedStore(c2).getPreferencesRepository();
            }
            case 17: {
                Context c4 = this.context;
                // Opens the named shared preferences with mode 0, which is private to this app.
                return c4.getSharedPreferences("WeplanApiCredential", 0);
            }
            case 18: {
                return this.context.getApplicationInfo().packageName;
            }
            case 19: {
                Object appOps = this.context.getSystemService("appops");
                appOps.getClass();
                return (AppOpsManager) appOps;
            }
            case 20: {
                // Yields true only when a usage-access settings screen exists and AppOps reports
                // MODE_ALLOWED (0) for get_usage_stats for this app's uid and package. An absent
                // screen, any other mode, or any exception, such as a package not found, yields
                // false.
                Intent settingsIntent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                Context context = this.context;
                PackageManager packageManager = context.getPackageManager();
                boolean consentGranted = false;
                if (settingsIntent.resolveActivity(packageManager) != null) {
                    try {
                        PackageManager pm = context.getPackageManager();
                        String pkg = context.getPackageName();
                        ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                        info.getClass();
                        Object ops = context.getSystemService("appops");
                        ops.getClass();
                        AppOpsManager appOps = (AppOpsManager) ops;
                        int mode = appOps.checkOpNoThrow("android:get_usage_stats", info.uid, info.packageName);
                        if (mode == 0) {
                            consentGranted = true;
                        }
                    } catch (Exception e) {
                    }
                }
                return Boolean.valueOf(consentGranted);
            }
            case 21: {
                Object audioManager = this.context.getSystemService("audio");
                audioManager.getClass();
                return (AudioManager) audioManager;
            }
            case 22: {
                Context c3 = this.context;
                return SdkUtils4.getSharedStore(c3).getPreferencesRepository();
            }
            case 23: {
                return new EntityDataSource(this.context, SdkPreferenceEntity.class, 0);
            }
            case 24: {
                // Reads the global preferred network mode setting, which may hold several
                // comma-separated numbers. For example, "9,9" becomes [9, 9], and a missing
                // setting gives an empty list. A part that is not an integer throws
                // NumberFormatException, which is not caught here.
                String mode = Settings.Global.getString(this.context.getContentResolver(), "preferred_network_mode");
                Object numbers;
                if (mode != null) {
                    Iterable<String> parts = StringUtils.split(mode, new String[]{","}, 0, 6);
                    // The initial capacity is the part count when it is known, and 10 otherwise.
                    ArrayList out = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                    numbers = out;
                    for (String part : parts) {
                        out.add(Integer.valueOf(Integer.parseInt(part)));
                    }
                } else {
                    numbers = CollectionsKt.emptyList();
                }
                return numbers;
            }
            case 25: {
                return TelephonyUtils.getCellRepository(this.context).getEventRepository();
            }
            case 26: {
                return TelephonyUtils.getCellRepository(this.context).getIndicatorRepository();
            }
            case 27: {
                Context applicationContext = this.context.getApplicationContext();
                // Throws NullPointerException if there is no application context, before the
                // shared store is reached.
                applicationContext.getClass();
                return SdkUtils4.getSharedStore(applicationContext).getAccountRepository();
            }
            case 28: {
                return (RunningProcessFinder) TelephonyUtils.getCellRepository(this.context)
                        .processFinder.getValue();
            }
            // Reached by every kind outside 0 to 28, including negative values.
            default: {
                return SdkUtils4.getSharedStore(this.context).getConfigRepository();
            }
        }
    }
}
