/*
 * Location-measurement data source that reads stored snapshots through the base class, deletes
 * them by id and inserts new groups through the location DAO. Reads and inserts both pair data
 * with the LocationGroupSettings current in the remote config manager at the moment of the call. A
 * settings change therefore takes effect on the next call without rebuilding this object.
 */
package com.zalrobex.min.sdk;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LocationGroupEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import location.LocationDao;
import kotlin.collections.CollectionsKt;

public final class LocationGroupDataSource extends BaseDataSource {
    public final RemoteConfigManager sdkRepository;
    public final LocationDao dao;

    public LocationGroupDataSource(LocationDao dao, RemoteConfigManager sdkRepository, PreferenceStore preferenceStore) {
        super(dao, preferenceStore);
        this.dao = dao;
        this.sdkRepository = sdkRepository;
    }

    @Override
    public final NamedBase getRecordType() {
        return MeasurementType.location;
    }

    @Override
    public final List getRecords(long value) {
        // Settings are read once per call, so every record in one batch is wrapped with the same
        // settings.
        LocationGroupSettings settings = (LocationGroupSettings) this.sdkRepository.getSettings().getCurrent().value;
        Iterable records = super.getRecords(value);
        // collectionSizeOrDefault presizes to the input size when records is a Collection,
        // otherwise to 10.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
        for (Snapshot snapshot : (Iterable<Snapshot>) records) {
            list.add(new ForwardingCell(snapshot, settings));
        }
        return list;
    }

    @Override
    public final int deleteGroups(List locations) {
        // Every element must be a Snapshot, or the cast fails. Ids are collected in input order,
        // and the DAO's int result is returned unchanged.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(locations, 10));
        Iterator it = locations.iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(((Snapshot) it.next()).getId()));
        }
        return this.dao.deleteByIds(arrayList);
    }

    @Override
    public final ConditionChecker getQuery() {
        // Availability comes from the location KPI metric selected from the default SDK provider.
        return SdkUtils4.selectKpiMetric(DefaultSdkProvider.INSTANCE, MeasurementType.location).isAvailable();
    }

    @Override
    public final void insertGroup(ResultSource source, ConnectionProvider2 connection, GeoFilterLogger callback) {
        SdkStatusSource result = (SdkStatusSource) source;
        DelegatingResult groupData = new DelegatingResult(result, (LocationGroupSettings) this.sdkRepository.getSettings().getCurrent().value);
        LocationGroupEntity entity = new LocationGroupEntity();
        entity.setData(connection.getSubscription(), groupData);
        // The entity is inserted before the callback fires, so an exception from insert means the
        // callback never runs.
        this.dao.insert(entity);
        callback.invoke();
    }
}
