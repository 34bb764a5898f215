/*
 * Parses a JSON policy object once into fixed fields that decide when and how much network work is
 * allowed: ban times per network, daily and monthly byte limits, a minimum battery level, and
 * lists of allowed connection types, coverage types, screen states, weekdays and hours. Every key
 * that is missing falls back to a built-in default in the constructor. The enabled and available
 * flags stay lazy values read from the same JSON on first use. The NetworkScope getters pick the
 * Wi-Fi, mobile or default value for a scope, and canUse hands the whole config to
 * NetworkMetricsUtils.isAllowed.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.ranges.IntProgression;
import kotlin.collections.CollectionsKt;

public final class NetworkPolicyConfig2 implements ConnectionSnapshot2 {

    /**
     * Computed once, on the first isAvailable call, by SignalParamSupplier kind 24 from the
     * constructor's JSON.
     */
    public final Lazy availableLazy;
    public final boolean autoTest;

    /**
     * Connection types mapped from integer codes, in the JSON's order.
     */
    public final List connectionList;

    /**
     * Coverage entries mapped from integer codes by CoverageMapper.
     */
    public final List coverageList;

    /**
     * Raw integers; values from the JSON are stored without any range check.
     */
    public final List dayOfWeekList;

    /**
     * Computed once, on the first getEnabled call, by SignalParamSupplier kind 25 from the
     * constructor's JSON.
     */
    public final Lazy enabledLazy;
    public final boolean applyEntry;
    /**
     * Used for the Unknown scope by both getBanTime and getBanTimeEntry.
     */
    public final int banTimeDefault;
    public final int banTimeEntryMobile;
    public final int banTimeEntryWifi;
    public final int banTimeMobile;
    public final int banTimeWifi;
    /**
     * Zero when the key is absent.
     */
    public final float batteryMin;
    /**
     * Byte limits are zero when absent; the Unknown scope gets 0 from the scope getters whatever
     * these hold.
     */
    public final long dailyMobileBytesLimit;
    public final long dailyWifiBytesLimit;

    /**
     * Raw integers for hours, stored unchecked like the weekday list.
     */
    public final List hourOfDayList;
    public final long monthlyMobileBytesLimit;
    public final long monthlyWifiBytesLimit;

    /**
     * Screen states mapped from integer codes by ConnectionTypeLookup2.
     */
    public final List screenStateList;

    /**
     * Reads every field eagerly except the two lazy flags, so a malformed value for any other key
     * fails here rather than at a later getter call.
     */
    public NetworkPolicyConfig2(JsonObject json) {
        boolean autoTestValue;
        float batteryMinValue;
        List connections;
        List coverages;
        List screenStates;
        boolean applyEntryValue;
        int banTimeMobileValue;
        int banTimeWifiValue;
        int banTimeDefaultValue;
        int banTimeEntryMobileValue;
        int banTimeEntryWifiValue;
        long dailyMobileLimit;
        long monthlyMobileLimit;
        long dailyWifiLimit;
        long monthlyWifiLimit;
        // Both lazy suppliers capture the JSON object, which therefore stays reachable until they
        // are resolved.
        this.availableLazy = kotlin.LazyKt.lazy(new SignalParamSupplier(json, 24));
        this.enabledLazy = kotlin.LazyKt.lazy(new SignalParamSupplier(json, 25));
        // Each scalar key follows one pattern: a missing key gives the default, and a present key
        // whose value is not convertible makes the getAs call throw. A JSON null is a JsonNull
        // element rather than Java null, so it is not treated as missing.
        JsonElement autoTestElement = json.get("autoTest");
        if (autoTestElement != null) {
            autoTestValue = autoTestElement.getAsBoolean();
        } else {
            autoTestValue = false;
        }
        this.autoTest = autoTestValue;
        JsonElement applyEntryElement = json.get("applyEntry");
        if (applyEntryElement != null) {
            applyEntryValue = applyEntryElement.getAsBoolean();
        } else {
            applyEntryValue = false;
        }
        this.applyEntry = applyEntryValue;
        // Ban time defaults: mobile 60, Wi-Fi 30, default 60, entry mobile 10, entry Wi-Fi 10.
        JsonElement banTimeMobileElement = json.get("banTimeMobile");
        if (banTimeMobileElement != null) {
            banTimeMobileValue = banTimeMobileElement.getAsInt();
        } else {
            banTimeMobileValue = 60;
        }
        this.banTimeMobile = banTimeMobileValue;
        JsonElement banTimeWifiElement = json.get("banTimeWifi");
        if (banTimeWifiElement != null) {
            banTimeWifiValue = banTimeWifiElement.getAsInt();
        } else {
            banTimeWifiValue = 30;
        }
        this.banTimeWifi = banTimeWifiValue;
        JsonElement banTimeDefaultElement = json.get("banTimeDefault");
        if (banTimeDefaultElement != null) {
            banTimeDefaultValue = banTimeDefaultElement.getAsInt();
        } else {
            banTimeDefaultValue = 60;
        }
        this.banTimeDefault = banTimeDefaultValue;
        JsonElement banTimeEntryMobileElement = json.get("banTimeEntryMobile");
        if (banTimeEntryMobileElement != null) {
            banTimeEntryMobileValue = banTimeEntryMobileElement.getAsInt();
        } else {
            banTimeEntryMobileValue = 10;
        }
        this.banTimeEntryMobile = banTimeEntryMobileValue;
        JsonElement banTimeEntryWifiElement = json.get("banTimeEntryWifi");
        if (banTimeEntryWifiElement != null) {
            banTimeEntryWifiValue = banTimeEntryWifiElement.getAsInt();
        } else {
            banTimeEntryWifiValue = 10;
        }
        this.banTimeEntryWifi = banTimeEntryWifiValue;
        // Key absent gives a minimum of 0.0.
        JsonElement batteryMinElement = json.get("batteryMin");
        if (batteryMinElement != null) {
            batteryMinValue = batteryMinElement.getAsFloat();
        } else {
            batteryMinValue = 0.0f;
        }
        this.batteryMin = batteryMinValue;
        // Gson first decodes the array into integers through ScanSettingsJsonAdapter.integerType,
        // then each code is mapped in turn, keeping order and duplicates, so [2, 2] yields two
        // results of ConnectionTypeParser2.fromCode(2). An empty JSON array gives an empty list,
        // not the default. collectionSizeOrDefault presizes the ArrayList to the decoded size, or
        // 10 when that size is not known.
        JsonElement connectionElement = json.get("connectionList");
        if (connectionElement != null) {
            JsonArray connectionArray = connectionElement.getAsJsonArray();
            Object connectionCodes = ScanSettingsJsonAdapter.gson.fromJson(connectionArray, ScanSettingsJsonAdapter.integerType);
            Iterable connectionIterable = (Iterable) connectionCodes;
            connections = new ArrayList(CollectionsKt.collectionSizeOrDefault(connectionIterable, 10));
            for (Object code : connectionIterable) {
                connections.add(ConnectionTypeParser2.fromCode(((Number) code).intValue()));
            }
        } else {
            // Default when the key is missing: MOBILE and UNKNOWN.
            connections = CollectionsKt.listOf(new ConnectionType[]{ConnectionType.MOBILE, ConnectionType.UNKNOWN});
        }
        this.connectionList = connections;
        JsonElement coverageElement = json.get("coverageList");
        if (coverageElement != null) {
            JsonArray coverageArray = coverageElement.getAsJsonArray();
            Object coverageCodes = ScanSettingsJsonAdapter.gson.fromJson(coverageArray, ScanSettingsJsonAdapter.integerType);
            Iterable coverageIterable = (Iterable) coverageCodes;
            coverages = new ArrayList(CollectionsKt.collectionSizeOrDefault(coverageIterable, 10));
            for (Object code : coverageIterable) {
                coverages.add(CoverageMapper.fromCode(((Number) code).intValue()));
            }
        } else {
            // Default when the key is missing: all four coverage values, 2G through 5G.
            coverages = CollectionsKt.listOf(new ReportContext[]{ReportContext.COVERAGE_2G, ReportContext.COVERAGE_3G, ReportContext.COVERAGE_4G, ReportContext.COVERAGE_5G});
        }
        this.coverageList = coverages;
        JsonElement screenStateElement = json.get("screenStateList");
        if (screenStateElement != null) {
            JsonArray screenStateArray = screenStateElement.getAsJsonArray();
            Object screenStateCodes = ScanSettingsJsonAdapter.gson.fromJson(screenStateArray, ScanSettingsJsonAdapter.integerType);
            Iterable screenStateIterable = (Iterable) screenStateCodes;
            screenStates = new ArrayList(CollectionsKt.collectionSizeOrDefault(screenStateIterable, 10));
            for (Object code : screenStateIterable) {
                screenStates.add(ConnectionTypeLookup2.fromCode(((Number) code).intValue()));
            }
        } else {
            // Default when the key is missing: ACTIVE and INACTIVE.
            screenStates = CollectionsKt.listOf(new OnOffState[]{OnOffState.ACTIVE, OnOffState.INACTIVE});
        }
        this.screenStateList = screenStates;
        // All four byte limits default to 0 when their key is missing.
        JsonElement dailyMobileElement = json.get("dailyMobileBytesLimit");
        if (dailyMobileElement != null) {
            dailyMobileLimit = dailyMobileElement.getAsLong();
        } else {
            dailyMobileLimit = 0;
        }
        this.dailyMobileBytesLimit = dailyMobileLimit;
        JsonElement monthlyMobileElement = json.get("monthlyMobileBytesLimit");
        if (monthlyMobileElement != null) {
            monthlyMobileLimit = monthlyMobileElement.getAsLong();
        } else {
            monthlyMobileLimit = 0;
        }
        this.monthlyMobileBytesLimit = monthlyMobileLimit;
        JsonElement dailyWifiElement = json.get("dailyWifiBytesLimit");
        if (dailyWifiElement != null) {
            dailyWifiLimit = dailyWifiElement.getAsLong();
        } else {
            dailyWifiLimit = 0;
        }
        this.dailyWifiBytesLimit = dailyWifiLimit;
        JsonElement monthlyWifiElement = json.get("monthlyWifiBytesLimit");
        if (monthlyWifiElement != null) {
            monthlyWifiLimit = monthlyWifiElement.getAsLong();
        } else {
            monthlyWifiLimit = 0;
        }
        this.monthlyWifiBytesLimit = monthlyWifiLimit;
        JsonElement dayOfWeekElement = json.get("dayOfWeekList");
        // Days are kept as the decoded integers with no mapping; a missing key leaves days null
        // and selects the default.
        List days = null;
        if (dayOfWeekElement != null) {
            days = (List) ScanSettingsJsonAdapter.gson.fromJson(dayOfWeekElement.getAsJsonArray(), ScanSettingsJsonAdapter.integerType);
        }
        if (days == null) {
            // fromClosedRange(1, 7, 1) includes both ends, giving [1, 2, 3, 4, 5, 6, 7].
            days = CollectionsKt.toList(kotlin.ranges.IntProgression.Companion.fromClosedRange(1, 7, 1));
        }
        this.dayOfWeekList = days;
        JsonElement hourOfDayElement = json.get("hourOfDayList");
        List hours = null;
        if (hourOfDayElement != null) {
            hours = (List) ScanSettingsJsonAdapter.gson.fromJson(hourOfDayElement.getAsJsonArray(), ScanSettingsJsonAdapter.integerType);
        }
        if (hours == null) {
            // Default covers every hour, 0 through 23 inclusive, 24 entries.
            hours = CollectionsKt.toList(kotlin.ranges.IntProgression.Companion.fromClosedRange(0, 23, 1));
        }
        this.hourOfDayList = hours;
    }

    /**
     * The first call runs the lazy supplier; its result must be a Boolean for the cast to work.
     */
    @Override
    public boolean getEnabled() {
        return ((Boolean) this.enabledLazy.getValue()).booleanValue();
    }

    /**
     * The decision is made by NetworkMetricsUtils.isAllowed from this config and the given status
     * source.
     */
    @Override
    public boolean canUse(SdkStatusSource sdkStatusSource) {
        return NetworkMetricsUtils.isAllowed(this, sdkStatusSource);
    }

    /**
     * The list getters return the stored lists themselves, not copies.
     */
    @Override
    public List getConnectionList() {
        return this.connectionList;
    }

    @Override
    public List getCoverageList() {
        return this.coverageList;
    }

    @Override
    public List getDayOfWeekList() {
        return this.dayOfWeekList;
    }

    @Override
    public List getHourOfDayList() {
        return this.hourOfDayList;
    }

    /**
     * MobileWifi uses the Wi-Fi value, the four mobile generations share the mobile value, Unknown
     * uses banTimeDefault, and any other value is logged through Logger2.unexpectedBranch and
     * gives 0. With no JSON keys, Mobile4G gives 60 and MobileWifi gives 30.
     */
    @Override
    public int getBanTime(NetworkScope networkScope) {
        switch (networkScope) {
            case MobileWifi:
                return getBanTimeWifi();
            case Mobile2G:
            case Mobile3G:
            case Mobile4G:
            case Mobile5G:
                return getBanTimeMobile();
            case Unknown:
                return getBanTimeDefault();
            default:
                Logger2.unexpectedBranch();
                return 0;
        }
    }

    /**
     * Same scope mapping as getBanTime but with the entry ban times; Unknown still falls back to
     * banTimeDefault, not to an entry value. With no JSON keys, Mobile3G gives 10 and Unknown
     * gives 60.
     */
    @Override
    public int getBanTimeEntry(NetworkScope networkScope) {
        switch (networkScope) {
            case MobileWifi:
                return getBanTimeEntryWifi();
            case Mobile2G:
            case Mobile3G:
            case Mobile4G:
            case Mobile5G:
                return getBanTimeEntryMobile();
            case Unknown:
                return getBanTimeDefault();
            default:
                Logger2.unexpectedBranch();
                return 0;
        }
    }

    /**
     * Wi-Fi and mobile scopes return their daily limit; Unknown returns 0 whatever the
     * configuration holds.
     */
    @Override
    public long getDailyBytesLimit(NetworkScope networkScope) {
        switch (networkScope) {
            case MobileWifi:
                return getDailyWifiBytesLimit();
            case Mobile2G:
            case Mobile3G:
            case Mobile4G:
            case Mobile5G:
                return getDailyMobileBytesLimit();
            case Unknown:
                return 0L;
            default:
                Logger2.unexpectedBranch();
                return 0L;
        }
    }

    /**
     * Same mapping as getDailyBytesLimit, applied to the monthly limits.
     */
    @Override
    public long getMonthlyBytesLimit(NetworkScope networkScope) {
        switch (networkScope) {
            case MobileWifi:
                return getMonthlyWifiBytesLimit();
            case Mobile2G:
            case Mobile3G:
            case Mobile4G:
            case Mobile5G:
                return getMonthlyMobileBytesLimit();
            case Unknown:
                return 0L;
            default:
                Logger2.unexpectedBranch();
                return 0L;
        }
    }

    /**
     * The first call runs the lazy supplier, which must yield a Boolean.
     */
    @Override
    public boolean isAvailable() {
        return ((Boolean) this.availableLazy.getValue()).booleanValue();
    }

    /**
     * Plain getters return the parsed values without any scope mapping.
     */
    @Override
    public int getBanTimeDefault() {
        return this.banTimeDefault;
    }

    @Override
    public int getBanTimeEntryMobile() {
        return this.banTimeEntryMobile;
    }

    @Override
    public int getBanTimeEntryWifi() {
        return this.banTimeEntryWifi;
    }

    @Override
    public int getBanTimeMobile() {
        return this.banTimeMobile;
    }

    @Override
    public int getBanTimeWifi() {
        return this.banTimeWifi;
    }

    @Override
    public float getBatteryMin() {
        return this.batteryMin;
    }

    @Override
    public long getDailyMobileBytesLimit() {
        return this.dailyMobileBytesLimit;
    }

    @Override
    public long getDailyWifiBytesLimit() {
        return this.dailyWifiBytesLimit;
    }

    @Override
    public long getMonthlyMobileBytesLimit() {
        return this.monthlyMobileBytesLimit;
    }

    @Override
    public long getMonthlyWifiBytesLimit() {
        return this.monthlyWifiBytesLimit;
    }

    @Override
    public List getScreenStateList() {
        return this.screenStateList;
    }

    @Override
    public boolean isApplyEntry() {
        return this.applyEntry;
    }

    @Override
    public boolean isAutoTest() {
        return this.autoTest;
    }
}
