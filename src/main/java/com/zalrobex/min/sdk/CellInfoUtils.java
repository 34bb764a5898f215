/*
 * Converts Android telephony readings into this SDK's cell and signal models, and decides which
 * SIM slot repository to build. On Q and later, createRepository checks whether the phone-state
 * permission is granted and how subscriptions are spread over slots, then wires a SimSyncChecker
 * around a single-slot or multi-slot repository. toStrengthInfo and toCellInfo pick a
 * per-technology wrapper from the concrete platform class, and toCellStatus supplies each cell's
 * registration state and wall-clock time. getBestStrength and filterAvailable reduce those
 * results. Permission checks gate cell lists and device identifiers, which return an empty list or
 * null instead of throwing.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.CellIdentityNr;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import app.camera.ListenerFactory;
import permission.Permissions;
import sim.MultiSlotRepository;

import com.zalrobex.sdk.core.repository.sqlite.user.model.AccountInfoEntity;
import com.zalrobex.sdk.core.repository.sqlite.user.model.SdkSimEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.datetime.ZonedMoment;
import kotlin.collections.CollectionsKt;

public abstract class CellInfoUtils {

    /**
     * Both data sources are built before the slot choice. The subscription source goes into the
     * SimSyncChecker, and together with the account source it feeds the default listener when none
     * is passed.
     */
    public static SimSyncChecker createRepository(Context ctx, ListenerFactory telephonyListenerFactory) {
        SubscriptionSource subscriptionSource = new SubscriptionSource(ctx, SdkSimEntity.class, 1);
        AccountSource simEntityEntityDataSource = new AccountSource(ctx, AccountInfoEntity.class, 1);
        SystemServiceProvider repositoryPhoneInfoProvider = new SystemServiceProvider(ctx, 24);
        SlotRepository slotRepository;
        boolean singleSlot = false;
        if (OsVersion.isAtLeastQ()) {
            // Without the permission the single-slot repository is used
            singleSlot = true;
            if (TelephonyUtils.hasPermission(ctx, Permissions.PHONE_STATE)) {
                Object systemService = ctx.getSystemService("telephony_subscription_service");
                SubscriptionManager subscriptionManager = (SubscriptionManager) systemService;
                ArrayList arrayList = new ArrayList();
                // Queries slot indexes 0, 1 and 2 and keeps the first subscription id of each
                // slot; a null or empty array adds nothing. Example: a slot returning [4, 7] adds
                // only 4.
                for (int i = 0; i < 3; i++) {
                    int[] subscriptionIds = subscriptionManager.getSubscriptionIds(i);
                    if (subscriptionIds != null) {
                        Integer firstId = subscriptionIds.length == 0 ? null : subscriptionIds[0];
                        if (firstId != null) {
                            arrayList.add(firstId.intValue());
                        }
                    }
                }
                List<SubscriptionInfo> activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                // Single-slot is chosen only when no active subscription is reported and at least
                // one slot still has an id. Any active subscription leads to the multi-slot
                // repository, and below Q singleSlot stays false.
                singleSlot = (activeSubscriptionInfoList == null || activeSubscriptionInfoList.isEmpty()) && (!arrayList.isEmpty());
            }
        }
        if (singleSlot) {
            slotRepository = new SingleSlotRepository(ctx);
        } else {
            slotRepository = new MultiSlotRepository(ctx, 11);
        }
        // A null listener factory is replaced by a DeferredLogMessage built from both data
        // sources; a given factory is passed through unchanged.
        return new SimSyncChecker(repositoryPhoneInfoProvider, slotRepository, subscriptionSource, telephonyListenerFactory == null ? new DeferredLogMessage(15, subscriptionSource, simEntityEntityDataSource) : telephonyListenerFactory);
    }

    /**
     * Checks types in the order NR, LTE, WCDMA, GSM, CDMA and wraps the first match with the given
     * source tag. Any other subclass, or null, yields the shared UnknownCellSignal.
     */
    public static final Measurement3 toStrengthInfo(CellSignalStrength cellSignalStrength, SignalSourceType signalInfo) {
        return cellSignalStrength instanceof CellSignalStrengthNr ? new NrCellSignalInfo(LifecycleFlagSetter.asCellSignalStrengthNr(cellSignalStrength), signalInfo) : cellSignalStrength instanceof CellSignalStrengthLte ? new LteSignalStrength((CellSignalStrengthLte) cellSignalStrength, signalInfo) : cellSignalStrength instanceof CellSignalStrengthWcdma ? new WcdmaCellData((CellSignalStrengthWcdma) cellSignalStrength, signalInfo) : cellSignalStrength instanceof CellSignalStrengthGsm ? new GsmSignalStrength((CellSignalStrengthGsm) cellSignalStrength, signalInfo) : cellSignalStrength instanceof CellSignalStrengthCdma ? new CdmaSignalStrength((CellSignalStrengthCdma) cellSignalStrength, signalInfo) : UnknownCellSignal.INSTANCE;
    }

    /**
     * Returns null below Q or when the platform reports no strengths. Every entry is first wrapped
     * as a SignalStrength-sourced measurement, so an unrecognised type takes part as
     * UnknownCellSignal.
     */
    public static final Measurement3 getBestStrength(SignalStrength signalStrength) {
        if (!OsVersion.isAtLeastQ()) {
            return null;
        }
        List<CellSignalStrength> cellSignalStrengths = signalStrength.getCellSignalStrengths();
        Iterable iterable = cellSignalStrengths;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(toStrengthInfo((CellSignalStrength) it.next(), SignalSourceType.SignalStrength));
        }
        Iterator it2 = arrayList.iterator();
        if (!it2.hasNext()) {
            return null;
        }
        Object next = it2.next();
        if (!it2.hasNext()) {
            return (Measurement3) next;
        }
        // Keeps the strength whose cell type has the highest order
        int rank = ((Measurement3) next).getType().getOrder();
        do {
            Object next2 = it2.next();
            int rank2 = ((Measurement3) next2).getType().getOrder();
            // The strict comparison keeps the earlier entry on ties. With orders 2, 5, 5 the first
            // order-5 entry is returned.
            if (rank < rank2) {
                rank = rank2;
                next = next2;
            }
        } while (it2.hasNext());
        return (Measurement3) next;
    }

    /**
     * Below Pie the shared unknown status is returned and the cell is not read. Otherwise the
     * registration flag, the connection code mapped through fromCode, and a time stamp are
     * combined.
     */
    public static final CellRegistrationStatus toCellStatus(CellInfo cellInfo) {
        if (!OsVersion.isAtLeastPie()) {
            return UnknownCellInfo.INSTANCE;
        }
        // Offset between wall clock and boot time, used to turn the cell's nanosecond timestamp into a date
        Long offset = new ZonedMoment(true).millis - SystemClock.elapsedRealtime();
        ZonedMoment timeStamp = new ZonedMoment(offset, null, 2);
        // getTimeStamp is in nanoseconds since boot, so dividing by 1,000,000 gives milliseconds
        // before the offset moment's millis are added. Example: 8,000,000,000 ns becomes 8,000 ms.
        Long cellTime = cellInfo.getTimeStamp() / 1000000 + timeStamp.millis;
        return new CellStatusSnapshot(cellInfo.isRegistered(), CellConnectionState.Companion.fromCode(cellInfo.getCellConnectionStatus()), new ZonedMoment(cellTime, null, 2));
    }

    /**
     * Drops entries whose store reports blocked, then builds a result from each remaining entry in
     * input order. An empty list yields an empty list, and every element must be a SnapshotBase or
     * the cast fails.
     */
    public static final ArrayList filterAvailable(List entityList) {
        ArrayList arrayList = new ArrayList();
        Iterator it = entityList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!((SnapshotBase) next).store.isBlocked()) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((SnapshotBase) it2.next()).buildResult());
        }
        return arrayList2;
    }

    public static final List getAllCellInfo(TelephonyManager telephonyManager, Context context) {
        // A result of 0 means granted. Without fine location access an empty mutable list is
        // returned and the telephony manager is not queried.
        if (!(context.checkPermission("android.permission.ACCESS_FINE_LOCATION", Process.myPid(), Process.myUid()) == 0)) {
            return new ArrayList();
        }
        List<CellInfo> allCellInfo = telephonyManager.getAllCellInfo();
        // A null platform result is mapped to an empty list, so this method never returns null.
        return allCellInfo == null ? new ArrayList() : allCellInfo;
    }

    /**
     * Uses the same dispatch style as toStrengthInfo, but on whole cells. Each branch pairs an
     * identity wrapper and a signal wrapper, both tagged as CellInfo-sourced, with the status from
     * toCellStatus. NR is matched only on Q and later, and unmatched types return
     * UnknownSimInfo.UNKNOWN.
     */
    public static final SnapshotBase toCellInfo(CellInfo cellInfo) {
        return cellInfo instanceof CellInfoLte ? new LteCellSnapshotFactory(new LteCellIdentity(((CellInfoLte) cellInfo).getCellIdentity(), CellSourceType.CellInfo), new LteSignalStrength(((CellInfoLte) cellInfo).getCellSignalStrength(), SignalSourceType.CellInfo), toCellStatus(cellInfo)) : cellInfo instanceof CellInfoWcdma ? new WcdmaSnapshotFactory(new WcdmaCellIdentity2(((CellInfoWcdma) cellInfo).getCellIdentity(), CellSourceType.CellInfo), new WcdmaCellData(((CellInfoWcdma) cellInfo).getCellSignalStrength(), SignalSourceType.CellInfo), toCellStatus(cellInfo)) : cellInfo instanceof CellInfoGsm ? new GsmCell(new GsmCellIdentity(((CellInfoGsm) cellInfo).getCellIdentity(), CellSourceType.CellInfo), new GsmSignalStrength(((CellInfoGsm) cellInfo).getCellSignalStrength(), SignalSourceType.CellInfo), toCellStatus(cellInfo)) : cellInfo instanceof CellInfoCdma ? new CdmaCellConnection(new CdmaCellData(((CellInfoCdma) cellInfo).getCellIdentity(), CellSourceType.CellInfo), new CdmaSignalStrength(((CellInfoCdma) cellInfo).getCellSignalStrength(), SignalSourceType.CellInfo), toCellStatus(cellInfo)) : OsVersion.isAtLeastQ() && (cellInfo instanceof CellInfoNr) ? new NrCellData(new NrCellIdentity2((CellIdentityNr) ((CellInfoNr) cellInfo).getCellIdentity(), CellSourceType.CellInfo), new NrCellSignalInfo(LifecycleFlagSetter.asCellSignalStrengthNr(((CellInfoNr) cellInfo).getCellSignalStrength()), SignalSourceType.CellInfo), toCellStatus(cellInfo)) : UnknownSimInfo.UNKNOWN;
    }

    public static final String getDeviceId(TelephonyManager telephonyManager, Context context) {
        // On Q and later only the type allocation code is returned, with no permission check in
        // this method.
        if (OsVersion.isAtLeastQ()) {
            return telephonyManager.getTypeAllocationCode();
        }
        // Below Q the version clause in parentheses always holds, so the result depends only on
        // READ_PHONE_STATE being granted; otherwise null is returned.
        if (!(context.checkPermission("android.permission.READ_PHONE_STATE", Process.myPid(), Process.myUid()) == 0 && (context.getApplicationInfo().targetSdkVersion < 29 || !OsVersion.isAtLeastQ()))) {
            return null;
        }
        return telephonyManager.getDeviceId();
    }
}
