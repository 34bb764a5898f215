/*
 * Gson adapter that turns Sourced events into JsonObject snapshots and reads them back as
 * EventSnapshot. The constructor's int argument sets the mobility key and two section switches.
 * The public include flags and neighbourLimiter, read again on every toJsonObject call, decide
 * which other sections appear. Each snapshot starts from the shared builder's JSON and then gains
 * the trigger, cell and neighbour data, location, connectivity, call and device sections. Sections
 * go through the carrier Gson from JsonSerializerFactory with an explicit declared type, so Gson
 * uses the adapter for that type.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import guards.BranchGuard;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;
import kotlin.collections.CollectionsKt;

public final class SnapshotSerializer3 implements JsonTypeAdapter {
    /**
     * Shared by all instances. Every snapshot starts as the object this builder returns for the
     * event, and later properties are added onto it, replacing any earlier property with the same
     * name.
     */
    public static final SyncTimestampSerializer builder = new SyncTimestampSerializer(0);
    /**
     * Used as the declared type when the limited neighbour list is handed to Gson; it is set once
     * in the static block.
     */
    public static final Type listType;
    public static final Lazy listTypeLazy;
    /**
     * The constructor fills these property names. toJsonObject takes the names for cell data, cell
     * fallback and neighbour info from these fields, and the mobility name from mobilityKey; it
     * names the remaining properties with literals in the method body.
     */
    public final String locationKey;
    public final String cellDataKey;
    public final String cellFallbackKey;
    public final String secondaryNrCellDataKey;
    public final String neighbouringCellDataListKey;
    public final String neighbourInfoKey;
    public final String wifiDataKey;
    public final String connectionTypeKey;
    public final String screenStatusKey;
    public final String callStatusKey;
    public final String callTypeKey;
    public final String dataConnectivityKey;
    public final String deviceKey;
    public final String serviceStateKey;
    public final String processInfoKey;
    public final String eventTriggerKey;
    public final String isDataSubscriptionKey;
    public final String dataActivityKey;
    public final String inferredClassKey;
    public final String lcKey;
    public final String classIdKey;
    public final String carrierNetworkOffloadKey;
    public final String wifiSharingSubscriptionIdKey;

    /**
     * Section switches read on every toJsonObject call. The non-final ones can be changed after
     * construction. The constructor sets every switch to true except includeCellData and
     * includeLocation, which come from bits of its argument.
     */
    public boolean includeCellData;
    public boolean includeNeighbours;
    public boolean includeLocation;
    public boolean includeScreenStatus;
    public boolean includeServiceState;
    public boolean includeWifi;
    public boolean includeDataConnectivity;
    public boolean includeProcessInfo;
    public final boolean includeDevice;
    public boolean includeMobility;
    public final boolean includeDataActivity;
    public boolean includeInferredClass;
    public boolean includeLc;
    public boolean includeClassId;
    public final boolean includeCarrierOffload;
    public boolean includeWifiSharing;

    /**
     * Either mobility or mobilityStatus, depending on bit 0x800000 of the constructor argument;
     * the field is public and can be replaced later.
     */
    public String mobilityKey;

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        // Any value is cast to Sourced, so an object of another type throws ClassCastException;
        // null passes through and gives null.
        return toJsonObject((Sourced) obj);
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
        // Only a JsonObject survives the cast. A JsonArray, a primitive or JsonNull, which is not
        // Java null, throws ClassCastException.
        if (element != null) {
            return new EventSnapshot((JsonObject) element);
        }
        return null;
    }

    public final JsonObject toJsonObject(Sourced event) {
        int registered;
        int secondary;
        int neighbour;

        // A null event gives null rather than an empty object.
        if (event == null) return null;

        JsonObject json = SnapshotSerializer3.builder.buildJson(event);
        String eventTriggerKey = "eventTrigger";
        // getTrigger() must not return null; its name is written under eventTrigger.
        json.addProperty(eventTriggerKey, event.getTrigger().getName());

        // ── Cell data ─────────────────────────────────────────────────────────────
        CellEventsSource cellSource = event.getCellEvents();
        // With no cell events, the whole cell block is left out, including cellFallback, the
        // neighbour list and neighbourInfo.
        if (cellSource != null) {
            if (this.includeCellData) {
                // Serialized with SnapshotBase as the declared type, so Gson picks the adapter for
                // that type rather than for the runtime class.
                JsonElement current = JsonSerializerFactory.getCarrierGson().toJsonTree(cellSource.getEnd(), SnapshotBase.class);
                json.add(cellDataKey, current);
            }

            SnapshotBase startSnapshot = cellSource.getStart();
            // Unlike the end snapshot, the start snapshot does not depend on includeCellData; it
            // is written whenever it is non-null.
            if (startSnapshot != null) {
                JsonElement fallback = JsonSerializerFactory.getCarrierGson().toJsonTree(startSnapshot, SnapshotBase.class);
                json.add(cellFallbackKey, fallback);
            }

            // ── Neighbour / secondary-nr info ────────────────────────────────────
            ArrayList neighbouring = new ArrayList();
            // The combined list holds events first, then samples. Both selectBestCellInfo and
            // takeFirst receive it in this order.
            neighbouring.addAll(cellSource.getEvents());
            neighbouring.addAll(cellSource.getSamples());
            new StringBuilder("NeighbouringCellList size: ").append(neighbouring.size());

            if (this.includeNeighbours) {
                // The choice is made from the full combined list, before any limit applies. A null
                // result writes nothing.
                NrCellData secondaryNr = SdkUtils.selectBestCellInfo(neighbouring);
                if (secondaryNr != null) {
                    JsonElement secondaryNrElement = JsonSerializerFactory.getCarrierGson().toJsonTree(secondaryNr, SnapshotBase.class);
                    String secondaryNrCellDataKey = "secondaryNrCellData";
                    json.add(secondaryNrCellDataKey, secondaryNrElement);
                }
            }

            // neighbourLimiter.getLimit() is read anew for each event. Both
            // neighbouringCellDataList and neighbourInfo are built from this limited list, not
            // from the full one.
            List firstK = NetworkMetricsUtils.takeFirst(
                    this.neighbourLimiter.getLimit(),
                    neighbouring
            );
            new StringBuilder("LimitedNeighbouringCellList size: ").append(firstK.size());

            // An empty limited list writes neither the list nor neighbourInfo.
            if (!firstK.isEmpty()) {
                JsonElement neighbouringElement = JsonSerializerFactory.getCarrierGson().toJsonTree(firstK, listType);
                String neighbouringCellDataListKey = "neighbouringCellDataList";

                json.add(neighbouringCellDataListKey, neighbouringElement);

                JsonObject jsonObject = new JsonObject();
                // Collects the CellType constants found in firstK, in enum declaration order. A
                // kind with no element keeps match null and is skipped, so neighbourInfo gets an
                // entry only for kinds that are present.
                CellType[] cellTypeValues = CellType.values();
                ArrayList<CellType> arrayList = new ArrayList<>();
                for (CellType cellType : cellTypeValues) {
                    Iterator iterator2 = firstK.iterator();
                    Object match;
                    while (true) {
                        if (!iterator2.hasNext()) {
                            match = null;
                            break;
                        } else {
                            match = iterator2.next();
                            if (((SnapshotBase) match).getKind() == cellType) {
                                break;
                            }
                        }
                    }
                    if (match != null) {
                        arrayList.add(cellType);
                    }
                }
                // Each present kind gets three counts over its own cells. Example: one LTE cell
                // that is registered with a neighbour role, one unregistered LTE cell with a
                // secondary role, and one unregistered NR neighbour give LTE registered 1,
                // secondary 1, neighbour 1 and NR registered 0, secondary 0, neighbour 1.
                for (CellType cellKind : arrayList) {

                    ArrayList matching = new ArrayList();
                    for (Object obj : firstK) {
                        if (((SnapshotBase) obj).getKind() == cellKind) {
                            matching.add(obj);
                        }
                    }

                    String cellKindStr;
                    // Maps the kind to its JSON key. A value outside these six cases calls
                    // BranchGuard.noMatch(); if that returns, the whole method returns null and
                    // drops everything built so far.
                    switch (cellKind) {
                        case CDMA:    cellKindStr = "CDMA";    break;
                        case GSM:     cellKindStr = "GSM";     break;
                        case WCDMA:   cellKindStr = "WCDMA";   break;
                        case LTE:     cellKindStr = "LTE";     break;
                        case NR:      cellKindStr = "NR";      break;
                        case UNKNOWN: cellKindStr = "UNKNOWN"; break;
                        default: BranchGuard.noMatch(); return null;
                    }

                    JsonObject kindObj = new JsonObject();

                    // Counts cells whose isRegistered() is TRUE; a null Boolean counts as not
                    // registered. If a count passes Integer.MAX_VALUE it wraps below zero and
                    // throwCountOverflow is called.
                    if (matching.isEmpty()) {
                        registered = 0;
                    } else {
                        registered = 0;
                        for (Object o : matching) {
                            Boolean isRegistered = ((SnapshotBase) o).getConnectionStatus().isRegistered();
                            if (isRegistered != null ? isRegistered.booleanValue() : false) {
                                if (++registered < 0) { CollectionsKt.throwCountOverflow(); throw null; }
                            }
                        }
                    }
                    kindObj.addProperty("registered", registered);

                    // The role counters don't depend on registration, so one cell can raise both
                    // registered and one role counter.
                    if (matching.isEmpty()) {
                        secondary = 0;
                    } else {
                        secondary = 0;
                        for (Object o : matching) {
                            if (((SnapshotBase) o).getConnectionStatus().getRole().isSecondary()) {
                                if (++secondary < 0) { CollectionsKt.throwCountOverflow(); throw null; }
                            }
                        }
                    }
                    kindObj.addProperty("secondary", secondary);

                    if (matching.isEmpty()) {
                        neighbour = 0;
                    } else {
                        neighbour = 0;
                        for (Object o : matching) {
                            if (((SnapshotBase) o).getConnectionStatus().getRole().isNeighbour()) {
                                if (++neighbour < 0) { CollectionsKt.throwCountOverflow(); throw null; }
                            }
                        }
                    }
                    kindObj.addProperty("neighbour", neighbour);

                    jsonObject.add(cellKindStr, kindObj);
                }
                // Written under neighbourInfoKey, with one object per present kind.
                json.add(neighbourInfoKey, jsonObject);
            }
        }

        // ── Location ──────────────────────────────────────────────────────────────
        if (this.includeLocation) {
            // Needs both includeLocation and a non-null snapshot; the property is named by the
            // literal location.
            LocationSnapshot locationSnapshot = event.getLocation();
            if (locationSnapshot != null) {
                json.add("location", JsonSerializerFactory.getCarrierGson().toJsonTree(locationSnapshot, LocationSnapshot.class));
            }
        }

        // wifiEnabled, connectionType, callStatus, callType and isDataSubscription have no switch
        // and are written for every event.
        json.addProperty("wifiEnabled", event.isWifiEnabled());

        if (this.includeWifi) {
            ConnectionInfo7 connectionInfo7 = event.getWifiData();
            // Needs both includeWifi and non-null Wi-Fi data.
            if (connectionInfo7 != null) {
                json.add("wifiData", JsonSerializerFactory.getCarrierGson().toJsonTree(connectionInfo7, ConnectionInfo7.class));
            }
        }

        // getConnection(), getCallStatus() and getCallType() must not return null, and neither may
        // getScreenState() or getMobility() while their switches are on, because getValue() is
        // called on each.
        json.addProperty("connectionType", event.getConnection().getValue());

        if (this.includeScreenStatus) {
            json.addProperty("screenStatus", event.getScreenState().getValue());
        }

        if (this.includeMobility) {
            // The property name comes from mobilityKey, so it follows the constructor bit or any
            // later change to that field.
            json.addProperty(this.mobilityKey, event.getMobility().getValue());
        }

        json.addProperty("callStatus", event.getCallStatus().getValue());
        json.addProperty("callType", event.getCallType().getValue());
        String sCallId = event.getCallId();
        // callId is written only when it is non-null and has no switch.
        if (sCallId != null) {
            String callIdKey = "callId";
            json.addProperty(callIdKey, sCallId);
        }
        json.addProperty("isDataSubscription", event.isDataSubscription());

        if (this.includeDataConnectivity) {
            ConnectivityState2 dataConnectivityState = event.getDataConnectivity();
            // dataConnectivity is written only when isEnabled() returns false. device and
            // processInfo below follow the same rule.
            if (!dataConnectivityState.isEnabled()) {
                JsonElement dataConnectivityElement = JsonSerializerFactory.getCarrierGson().toJsonTree(dataConnectivityState, ConnectivityState2.class);
                String dataConnectivityKey = "dataConnectivity";
                json.add(dataConnectivityKey, dataConnectivityElement);
            }
        }

        if (this.includeDevice) {
            DeviceSettings deviceSettings = event.getDevice();
            if (!deviceSettings.isEnabled()) {
                json.add("device", JsonSerializerFactory.getCarrierGson().toJsonTree(deviceSettings, DeviceSettings.class));
            }
        }
        if (this.includeServiceState) {
            SdkConfig2 serviceState = event.getServiceState();
            // serviceState is left out when isEmpty() returns true.
            if (!serviceState.isEmpty()) {
                JsonElement serviceStateElement = JsonSerializerFactory.getCarrierGson().toJsonTree(serviceState, SdkConfig2.class);
                String serviceStateKey = "serviceState";
                json.add(serviceStateKey, serviceStateElement);
            }
        }
        if (this.includeProcessInfo) {
            ConnectionInfo8 processInfo = event.getProcessInfo();
            if (!processInfo.isEnabled()) {
                JsonElement processInfoElement = JsonSerializerFactory.getCarrierGson().toJsonTree(processInfo, ConnectionInfo8.class);
                String processInfoKey = "processInfo";
                json.add(processInfoKey, processInfoElement);
            }
        }

        if (this.includeDataActivity) {
            DataActivity dataActivity = event.getDataActivity();
            // Writes getValue() only when isUnknown() returns false.
            if (!dataActivity.isUnknown()) {
                String dataActivityKey = "dataActivity";
                json.addProperty(dataActivityKey, dataActivity.getValue());
            }
        }

        if (this.includeInferredClass) {
            ConnectionKeyBase inferredClass = event.getInferredClass();
            // No content check here: while the switch is on, inferredClass is always written, and
            // Gson writes a null value as JSON null.
            JsonElement inferredClassElement = JsonSerializerFactory.getCarrierGson().toJsonTree(inferredClass, ConnectionKeyBase.class);
            String inferredClassKey = "inferredClass";
            json.add(inferredClassKey, inferredClassElement);
        }

        if (this.includeLc) {
            NetworkInfo2 liveCapture = event.getLc();
            // Written only when isActive() is false and the item list is non-empty.
            if (!liveCapture.isActive() && !liveCapture.getItems().isEmpty()) {
                JsonElement lcElement = JsonSerializerFactory.getCarrierGson().toJsonTree(liveCapture, NetworkInfo2.class);
                String lcKey = "lc";
                json.add(lcKey, lcElement);
            }
        }

        if (this.includeClassId) {
            String classId = event.getClassId();
            // classId is written only when it is non-null.
            if (classId != null) {
                String classIdKey = "classId";
                json.addProperty(classIdKey, classId);
            }
        }

        if (this.includeCarrierOffload) {
            NetworkStatus currentCarrierNetworkOffloadStatus = event.getCarrierNetworkOffload();
            // Written only when isConnected() returns false.
            if (!currentCarrierNetworkOffloadStatus.isConnected()) {
                JsonElement carrierNetworkOffloadElement = JsonSerializerFactory.getCarrierGson().toJsonTree(currentCarrierNetworkOffloadStatus, NetworkStatus.class);
                String carrierNetworkOffloadKey = "carrierNetworkOffload";
                json.add(carrierNetworkOffloadKey, carrierNetworkOffloadElement);
            }
        }

        if (this.includeWifiSharing) {
            Boolean wifiSharing = event.isWifiSharingSubscription();
            // A null Boolean skips the property, while false is still written.
            if (wifiSharing != null) {
                String wifiSharingSubscriptionIdKey = "wifiSharingSubscriptionId";
                json.addProperty(wifiSharingSubscriptionIdKey, wifiSharing);
            }
        }
        return json;
    }

    static {
        // Runs once, when the class loads, before any instance exists.
        listType = TypeToken.get(SnapshotBase.class).getType();
        listTypeLazy = kotlin.LazyKt.lazy(new ComponentFactory3(17));
    }

    /**
     * Caps the neighbour list through getLimit() on every serialization. The constructor sets
     * DefaultSignalProvider.INSTANCE, and the field can be replaced later.
     */
    public ScanSource neighbourLimiter;

    public SnapshotSerializer3(final int n) {
        super();

        // Only three bits of n are read: 0x800000 picks mobility over mobilityStatus, 0x1000000
        // turns on includeCellData and 0x4000000 turns on includeLocation. Example: n = 0x1000000
        // gives mobilityStatus, with cell data on and location off.
        final String s = ((n & 0x800000) != 0x0) ? "mobility" : "mobilityStatus";
        final boolean includeCellData = (n & 0x1000000) != 0x0;
        final boolean includeLocation = (n & 0x4000000) != 0x0;
        this.locationKey = "location";
        this.cellDataKey = "cellData";
        this.cellFallbackKey = "cellFallback";
        this.secondaryNrCellDataKey = "secondaryNrCellData";
        this.neighbouringCellDataListKey = "neighbouringCellDataList";
        this.neighbourInfoKey = "neighbourInfo";
        this.wifiDataKey = "wifiData";
        this.connectionTypeKey = "connectionType";
        this.screenStatusKey = "screenStatus";
        this.callStatusKey = "callStatus";
        this.callTypeKey = "callType";
        this.dataConnectivityKey = "dataConnectivity";
        this.deviceKey = "device";
        this.serviceStateKey = "serviceState";
        this.processInfoKey = "processInfo";
        this.eventTriggerKey = "eventTrigger";
        this.isDataSubscriptionKey = "isDataSubscription";
        this.dataActivityKey = "dataActivity";
        this.inferredClassKey = "inferredClass";
        this.lcKey = "lc";
        this.classIdKey = "classId";
        this.carrierNetworkOffloadKey = "carrierNetworkOffload";
        this.wifiSharingSubscriptionIdKey = "wifiSharingSubscriptionId";
        this.mobilityKey = s;
        this.includeCellData = includeCellData;
        // All other switches start as true, whatever n is.
        this.includeNeighbours = true;
        this.includeLocation = includeLocation;
        this.includeScreenStatus = true;
        this.includeServiceState = true;
        this.includeWifi = true;
        this.includeDataConnectivity = true;
        this.includeProcessInfo = true;
        this.includeDevice = true;
        this.includeMobility = true;
        this.includeDataActivity = true;
        this.includeInferredClass = true;
        this.includeLc = true;
        this.includeClassId = true;
        this.includeCarrierOffload = true;
        this.includeWifiSharing = true;
        this.neighbourLimiter = DefaultSignalProvider.INSTANCE;
    }

    public SnapshotSerializer3() {
        // -1 has every bit set, so this gives the mobility key with both cell data and location
        // on.
        this(-1);
    }

}
