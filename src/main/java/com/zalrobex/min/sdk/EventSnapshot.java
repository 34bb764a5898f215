/*
 * Builds a read-only event record from one JsonObject, reading each key only when it is present.
 * Nested objects are decoded with the Gson instance from SdkUtils4, integer codes are mapped
 * through lookup classes, and an absent key, or a null from decoding or lookup, is mostly replaced
 * by a default constant or singleton. location, cellData, cellFallback, wifiData, callId, classId
 * and wifiSharingSubscriptionId can stay null. The interface getters return these fields, while a
 * few build or compute their result on each call instead.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import com.google.gson.reflect.TypeToken;
import app.datetime.ZonedMoment;
import kotlin.collections.CollectionsKt;

public final class EventSnapshot implements Sourced {

    /**
     * Never null: EventCategory.Unknown stands in when the key is absent or the name lookup
     * returns null.
     */
    public final EventCategory eventTrigger;

    public final ZonedMoment timeInfo;

    /**
     * Null when the location key is absent, and getHardware passes that null on.
     */
    public final LocationSnapshot location;

    /**
     * May be null; getSensorState only wraps it when it is present.
     */
    public final SnapshotBase cellData;

    /**
     * Decoded the same way as cellData, and null when absent.
     */
    public final SnapshotBase cellFallback;

    public final List<SnapshotBase> neighbouringCellDataList;

    /**
     * Null when absent; its presence also sets the default of wifiEnabled.
     */
    public final ConnectionInfo7 wifiData;

    public final boolean wifiEnabled;

    public final ConnectionType connection;

    public final ConnectivityState2 dataConnectivity;

    public final DeviceSettings device;

    public final SdkConfig2 serviceState;

    public final OnOffState screenStatus;

    public final ActivityType mobility;

    public final CallState2 callStatus;

    public final CallType callType;

    public final String callId;

    public final ConnectionInfo8 processInfo;

    /**
     * False when the key is absent; exposed through isRoaming.
     */
    public final boolean isDataSubscription;

    public final DataActivity dataActivity;

    public final ConnectionKeyBase inferredClass;

    public final NetworkInfo2 lc;

    public final String classId;

    public final NetworkStatus carrierNetworkOffload;

    /**
     * Boxed so that an absent key stays null, distinct from an explicit false.
     */
    public final Boolean wifiSharingSubscriptionId;

    /**
     * JsonObject.get returns null only for a missing key. A key present with a JSON null value
     * gives JsonNull, and the getAs conversions on it throw rather than fall back to a default. A
     * value of the wrong shape, such as an array where an object is expected, also throws from
     * getAsJsonObject or getAsJsonArray.
     */
    public EventSnapshot(final JsonObject jsonObject) {

        JsonElement timestampElement = jsonObject.get("timestamp");
        long timestamp = timestampElement != null ? timestampElement.getAsLong() : 0L;
        JsonElement timezoneElement = jsonObject.get("timezone");
        String timezone = timezoneElement != null ? timezoneElement.getAsString() : null;
        // A missing timezone becomes an empty string, so ZonedMoment always gets a non-null zone. A
        // missing timestamp becomes 0.
        if (timezone == null) {
            timezone = "";
        }
        this.timeInfo = new ZonedMoment(timezone, Long.valueOf(timestamp));

        JsonElement eventTriggerElement = jsonObject.get("eventTrigger");
        String eventTriggerName = eventTriggerElement != null ? eventTriggerElement.getAsString() : null;
        // The name lookup runs only for a present key. An absent key and a null lookup result both
        // end in Unknown.
        EventCategory eventTrigger = eventTriggerName != null ? EventCategoryLookup.fromName(eventTriggerName) : null;
        this.eventTrigger = eventTrigger != null ? eventTrigger : EventCategory.Unknown;

        JsonElement locationElement = jsonObject.get("location");
        LocationSnapshot location = null;
        if (locationElement != null) {
            JsonObject locationObject = locationElement.getAsJsonObject();
            // Most nested objects go through MessageFormatter with the Gson from
            // SdkUtils4.getGson(), and the result is cast to the field type.
            location = (LocationSnapshot) MessageFormatter.fromJson(SdkUtils4.getGson(), LocationSnapshot.class, locationObject);
        }
        this.location = location;

        JsonElement cellDataElement = jsonObject.get("cellData");
        SnapshotBase cellData = null;
        if (cellDataElement != null) {
            JsonObject cellDataObject = cellDataElement.getAsJsonObject();
            Gson gson = SdkUtils4.getGson();
            // cellData and cellFallback use Gson.fromJson directly with a TypeToken for
            // SnapshotBase, not MessageFormatter.
            cellData = (SnapshotBase) gson.fromJson(cellDataObject, TypeToken.get(SnapshotBase.class));
        }
        this.cellData = cellData;

        JsonElement cellFallbackElement = jsonObject.get("cellFallback");
        SnapshotBase cellFallback = null;
        if (cellFallbackElement != null) {
            JsonObject cellFallbackObject = cellFallbackElement.getAsJsonObject();
            Gson gson = SdkUtils4.getGson();
            cellFallback = (SnapshotBase) gson.fromJson(cellFallbackObject, TypeToken.get(SnapshotBase.class));
        }
        this.cellFallback = cellFallback;

        JsonElement neighbouringElement = jsonObject.get("neighbouringCellDataList");
        List neighbouringCellDataList = null;
        if (neighbouringElement != null) {
            JsonArray neighbouringArray = neighbouringElement.getAsJsonArray();
            // The element type comes from SnapshotSerializer3.cellListType. The raw List is then
            // stored in the List<SnapshotBase> field without an element check.
            neighbouringCellDataList = (List) SdkUtils4.getGson().fromJson(neighbouringArray, SnapshotSerializer3.cellListType);
        }
        if (neighbouringCellDataList == null) {
            // Never null: an absent array, or a null from decoding, gives the shared
            // CollectionsKt.emptyList().
            neighbouringCellDataList = CollectionsKt.emptyList();
        }
        this.neighbouringCellDataList = neighbouringCellDataList;

        JsonElement wifiDataElement = jsonObject.get("wifiData");
        ConnectionInfo7 wifiData = null;
        if (wifiDataElement != null) {
            JsonObject wifiDataObject = wifiDataElement.getAsJsonObject();
            wifiData = (ConnectionInfo7) MessageFormatter.fromJson(SdkUtils4.getGson(), ConnectionInfo7.class, wifiDataObject);
        }
        this.wifiData = wifiData;

        // Without an explicit flag, wifi counts as enabled when wifi data is present
        JsonElement wifiEnabledElement = jsonObject.get("wifiEnabled");
        // Example: with no wifiEnabled key but a wifiData object, this is true; with both missing,
        // it is false; an explicit false wins even when wifiData exists.
        this.wifiEnabled = wifiEnabledElement != null ? wifiEnabledElement.getAsBoolean() : wifiData != null;

        JsonElement connectionTypeElement = jsonObject.get("connectionType");
        // connectionType is an integer code. An absent key or a null from ConnectionTypeLookup
        // gives ConnectionType.UNKNOWN.
        ConnectionType connection = connectionTypeElement != null ? ConnectionTypeLookup.fromCode(connectionTypeElement.getAsInt()) : null;
        this.connection = connection != null ? connection : ConnectionType.UNKNOWN;

        JsonElement dataConnectivityElement = jsonObject.get("dataConnectivity");
        ConnectivityState2 dataConnectivity = null;
        if (dataConnectivityElement != null) {
            JsonObject dataConnectivityObject = dataConnectivityElement.getAsJsonObject();
            dataConnectivity = (ConnectivityState2) MessageFormatter.fromJson(SdkUtils4.getGson(), ConnectivityState2.class, dataConnectivityObject);
        }
        // This field and the other nested objects after it get a shared singleton default, so an
        // absent key or a null decode never reaches their getters as null.
        this.dataConnectivity = dataConnectivity != null ? dataConnectivity : EmptyConnectivityInfo.INSTANCE;

        JsonElement deviceElement = jsonObject.get("device");
        DeviceSettings device = null;
        if (deviceElement != null) {
            JsonObject deviceObject = deviceElement.getAsJsonObject();
            device = (DeviceSettings) MessageFormatter.fromJson(SdkUtils4.getGson(), DeviceSettings.class, deviceObject);
        }
        this.device = device != null ? device : UnknownSnapshot.INSTANCE;

        JsonElement serviceStateElement = jsonObject.get("serviceState");
        SdkConfig2 serviceState = null;
        if (serviceStateElement != null) {
            JsonObject serviceStateObject = serviceStateElement.getAsJsonObject();
            serviceState = (SdkConfig2) MessageFormatter.fromJson(SdkUtils4.getGson(), SdkConfig2.class, serviceStateObject);
        }
        this.serviceState = serviceState != null ? serviceState : UnknownState.INSTANCE;

        JsonElement screenStatusElement = jsonObject.get("screenStatus");
        // screenStatus, mobility, callStatus, callType and dataActivity are all integer codes, and
        // each falls back to its own constant; callType falls back to None, where the others use
        // an unknown value.
        OnOffState screenStatus = screenStatusElement != null ? OnOffStateLookup.fromCode(screenStatusElement.getAsInt()) : null;
        this.screenStatus = screenStatus != null ? screenStatus : OnOffState.UNKNOWN;

        JsonElement mobilityElement = jsonObject.get("mobility");
        ActivityType mobility = mobilityElement != null ? ActivityTypeLookup.fromCode(mobilityElement.getAsInt()) : null;
        this.mobility = mobility != null ? mobility : ActivityType.UNKNOWN;

        JsonElement callStatusElement = jsonObject.get("callStatus");
        CallState2 callStatus = callStatusElement != null ? CallStatusLookup.fromCode(callStatusElement.getAsInt()) : null;
        this.callStatus = callStatus != null ? callStatus : CallState2.Unknown;

        JsonElement callTypeElement = jsonObject.get("callType");
        CallType callType = callTypeElement != null ? CallTypeLookup.fromCode(callTypeElement.getAsInt()) : null;
        this.callType = callType != null ? callType : CallType.None;

        JsonElement callIdElement = jsonObject.get("callId");
        // callId and classId keep null when absent, since no default string is applied.
        this.callId = callIdElement != null ? callIdElement.getAsString() : null;

        JsonElement processInfoElement = jsonObject.get("processInfo");
        ConnectionInfo8 processInfo = null;
        if (processInfoElement != null) {
            JsonObject processInfoObject = processInfoElement.getAsJsonObject();
            processInfo = (ConnectionInfo8) MessageFormatter.fromJson(SdkUtils4.getGson(), ConnectionInfo8.class, processInfoObject);
        }
        this.processInfo = processInfo != null ? processInfo : UnknownDataSource.INSTANCE;

        JsonElement isDataSubscriptionElement = jsonObject.get("isDataSubscription");
        this.isDataSubscription = isDataSubscriptionElement != null ? isDataSubscriptionElement.getAsBoolean() : false;

        JsonElement dataActivityElement = jsonObject.get("dataActivity");
        DataActivity dataActivity = dataActivityElement != null ? DataActivityLookup.fromCode(dataActivityElement.getAsInt()) : null;
        this.dataActivity = dataActivity != null ? dataActivity : DataActivity.UNKNOWN;

        JsonElement inferredClassElement = jsonObject.get("inferredClass");
        ConnectionKeyBase inferredClass = null;
        if (inferredClassElement != null) {
            JsonObject inferredClassObject = inferredClassElement.getAsJsonObject();
            inferredClass = (ConnectionKeyBase) MessageFormatter.fromJson(SdkUtils4.getGson(), ConnectionKeyBase.class, inferredClassObject);
        }
        this.inferredClass = inferredClass != null ? inferredClass : UnknownState2.UNKNOWN_INSTANCE;

        JsonElement lcElement = jsonObject.get("lc");
        NetworkInfo2 lc = null;
        if (lcElement != null) {
            JsonObject lcObject = lcElement.getAsJsonObject();
            lc = (NetworkInfo2) MessageFormatter.fromJson(SdkUtils4.getGson(), NetworkInfo2.class, lcObject);
        }
        this.lc = lc != null ? lc : NetworkInfoFallback.INSTANCE;

        JsonElement classIdElement = jsonObject.get("classId");
        this.classId = classIdElement != null ? classIdElement.getAsString() : null;

        JsonElement carrierNetworkOffloadElement = jsonObject.get("carrierNetworkOffload");
        NetworkStatus carrierNetworkOffload = null;
        if (carrierNetworkOffloadElement != null) {
            JsonObject carrierNetworkOffloadObject = carrierNetworkOffloadElement.getAsJsonObject();
            carrierNetworkOffload = (NetworkStatus) MessageFormatter.fromJson(SdkUtils4.getGson(), NetworkStatus.class, carrierNetworkOffloadObject);
        }
        this.carrierNetworkOffload = carrierNetworkOffload != null ? carrierNetworkOffload : NetworkStatusDefaults.INSTANCE;

        JsonElement wifiSharingElement = jsonObject.get("wifiSharingSubscriptionId");
        // Boolean.valueOf runs only when the key exists, so true, false and absent remain three
        // distinct states.
        this.wifiSharingSubscriptionId = wifiSharingElement != null ? Boolean.valueOf(wifiSharingElement.getAsBoolean()) : null;
    }

    /**
     * The accessors below expose the fields under interface names that differ from the field
     * names. For example, getHardware returns location, getCellNetwork returns callStatus,
     * isConnected returns wifiEnabled and getWifiEnabled returns wifiSharingSubscriptionId.
     */
    @Override
    public LocationSnapshot getHardware() {
        return location;
    }

    @Override
    public ConnectivityState2 getDataState() {
        return dataConnectivity;
    }

    /**
     * Each call creates a new ResultHolder around cellData and this snapshot, so callers receive
     * distinct wrapper objects; null when no cellData was decoded.
     */
    @Override
    public CellEventsSource getSensorState() {

        SnapshotBase cellData = this.cellData;
        if (cellData != null) {
            return new ResultHolder(cellData, this);
        }
        return null;
    }

    /**
     * Returns the fixed UnknownCellInfo3 instance whatever the JSON contained.
     */
    @Override
    public ProcessSnapshot getSnapshot() {
        return UnknownCellInfo3.INSTANCE;
    }

    @Override
    public CallState2 getCellNetwork() {
        return callStatus;
    }

    @Override
    public CallType getTrafficState() {
        return callType;
    }

    @Override
    public String getSubscriberId() {
        return callId;
    }

    @Override
    public final NetworkInfo2 getScanState() {
        return lc;
    }

    @Override
    public final OnOffState getServiceState() {
        return screenStatus;
    }

    @Override
    public final NetworkStatus getTimeState() {
        return carrierNetworkOffload;
    }

    @Override
    public final EventCategory getEventTrigger() {
        return eventTrigger;
    }

    @Override
    public final DeviceSettings getBatteryState() {
        return device;
    }

    @Override
    public ZonedMoment getSampler() {
        return timeInfo;
    }

    /**
     * Not backed by a field: NetworkMetricsUtils.getSessionConfig receives this whole snapshot and
     * computes the result on every call.
     */
    @Override
    public SnapshotBase getLocationState() {
        return NetworkMetricsUtils.getSessionConfig(this);
    }

    @Override
    public ConnectionType getConnection() {
        return connection;
    }

    /**
     * Also computed on every call, by NetworkMetricsUtils.hasValidSession, from this snapshot.
     */
    @Override
    public boolean isEnabled() {
        return NetworkMetricsUtils.hasValidSession(this);
    }

    @Override
    public final ActivityType getRegistration() {
        return mobility;
    }

    @Override
    public final ConnectionInfo8 getNetworkInfo() {
        return processInfo;
    }

    @Override
    public boolean isRoaming() {
        return isDataSubscription;
    }

    @Override
    public final DataActivity getPhoneType() {
        return dataActivity;
    }

    @Override
    public final ConnectionKeyBase getCallState() {
        return inferredClass;
    }

    /**
     * Returns the nullable wifiSharingSubscriptionId, not wifiEnabled. Unboxing the result into a
     * boolean throws NullPointerException when the key was absent.
     */
    @Override
    public Boolean getWifiEnabled() {
        return wifiSharingSubscriptionId;
    }

    @Override
    public final SdkConfig2 getSignalSnapshot() {
        return serviceState;
    }

    @Override
    public String getOperatorName() {
        return classId;
    }

    /**
     * Returns wifiEnabled, including the default taken from wifiData when the flag was missing.
     */
    @Override
    public boolean isConnected() {
        return wifiEnabled;
    }

    @Override
    public ConnectionInfo7 getSimState() {
        return wifiData;
    }
}
