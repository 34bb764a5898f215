/*
 * Builds a log line on demand about usage added to a KPI, so the string is assembled only when
 * invoke runs. The line holds the KPI code, the given connection, the entry's connection, the date
 * and any positive byte counts.
 */
package com.zalrobex.min.sdk;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.KpiUsageEntity;

import org.joda.time.format.DateTimeFormat;

import kotlin.jvm.functions.Function0;
import app.datetime.ZonedMoment;

public final class UsageLogMessage implements Function0 {
    public final KpiUsageEntity entry;
    public final long bytesGenerated;
    public final ConnectionType connection;
    public final NamedBase kpi;
    public final long bytesSynced;
    public final ZonedMoment date;

    public UsageLogMessage(NamedBase namedBase, ConnectionType connectionType, KpiUsageEntity kpiUsage, ZonedMoment dateTime, long bytesGenerated, long bytesSynced) {
        this.kpi = namedBase;
        this.connection = connectionType;
        this.entry = kpiUsage;
        this.date = dateTime;
        this.bytesGenerated = bytesGenerated;
        this.bytesSynced = bytesSynced;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        sb.append("Adding usage to kpi ");
        sb.append(this.kpi.code);
        sb.append(", connection: ");
        sb.append(this.connection);
        sb.append(", entryConnection: ");
        sb.append(this.entry.getConnection());
        sb.append(", date ");
        // Joda's pattern formatter prints the millis in the default time zone, for example
        // "2020-01-31 14:05:09".
        sb.append(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(this.date.millis));
        sb.append(' ');
        StringBuilder sb4 = new StringBuilder();
        // Each byte count appears only when it is positive. With bytesGenerated 0 and bytesSynced
        // 512, only the synced part is added. With both at zero, the line ends with the single
        // space appended above.
        sb4.append(this.bytesGenerated > 0 ? MessageFormatter.prefixed(this.bytesGenerated, ", bytesGen ") : "");
        sb4.append(this.bytesSynced > 0 ? MessageFormatter.prefixed(this.bytesSynced, ", bytesSync ") : "");
        sb.append(sb4.toString());
        return sb.toString();
    }

}
