/*
 * Stores and reads Wi-Fi scan snapshots in a WifiScanStore for the scanWifi measurement type.
 * Loading and storing both read the current interval settings from RemoteConfigManager on each
 * call, so a config change applies to the next call. Loaded records are wrapped with those
 * settings. A new snapshot is filtered first, and a row is written only if anything survives the
 * filter.
 */
package com.zalrobex.min.sdk;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.ScanWifiSnapshotEntity;
import database.WifiScanDao;
import storage.WifiScanStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class WifiScanRepository
        extends ScanRepositoryBase {

    public final RemoteConfigManager config;
    public final WifiScanStore store;

    public WifiScanRepository(WifiScanStore wifiScanStore, RemoteConfigManager remoteConfigManager, PreferenceStore preferenceStore) {
        super(wifiScanStore, preferenceStore);
        this.store = wifiScanStore;
        this.config = remoteConfigManager;
    }

    @Override
    public final NamedBase getType() {
        return MeasurementType.scanWifi;
    }

    @Override
    public final ConditionChecker getConditionChecker() {
        // Availability comes from the scanWifi KPI metric selected from DefaultSdkProvider, not
        // from this repository's own state.
        return SdkUtils4.selectKpiMetric(DefaultSdkProvider.INSTANCE, MeasurementType.scanWifi).isAvailable();
    }

    /**
     * Collects each record's id and deletes them in one DAO call, returning the DAO's int result.
     */
    @Override
    public final int deleteByIds(List list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(((CellRecord) it.next()).getId()));
        }
        WifiScanDao wifiScanDao = this.store;
        wifiScanDao.getClass();
        return wifiScanDao.delete(arrayList);
    }

    @Override
    public final List loadCells(long j) {
        // Read once per call and shared by every record wrapped below.
        IntervalSettings intervalSettings = (IntervalSettings) this.config.getSettings().getSampleSettings().intervalSettings;
        Iterable<CellRecord> loadCells = super.loadCells(j);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(loadCells, 10));
        for (CellRecord wrapper : loadCells) {
            arrayList.add(new CellInfoWrapper(wrapper, intervalSettings));
        }
        return arrayList;
    }

    /**
     * Null arguments throw NullPointerException through getClass before any work is done.
     */
    @Override
    public final void storeSnapshot(SdkStatusSource statusSource, ConnectionProvider2 connectionProvider2, GeoFilterLogger geoFilterLogger) {
        CellSnapshotSource snapshotSource = (CellSnapshotSource) statusSource;
        snapshotSource.getClass();
        connectionProvider2.getClass();
        FilteredCellDataWrapper filteredCellDataWrapper = new FilteredCellDataWrapper(snapshotSource, (IntervalSettings) this.config.getSettings().getSampleSettings().intervalSettings);
        // A snapshot whose filtered items are all gone writes no row.
        if (!filteredCellDataWrapper.filteredItems.isEmpty()) {
            WifiScanDao wifiScanDao = this.store;
            wifiScanDao.getClass();
            ScanWifiSnapshotEntity scanWifiSnapshotEntity = new ScanWifiSnapshotEntity();
            scanWifiSnapshotEntity.setData(connectionProvider2.getConnection(), filteredCellDataWrapper);
            wifiScanDao.insert(scanWifiSnapshotEntity);
        }
        // Runs whether or not a row was inserted.
        geoFilterLogger.invoke();
    }
}
