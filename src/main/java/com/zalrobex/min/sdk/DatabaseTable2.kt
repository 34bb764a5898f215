/*
 * Lists the SQLite tables. Each constant pairs a table name with its entity class and two flags,
 * uploadable and removable. The table names are held in tableName, which is separate from the
 * enum's own name, so a lookup by table must use tableName. When a constant omits the flags,
 * uploadable defaults to true and removable to false.
 */
package com.zalrobex.min.sdk

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.CellDataEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.CellIdentityEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.GlobalThroughputEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.IndoorEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.KpiUsageEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LatencyHttpEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LocationCellEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LocationGroupEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.PhoneCallEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.PingEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.ScanWifiSnapshotEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SdkConfigEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SdkPreferenceEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SpeedTestEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.TraceRouteEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.VideoEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.WebEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.WifiProviderEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.YoutubeEntity

/**
 * name and type are plain constructor parameters. They are kept only through tableName and
 * entityClass.
 */
enum class DatabaseTable2(
    name: String,
    type: Class<*>,
    val uploadable: Boolean = true,
    val removable: Boolean = false
) {
    /**
     * The first five constants pass uploadable = false. Only SdkConfig and SdkPreference are also
     * marked removable.
     */
    SdkConfig("sdk_config", SdkConfigEntity::class.java, false, true),
    WifiProvider("ssid_info", WifiProviderEntity::class.java, false),
    SdkPreference("preference", SdkPreferenceEntity::class.java, false, true),
    CellIdentity("cell_identity", CellIdentityEntity::class.java, false),
    KpiUsage("kpi_usage", KpiUsageEntity::class.java, false),
    /**
     * From here on every constant uses the defaults: uploadable and not removable.
     */
    CellData("cell_data", CellDataEntity::class.java),
    GlobalThroughput("global_throughput", GlobalThroughputEntity::class.java),
    /**
     * The table name here is "pos", not the constant name. LocationGroup's table is likewise
     * "wifi_group".
     */
    Indoor("pos", IndoorEntity::class.java),
    LatencyHttp("latency_http", LatencyHttpEntity::class.java),
    LocationCell("location_cell", LocationCellEntity::class.java),
    LocationGroup("wifi_group", LocationGroupEntity::class.java),
    PhoneCall("phone_call", PhoneCallEntity::class.java),
    Ping("ping", PingEntity::class.java),
    ScanWifiSnapshot("scan_wifi", ScanWifiSnapshotEntity::class.java),
    SpeedTest("speedtest", SpeedTestEntity::class.java),
    TraceRoute("traceroute", TraceRouteEntity::class.java),
    Video("video", VideoEntity::class.java),
    Web("web", WebEntity::class.java),
    Youtube("youtube", YoutubeEntity::class.java);

    /**
     * The constructor parameter shadows Enum.name here. SdkConfig therefore gets "sdk_config", not
     * "SdkConfig".
     */
    val tableName: String = name
    val entityClass: Class<*> = type
}
