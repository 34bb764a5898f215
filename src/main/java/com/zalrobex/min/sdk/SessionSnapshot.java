/*
 * Immutable holder for one sample: its time, Wi-Fi connection, cell snapshots, location, activity
 * type and network info. The getter names differ from the field names, so each getter's mapping
 * must be checked.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import app.datetime.ZonedMoment;

public final class SessionSnapshot implements CellSnapshotSource {

    public final ZonedMoment timestamp;

    public final ConnectionInfo7 network;

    public final List<CellSnapshot2> entries;

    public final LocationSnapshot location;

    public final ActivityType source;

    public final NetworkInfo3 cellInfo;

    /**
     * Only activityType is null-checked; the other arguments may be null, and a null list makes
     * getCount throw NullPointerException.
     */
    public SessionSnapshot(ZonedMoment timeStamp, WifiConnectionInfo wifiConnectionInfo, List<CellSnapshot2> list, LocationSnapshot locationSnapshot, ActivityType activityType, NetworkInfo3 networkInfo3) {
        super();
        activityType.getClass();
        this.timestamp = timeStamp;
        this.network = wifiConnectionInfo;
        this.entries = list;
        this.location = locationSnapshot;
        this.source = activityType;
        this.cellInfo = networkInfo3;
    }

    /**
     * Returns the activity type, not a radio type.
     */
    @Override
    public ActivityType getRadioType() {
        return this.source;
    }

    @Override
    public int getCount() {
        return this.entries.size();
    }

    @Override
    public LocationSnapshot getSourceInfo() {
        return this.location;
    }

    @Override
    public boolean isEnabled() {
        // A null location gives false, so a snapshot without a location is never enabled.
        boolean valid = this.location != null && this.location.isValid();
        return valid;
    }

    @Override
    public List<CellSnapshot2> getItems() {
        return this.entries;
    }

    /**
     * Returns the Wi-Fi connection info; getSampler returns the timestamp and getSnapshot the
     * network info.
     */
    @Override
    public ConnectionInfo7 getSource() {
        return this.network;
    }

    @Override
    public ZonedMoment getSampler() {
        return this.timestamp;
    }

    @Override
    public NetworkInfo3 getSnapshot() {
        return this.cellInfo;
    }
}
