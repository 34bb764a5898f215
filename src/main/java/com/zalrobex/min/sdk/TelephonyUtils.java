/*
 * Collects static helpers used across the SDK: throughput, speed and distance arithmetic, rounding
 * a time down to a day slot, mapping coverage states and cell lists, permission checks, and a text
 * dump of radio state. It also hands out process-wide instances (account repository, stats
 * manager, Wi-Fi monitor, cell repository). Each is built on first request and cached in a static
 * field here or in SdkUtils, so later calls get the first-built instance whatever Context they
 * pass. getAccountRepository reads getCellRepository's database helper, so the cell repository is
 * always created first.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.provider.Settings;

import com.zalrobex.sdk.core.repository.sqlite.user.model.AccountInfoEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;
import org.joda.time.DurationFieldType;
import org.joda.time.Minutes;
import org.joda.time.base.BaseDateTime;
import org.joda.time.chrono.ISOChronology;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public abstract class TelephonyUtils {

    public static ServiceManager configProvider;
    /**
     * Set by getStatsManager on its first call and returned unchanged afterwards.
     */
    public static AsyncJob statsManager;
    /**
     * Set by getAccountRepository on its first call and returned unchanged afterwards.
     */
    public static SnapshotHolder accountRepository;

    /**
     * Calculates a throughput from a byte count and the duration of the given stats.
     * A duration that is not positive counts as 1.
     *
     * @param connectionStats the stats holding the duration
     * @param bytes           transferred byte count
     * @return the throughput
     */
    public static double calculateThroughputMbps(ConnectionStats connectionStats, long bytes) {
        long millis = connectionStats.duration;
        // Prevent division by zero
        if (millis <= 0) {
            millis = 1;
        }

        // Works out to bytes*8/(1000*millis), which is megabits per second. For example, 1,250,000
        // bytes over 1000 ms gives 1.25e6*8000/1e6/1000 = 10. Multiplying by 1000d first moves the
        // arithmetic into double, so large byte counts do not overflow long.
        return bytes * 1000d * 8 / 1000d / 1000d / millis;
    }

    public static float calculateSpeed(LocationSnapshot sl, LocationSnapshot el) {
        // When the start snapshot is flagged mock, its accuracy is returned in place of a computed
        // value.
        if (sl.isMock()) {
            return sl.getAccuracy();
        }

        // The divisor is the absolute difference of the coverage millis times 1000, floored at 1
        // so equal times do not divide by zero. For example, 100 apart in distance with a
        // difference of 2 gives 100/2000 = 0.05.
        return distanceBetween(sl, el) / Math.max(1L, Math.abs(sl.getCoverage().millis - el.getCoverage().millis) * 1000);
    }

    public static ZonedMoment roundToSlotStart(SlotConfig config, ZonedMoment date) {
        ZonedMoment dayStart = date.startOfDay();
        BaseDateTime startOfDay = new DateTime(dayStart.millis);
        BaseDateTime givenTime = new DateTime(date.millis);

        Minutes minutesConstant = Minutes.a;
        AtomicReference reference = qq.c_2.a;
        qq.a_2 chronology = startOfDay.a();
        // A null chronology is replaced with ISOChronology before the minutes are measured.
        if (chronology == null) {
            chronology = ISOChronology.S();
        }
        // Minutes elapsed between the start of the day and the given time
        int minutesBetween = Minutes.b(DurationFieldType.j.a(chronology).c(givenTime.b(), startOfDay.b())).a();

        // Slot lengths below 1 count as 1, avoiding division by zero, and integer division floors.
        // For example, 15-minute slots at 10:37 (637 minutes) give 42 slots, 630 minutes, so
        // 10:30.
        int intervalMinutes = Math.max(1, config.getSlotMinutes());
        int roundedIntervals = minutesBetween / intervalMinutes;
        int roundedMinutes = roundedIntervals * intervalMinutes;

        // Now add the rounded minutes to the start of the day
        return new ZonedMoment(Long.valueOf(dayStart.millis), null, 2).plusMinutes(roundedMinutes);
    }

    public static ReportContext toCoverage(CellSource cellSource,
                                           CoverageState coverageState,
                                           NetworkTypeInfo2 networkType) {

        boolean isSecondaryCellAvailable = cellSource.getSecondaryCellInfo().isAvailable();

        // A null coverageState or networkType throws NullPointerException at its switch.
        switch (coverageState) {
            case COVERAGE_ON:

                switch (networkType) {
                    case RIL_RADIO_TECHNOLOGY_LTE:   // Fallthrough
                    case RIL_RADIO_TECHNOLOGY_LTE_CA:
                        // On LTE or LTE carrier aggregation, an available secondary cell turns the
                        // result into COVERAGE_5G; otherwise it stays COVERAGE_4G.
                        return isSecondaryCellAvailable ? ReportContext.COVERAGE_5G : ReportContext.COVERAGE_4G;
                    default:
                        // Every other radio technology takes the coverage defined by its network
                        // type.
                        return networkType.getNetworkType().getCoverage();
                }
            case COVERAGE_NULL:
                return ReportContext.COVERAGE_NULL;
            case COVERAGE_LIMITED:
                return ReportContext.COVERAGE_LIMITED;
            case COVERAGE_OFF:
                return ReportContext.COVERAGE_OFF;
            case COVERAGE_UNKNOWN:
                return ReportContext.COVERAGE_UNKNOWN;
            case COVERAGE_SIM_UNAVAILABLE:
                return ReportContext.COVERAGE_SIM_UNAVAILABLE;
            default:
                // Only a CoverageState not listed above gets here, and the caller then receives
                // null.
                Logger2.unexpectedBranch();
                return null;
        }
    }

    /**
     * Returns the identity of the first neighbor cell whose identity is not null, or null when the
     * list is empty or every identity is null.
     */
    public static FieldMetadata getPrimaryCell(CellSource cellSource) {
        Iterable measurements = cellSource.getNeighborCells();
        // Presized to the collection's size, or to 10 when the Iterable is not a Collection.
        List<FieldMetadata> neighborIdentities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(measurements, 10));

        // All identities are gathered before searching, so getIdentity is called on every entry
        // even when the first one already matches.
        for (SdkServices sdkServices : (Iterable<SdkServices>) measurements) {
            neighborIdentities.add(sdkServices.getIdentity());
        }

        // First identity that is not null
        for (FieldMetadata identity : neighborIdentities) {
            if (identity != null) {
                return identity;
            }
        }
        return null;
    }

    public static SdkServices findWwanConnection(CellSource cellSource, DomainType connectionDomain) {
        Iterator iterator = cellSource.getNeighborCells().iterator();

        while (iterator.hasNext()) {
            SdkServices connectionInfo = (SdkServices) iterator.next();
            // The first neighbor cell that is WWAN and whose domain is the same constant as
            // connectionDomain wins; with no match the method returns null.
            if (connectionInfo.getNetworkType() == NetworkType2.WWAN && connectionInfo.getDomain() == connectionDomain) {
                return connectionInfo;
            }
        }
        return null;
    }

    public static SnapshotHolder getAccountRepository(Context context) {
        // Called even when accountRepository is already cached, so the cell repository singleton
        // always exists after this method returns.
        DatabaseHelper databaseHelper = getCellRepository(context).getDatabaseHelper();
        SnapshotHolder snapshotHolder = accountRepository;
        if (snapshotHolder == null) {
            snapshotHolder = new SnapshotHolder(databaseHelper, new EntityDataSource(context, AccountInfoEntity.class, 1));
            accountRepository = snapshotHolder;
        }
        return snapshotHolder;
    }

    public static final AsyncJob getStatsManager(Context context) {
        AsyncJob statsManager = TelephonyUtils.statsManager;
        if (statsManager == null) {
            // The flag is read only when nothing is cached yet, so a later change of the flag does
            // not swap the stored instance.
            if (FeatureFlags.isEnabled()) {
                statsManager = new ForegroundNotifier(context, new ContextSupplier(context, 5));
            } else {
                statsManager = NoopSyncListener.INSTANCE;
            }
            TelephonyUtils.statsManager = statsManager;
        }
        return statsManager;
    }

    public static final WifiMonitor getWifiMonitor(Context context) {
        // The instance lives in SdkUtils.eventBus, so whatever that field holds is what every
        // caller gets.
        WifiMonitor wifiMonitor = SdkUtils.eventBus;
        if (wifiMonitor == null) {
            wifiMonitor = new WifiMonitor(context);
            SdkUtils.eventBus = wifiMonitor;
            return wifiMonitor;
        } else {
            return wifiMonitor;
        }
    }

    public static final CellRepository getCellRepository(Context context) {
        // Cached in SdkUtils.sdkContext and shared with every other getter here that reads the
        // cell repository.
        CellRepository cellUtil = SdkUtils.sdkContext;
        if (cellUtil == null) {
            cellUtil = new CellRepository(context);
            SdkUtils.sdkContext = cellUtil;
            return cellUtil;
        } else {
            return cellUtil;
        }
    }

    public static final String describeRadioState(NetworkEventRepository networkEventRepository, ConnectionProvider2 connectionProvider) {
        StringBuilder sb = new StringBuilder();
        sb.append("\n   RLP: " + connectionProvider.getName() + " (" + connectionProvider.getStatus() + ')');
        sb.append("\n   ");
        FieldMetadata cell = networkEventRepository.getSecondaryCell();
        // A null secondary cell prints "Cell Not Available" instead of its type, id and key.
        String secondaryCellName = cell != null ? "Cell: " + cell.getType() + ", id: " + cell.getId() + " (" + cell.getKey() + ')' : "Cell Not Available";
        sb.append(secondaryCellName);
        sb.append("\n   Channel: " + networkEventRepository.getChannel());
        sb.append("\n   - VOICE: " + networkEventRepository.getVoiceNetwork().getLabel() + ' ' + networkEventRepository.getVoiceRadio().getLabel() + ' ' + networkEventRepository.getVoiceCoverage().getLabel());
        sb.append("\n   - DATA: " + networkEventRepository.getDataNetwork().getLabel() + ' ' + networkEventRepository.getDataRadio().getLabel() + ' ' + networkEventRepository.getDataCoverage().getLabel());
        sb.append("\n   CA Enabled: " + networkEventRepository.isCarrierAggregationEnabled());
        sb.append("\n   Bandwidths: [");
        Iterator iterator = networkEventRepository.getBandwidths().iterator();
        String bandwidths = "";
        while (iterator.hasNext()) {
            // Each bandwidth gets its own trailing comma, so values 20 and 10 give "20,10," and no
            // values give an empty string.
            bandwidths += ((Number) iterator.next()).intValue() + ",";
        }

        return ni.b_2.m(sb, bandwidths, ']');
    }

    public static List selectCellsByType(CellListSource cellSource, Measurement3 measurement) {
        if (measurement instanceof SignalMeasurement) {
            // A cell id of Integer.MAX_VALUE selects the unidentified cells; any other id selects
            // the identified ones.
            int cid = ((SignalMeasurement) measurement).getCellId();
            return cid != Integer.MAX_VALUE ? cellSource.getIdentifiedCells() : cellSource.getUnidentifiedCells();
        }

        switch (measurement.getType()) {
            case NR: return cellSource.getNrCells();
            case LTE: return cellSource.getLteCells();
            case GSM: return cellSource.getGsmCells();
            case CDMA: return cellSource.getCdmaCells();
            // UNKNOWN shares the WCDMA list, and a type not listed logs and returns null.
            case UNKNOWN:
            case WCDMA: return cellSource.getWcdmaCells();
            default:
                Logger2.unexpectedBranch();
                return null;
        }
    }

    public static void addRefreshListener(RemoteConfigManager remoteConfigFetcher, Function1 listener) {
        // The listener is added before fetchConfig is called, so it is already registered while
        // that fetch runs.
        remoteConfigFetcher.listeners.add(listener);
        remoteConfigFetcher.fetchConfig(43200L);
    }

    public static final void ensureStringNotNull(String value, Function0 lazyMessage) {
        lazyMessage.invoke();
    }

    public static final void ensureStringNotNullLazy(String value, Function0 lazyMessage) {
        lazyMessage.invoke();
    }

    public static final void reportErrorWith(Throwable message, String className, Function0 lazyMessage) {
        lazyMessage.invoke();
    }

    public static boolean hasPermission(Context context, SdkPermission permission) {
        if (permission.equals(UsageStatsPermission.INSTANCE)) {

            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // Usage access is only checked when some activity can handle the usage access settings
            // screen; otherwise the result is false.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                boolean granted = false;
                try {
                    PackageManager packageManager = context.getPackageManager();
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);

                    AppOpsManager appOps = (AppOpsManager)
                            context.getSystemService(Context.APP_OPS_SERVICE);

                    int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                            applicationInfo.uid, applicationInfo.packageName);

                    // Only MODE_ALLOWED counts as granted, so MODE_DEFAULT or any other mode gives
                    // false, and any exception in the lookup also leaves granted false.
                    granted = (mode == AppOpsManager.MODE_ALLOWED);
                } catch (Exception e) {
                }

                return granted;
            }

            return false;
        }

        if (permission.equals(MarketSharePermission.INSTANCE)) {
            PreferenceStoreFactory storeFactory = new PreferenceStoreFactory(context, 1);
            // A new Lazy is built and read at once, so the store is created again on every call
            // and nothing is cached. An unset flag reads as false.
            IPreferenceStore prefs = (IPreferenceStore) kotlin.LazyKt.lazy(storeFactory).getValue();
            return prefs.getBoolean("market_share_permission", false);
        }

        // Any other permission is checked by name against this process's pid and uid.
        return context.checkPermission(permission.name, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasDescription(DeviceIdentity deviceIdentityInfo) {
        // True only for a non-empty carrier name; a null name throws NullPointerException.
        return deviceIdentityInfo.getCarrierName().length() > 0;
    }

    public static final float distanceBetween(LocationSnapshot sl, LocationSnapshot el) {
        // Sized 3 so the platform can also write the initial and final bearings; only the distance
        // at index 0 is returned.
        float[] result = new float[3];
        Location.distanceBetween(
                sl.getLatitude(),
                sl.getLongitude(),
                el.getLatitude(),
                el.getLongitude(),
                result
        );
        return result[0];
    }

    public static long sumBytes(ConnectionSource2 connectionSource) {
        Iterable measurements = connectionSource.getCellInfo().getEntries();

        long sum = 0;
        // Each entry must be a CellSignal. The int levels are added into a long, so the total does
        // not wrap at Integer.MAX_VALUE, and no entries give 0.
        for (Object element : measurements) {
            int value = ((CellSignal) element).getLevel();
            sum += value;
        }
        return sum;
    }

    public static void resetState(AsyncJob statsManager) {
        statsManager.addListener(PriorityLevel.NONE);
    }

    public static String formatCellIdentity(CellInfoSource cellSource) {
        String binaryStr = Integer.toBinaryString(cellSource.getCellIdentity());
        // Padded at the start to 28 characters. The first 20 are then read as one base-2 number
        // and the rest as a second one. For example, identity 4097 splits into 4097 >> 8 = 16 and
        // 4097 & 255 = 1.
        String first28Bits = StringUtils.padStart(28, binaryStr);

        String mcc = StringUtils.padStart(3, String.valueOf(cellSource.getMcc()));
        String mnc = StringUtils.padStart(2, String.valueOf(cellSource.getMnc()));
        String lacBinary = first28Bits.substring(0, 20);
        kotlin.text.CharsKt.checkRadix(2);
        long lacInt = Long.parseLong(lacBinary, 2);
        kotlin.text.CharsKt.checkRadix(10);
        // The 20-bit value is at most 1048575, which fits the 7-character width, just as the low 8
        // bits (at most 255) fit 3.
        String lacFormatted = StringUtils.padStart(7, Long.toString(lacInt, 10));
        String cellIdBinary = first28Bits.substring(20);
        kotlin.text.CharsKt.checkRadix(2);
        long cellId = Long.parseLong(cellIdBinary, 2);
        kotlin.text.CharsKt.checkRadix(10);
        String cellIdFormatted = StringUtils.padStart(3, Long.toString(cellId, 10));
        // Joins the padded MCC, MNC and the two decimal parts with hyphens.
        return mcc + '-' + mnc + '-' + lacFormatted + '-' + cellIdFormatted;
    }

}
