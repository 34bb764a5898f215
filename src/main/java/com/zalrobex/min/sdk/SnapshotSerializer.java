/*
 * Gson serializer that turns a DeviceSnapshot into a JsonObject whose content depends on the
 * snapshot's SerializationMode. It first sets the compact and lightweight flags on the shared
 * FALLBACK_STATE base serializer and lets it build the base object. It then adds mode-specific
 * fields, followed by fields all three handled modes share: screen usage, ringer mode, sorted
 * Wi-Fi scan results and sensor events. Scan results are converted to ScanResultItem rows first. A
 * null snapshot, a null base object or an unmapped mode returns null.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import kotlin.collections.CollectionsKt;

public final class SnapshotSerializer
    implements JsonSerializer
{

    /**
     * A single shared base serializer; each serialize call with a non-null snapshot overwrites its
     * settings, and for two modes its flags, before serializeBase runs.
     */
    public static final SnapshotSerializer3 FALLBACK_STATE = new SnapshotSerializer3(-1);
    public static final Lazy lazyJsonFactory = kotlin.LazyKt.lazy(new SerializerProvider(11));

    public SnapshotSerializer()
    {
    }

    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context)
    {
        DeviceSnapshot snapshot = (DeviceSnapshot) obj;
        if (snapshot != null)
        {
            SerializationSettings settings = snapshot.getSerializationSettings();
            SnapshotSerializer3 baseSerializer = FALLBACK_STATE;
            // Settings are stored before the mode switch, so serializeBase sees this snapshot's
            // settings.
            baseSerializer.settings = settings;
            SerializationMode mode = snapshot.getSerializationSettings().getMode();
            // Case numbers come from the enum switch table generated for SerializationMode
            int[] switchMap = SnapshotSerializerSwitchMap.$SwitchMap$com$zalrobex$min$sdk$SerializationMode;
            switch (switchMap[mode.ordinal()])
            {
                // First mapped mode: the base output is neither compact nor lightweight, and the
                // second switch adds cell, network and battery fields to it.
                case 1:
                    baseSerializer.compact = false;
                    baseSerializer.lightweight = false;
                    break;
                // Second mapped mode turns both flags on and adds no mode-specific fields later.
                case 2:
                    baseSerializer.compact = true;
                    baseSerializer.lightweight = true;
                    break;
                // Third mapped mode leaves the flags as the previous call on the shared instance
                // set them.
                case 3:
                    break;
                // A mode with no table entry is reported to Logger2.unexpectedBranch and gives
                // null.
                default:
                    Logger2.unexpectedBranch();
                    return null;
            }
            JsonObject json = baseSerializer.serializeBase(snapshot);
            if (json != null)
            {
                // The same mapping is used again to choose extra fields; only the first mapped
                // mode adds any.
                switch (switchMap[snapshot.getSerializationSettings().getMode().ordinal()])
                {
                    case 1:
                    {
                        CellEnvironment cellEnvironment = snapshot.getCellEnvironment();
                        // cellData is written only when there is a cell environment with a primary
                        // cell; the location is passed along as returned, without a null check.
                        if (cellEnvironment != null)
                        {
                            CellInfoData cell = cellEnvironment.getPrimaryCell();
                            if (cell != null)
                            {
                                LocationSnapshot location = snapshot.getLocation();
                                CellWithLocation cellWithLocation = new CellWithLocation(cell, location);
                                // Passing LocatedCell as the type makes Gson serialize through
                                // that declared type instead of the runtime class.
                                json.add("cellData", GsonProvider.getGson().toJsonTree(cellWithLocation, LocatedCell.class));
                            }
                        }
                        json.addProperty("networkType", snapshot.getNetwork().getNetworkTypeName());
                        json.addProperty("coverageType", snapshot.getNetwork().getCoverageType().getCoverageName());
                        json.add("batteryInfo", GsonProvider.getGson().toJsonTree(snapshot.getBatteryInfo(), BatteryInfo.class));
                        break;
                    }
                    case 2:
                    case 3:
                        break;
                    default:
                        Logger2.unexpectedBranch();
                        return null;
                }
                // Serialized with ConnectionSnapshot3 as the declared type, so Gson picks the
                // adapter for that interface.
                json.add("screenUsageInfo", GsonProvider.getGson().toJsonTree(snapshot.getScreenUsageInfo(), ConnectionSnapshot3.class));
                json.addProperty("ringerMode", snapshot.getRingerMode().getValue());
                Gson gson = GsonProvider.getGson();
                // Sorting with WifiScanComparator runs before NetworkMetricsUtils.limit(50, ...),
                // so that call sees the entries in comparator order.
                Iterable iterable = NetworkMetricsUtils.limit(50, CollectionsKt.sortedWith(snapshot.getScanWifiList(), new WifiScanComparator()));
                // collectionSizeOrDefault presizes the list to the iterable's size when it is a
                // Collection, or to 10 otherwise.
                ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (TimedDataInfo timeddatainfo : (Iterable<TimedDataInfo>) iterable)
                {
                    list.add(new ScanResultItem(timeddatainfo));
                }
                Type scanType = TypeToken.get(ScanResultItem.class).getType();
                json.add("scanWifiList", gson.toJsonTree(list, scanType));
                Gson sensorGson = GsonProvider.getGson();
                List sensorEvents = snapshot.getSensorEventList();
                Type sensorType = TypeToken.get(SensorEventInfo.class).getType();
                json.add("sensorEventList", sensorGson.toJsonTree(sensorEvents, sensorType));
                return json;
            }
        }
        return null;
    }

    /**
     * JSON row for one Wi-Fi scan result, copied from a TimedDataInfo when created; the
     * SerializedName values fix the JSON keys independently of the field names.
     */
    public static final class ScanResultItem
    {

        public ScanResultItem(TimedDataInfo timeddatainfo)
        {
            // getClass() throws NullPointerException for a null input before any field is read.
            timeddatainfo.getClass();
            frequency = timeddatainfo.getFrequency();
            centerFrequency = timeddatainfo.getCenterFrequency();
            rssi = timeddatainfo.getRssi();
            // Channel width is kept as its toString text, so the JSON holds a string instead of a
            // nested object.
            channelWidht = timeddatainfo.getChannelWidth().toString();
            elapsedTime = timeddatainfo.getElapsedTime();
        }

        @Expose
        @SerializedName("centerFrequency")
        private final Integer centerFrequency;
        @Expose
        @SerializedName("channelWidth")
        private final String channelWidht;
        @Expose
        @SerializedName("elapsedTime")
        private final long elapsedTime;
        @Expose
        @SerializedName("frequency")
        private final int frequency;
        @Expose
        @SerializedName("rssi")
        private final int rssi;
    }

}
