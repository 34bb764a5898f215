/*
 * Function1 that clears the DAO reached through the SessionLocator's dataSource, choosing what to
 * delete by the mode given at construction. Mode 0 does a filtered delete, and any other mode
 * empties the table. The invoke argument is ignored, SQL errors are swallowed, and Unit is
 * returned either way.
 */
package com.zalrobex.min.sdk;

import com.j256.ormlite.stmt.DeleteBuilder;




import persistence.DaoWrapper;

import java.sql.SQLException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.datetime.ZonedMoment;

public final class CacheCleaner implements Function1 {

    public final int mode;

    public final SessionLocator locator;

    public CacheCleaner(SessionLocator locator, int mode) {
        this.mode = mode;
        this.locator = locator;
    }

    @Override
    public Object invoke(Object context) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                DaoWrapper wrapper = this.locator.dataSource;
                try {
                    // removes expired entries with the placeholder BSSID
                    DeleteBuilder deleteBuilder = wrapper.dao.deleteBuilder();
                    // lt is strict, so rows whose expires_at equals or passes the current millis
                    // stay.
                    deleteBuilder.where().eq("wifi_bssid", "02:00:00:00:00:00").and().lt("expires_at", new ZonedMoment(true).millis);
                    deleteBuilder.delete();
                } catch (SQLException e) {
                    // cleanup failures are ignored
                }
                return Unit.INSTANCE;
            }
            default: {
                DaoWrapper wrapper = this.locator.dataSource;
                try {
                    // There is no where clause, so every row is deleted whatever its BSSID or
                    // expiry.
                    wrapper.dao.deleteBuilder().delete();
                } catch (SQLException e) {
                    // cleanup failures are ignored
                }
                return Unit.INSTANCE;
            }
        }
    }
}
