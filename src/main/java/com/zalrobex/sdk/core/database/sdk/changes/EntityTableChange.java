/*
 * Creates one ORMLite-mapped SDK table per instance, chosen by the variant number given at
 * construction. The constructor passes the connection source and a fixed 0 to TableCreator and
 * keeps the variant. close() then maps the variant through a switch to at most one createTable
 * call on the inherited helper. Variants 0 to 16 have their own cases, and any other value creates
 * the KpiUsageEntity table.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.CellIdentityEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.GlobalThroughputEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.IndoorEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.KpiUsageEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LatencyHttpEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LocationCellEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LocationGroupEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.PhoneCallEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.PingEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.ScanWifiSnapshotEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SdkPreferenceEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SpeedTestEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.TraceRouteEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.VideoEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.WebEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.YoutubeEntity;
import com.j256.ormlite.support.ConnectionSource;

public final class EntityTableChange extends TableCreator {

    /** Selects which table {@link #close()} creates. */
    public final int variant;

    /**
     * The variant is stored unchecked; an out-of-range value is not rejected and falls to the
     * default case in close().
     */
    public EntityTableChange(ConnectionSource connectionSource, int variant) {
        super(connectionSource, 0);
        this.variant = variant;
    }

    private final void noOp() {
    }

    /**
     * Does the work here rather than in the constructor, making at most one createTable call per
     * invocation.
     */
    @Override
    public final void close() {
        switch (this.variant) {
            case 0:
                createTable(LatencyHttpEntity.class);
                break;
            case 1:
                createTable(LocationCellEntity.class);
                break;
            case 2:
                // Variants 2 and 13 both create the LocationGroupEntity table, so either number
                // gives the same result.
                createTable(LocationGroupEntity.class);
                break;
            case 3:
                createTable(PhoneCallEntity.class);
                break;
            case 4:
                createTable(PingEntity.class);
                break;
            case 5:
                createTable(SdkPreferenceEntity.class);
                break;
            case 6:
                createTable(ScanWifiSnapshotEntity.class);
                break;
            case 7:
                createTable(SpeedTestEntity.class);
                break;
            case 8:
                createTable(TraceRouteEntity.class);
                break;
            case 9:
                createTable(VideoEntity.class);
                break;
            case 10:
                createTable(WebEntity.class);
                break;
            case 11:
                createTable(YoutubeEntity.class);
                break;
            // Variant 12 creates nothing and returns without touching the database.
            case 12:
                break;
            case 13:
                createTable(LocationGroupEntity.class);
                break;
            case 14:
                createTable(CellIdentityEntity.class);
                break;
            case 15:
                createTable(GlobalThroughputEntity.class);
                break;
            case 16:
                createTable(IndoorEntity.class);
                break;
            default:
                // Any variant outside 0 to 16, for example 17 or -1, creates the KpiUsageEntity
                // table.
                createTable(KpiUsageEntity.class);
                break;
        }
    }
}
