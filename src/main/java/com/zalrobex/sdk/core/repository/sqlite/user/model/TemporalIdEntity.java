/*
 * ORMLite entity for the temporal_id table holding a ulid, an rlp id and a creation time, exposed
 * through SubscriptionData. The start moment is built from the stored millis and cached on first
 * read, and the end moment is derived from it.
 */
package com.zalrobex.sdk.core.repository.sqlite.user.model;

import app.camera.ListenerFactory;

import app.datetime.ZonedMoment;

import com.zalrobex.min.sdk.SubscriptionData;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import kotlin.Lazy;


@DatabaseTable(tableName = "temporal_id")
public final class TemporalIdEntity implements SubscriptionData {
    @DatabaseField(allowGeneratedIdInsert = true, columnName = "_id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "creation_timestamp")
    private long creationTimestamp;
    @DatabaseField(columnName = "rlp_id")
    private String idRlp = "";
    @DatabaseField(columnName = "ulid")
    private String ulid = "";
    // Lazily built creation timestamp.
    public final Lazy timestamp = kotlin.LazyKt.lazy(new ListenerFactory(this, 24));

    public static ZonedMoment timestamp_delegate$lambda$1(TemporalIdEntity this$0) {
        return new ZonedMoment(Long.valueOf(this$0.creationTimestamp), null, 2);
    }

    @Override
    public String getId() {
        return this.ulid;
    }

    /**
     * Database row id, separate from getId, which returns the ulid.
     */
    public final int getRowId() {
        return this.id;
    }

    @Override
    public ZonedMoment getStartTimestamp() {
        // Kotlin's lazy computes its value once, so setCreationTimestamp has to run before the
        // first call here for the new time to show.
        return (ZonedMoment) this.timestamp.getValue();
    }

    @Override
    public ZonedMoment getEndTimestamp() {
        // Converts the start moment with withDefaultZone and then takes startOfDay, so the end is
        // derived from the start and not stored.
        return getStartTimestamp().withDefaultZone().startOfDay();
    }

    @Override
    public String getLabel() {
        return this.idRlp;
    }

    public final void setCreationTimestamp(long creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    public final void setIdRlp(String idRlp) {
        this.idRlp = idRlp;
    }

    public final void setUlid(String ulid) {
        this.ulid = ulid;
    }
}
