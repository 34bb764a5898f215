/*
 * Turns a DataSnapshot into a Gson JsonObject whose shape depends on the batch format of the
 * event's scan source. Each call reconfigures the shared static snapshotSerializer: it sets its
 * neighbourLimiter to the event's scan source and may switch its include flags, then calls toJson
 * to build the base object. A second switch over the same format adds flat start/end properties, a
 * nested dimensionsStart object with a few extras, or nothing. Call metrics common to all formats
 * are appended last. A null input, or a format the switch map does not cover, logs nothing useful
 * and yields null.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;

public final class CellEventSerializer implements JsonSerializer {
    /**
     * One instance is shared by every call and mutated on each one, so its flags and limiter
     * reflect the most recent event serialized rather than being reset per call.
     */
    public static final SnapshotSerializer3 snapshotSerializer = new SnapshotSerializer3(-1);
    /**
     * Both Gson instances are built by a ServiceFactory only on the first getValue call; the
     * factories differ only by the integer passed to them.
     */
    public static final Lazy primaryGson;
    public static final Lazy dimensionsGson;

    static {
        ServiceFactory tl3 = new ServiceFactory(7);
        primaryGson = kotlin.LazyKt.lazy(tl3);
        ServiceFactory yq = new ServiceFactory(8);
        dimensionsGson = kotlin.LazyKt.lazy(yq);
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        // Any non-null object that is not a DataSnapshot fails this cast, while null passes and
        // falls through to the final return null.
        DataSnapshot weEvent = (DataSnapshot) obj;
        if (weEvent != null) {
            ScanSource scanSource2 = weEvent.getScanSource();
            SnapshotSerializer3 snapshot = CellEventSerializer.snapshotSerializer;
            // The limiter must be set before toJson below so the base object is built against this
            // event's scan source.
            snapshot.neighbourLimiter = scanSource2;
            BatchFormat batchFormat = weEvent.getScanSource().getBatchFormat();
            // The switch map translates the BatchFormat ordinal into case numbers 1 to 3, and the
            // same table is read again below, so both switches always take the matching branch.
            int[] switchMap = ReportModeSwitchMap.$SwitchMap$com$zalrobex$min$sdk$k70;
            switch (switchMap[batchFormat.ordinal()]) {
                case 1:
                    // Format 1 clears every include flag, so the base object carries none of these
                    // sections and the explicit Start/End properties added later stand in for
                    // them.
                    snapshot.includeCellData = false;
                    snapshot.includeServiceState = false;
                    snapshot.includeLocation = false;
                    snapshot.includeWifi = false;
                    snapshot.includeDataConnectivity = false;
                    snapshot.includeProcessInfo = false;
                    snapshot.includeMobility = false;
                    snapshot.includeInferredClass = false;
                    snapshot.includeLc = false;
                    snapshot.includeClassId = false;
                    snapshot.includeNeighbours = false;
                    snapshot.includeWifiSharing = false;
                    break;
                case 2:
                    // Format 2 sets only seven flags; includeInferredClass, includeLc,
                    // includeClassId, includeNeighbours and includeWifiSharing keep whatever value
                    // an earlier call left on the shared serializer.
                    snapshot.includeCellData = true;
                    snapshot.includeServiceState = true;
                    snapshot.includeLocation = true;
                    snapshot.includeWifi = true;
                    snapshot.includeDataConnectivity = true;
                    snapshot.includeProcessInfo = true;
                    snapshot.includeMobility = true;
                    break;
                case 3:
                    // Format 3 changes no flag, so the base object follows the configuration left
                    // by the previous call.
                    break;
                default:
                    // An ordinal outside the table logs and returns null before any JSON is built.
                    Logger2.unexpectedBranch();
                    return null;
            }
            // The flags must be configured before this call, because toJson reads them to decide
            // which sections to write.
            JsonObject event = snapshot.toJson(weEvent);
            switch (switchMap[weEvent.getScanSource().getBatchFormat().ordinal()]) {
                case 1: {
                    // The start half reads everything from getStartContext and suffixes keys with
                    // Start, while the end half further down reads the same values from the event
                    // itself and uses End.
                    event.addProperty("timestamp", weEvent.getStartDate().millis);
                    SessionContext net = weEvent.getStartContext();
                    int networkType = net.getRadioInfo().getCellNetwork().getNetworkType().getCode();
                    int coverage = net.getRadioInfo().getCoverage().getCode();
                    // networkStart is a combined code derived from both network type and coverage
                    // through fromCodes, and coverage is also stored on its own as coverageStart.
                    event.addProperty("networkStart", NetworkInfo4Companion.fromCodes(networkType, coverage).getCode());
                    event.addProperty("coverageStart", net.getRadioInfo().getCoverage().getCode());
                    event.addProperty("connectionStart", net.getConnection().getCode());
                    CellEventsSource cellEvents = net.getCellEvents();
                    // Cell data is written only when the context has cell events; the primary cell
                    // is paired with the context's location and serialized through the
                    // SdkConstants3 adapter type.
                    if (cellEvents != null) {
                        Gson gson = SdkUtils4.getGson();
                        SnapshotBase primaryCell = cellEvents.getPrimaryCell();
                        LocationSnapshot location = net.getSourceInfo();
                        event.add("cellDataStart", gson.toJsonTree(new ProbeResultResolver(primaryCell, location), SdkConstants3.class));
                        // Secondary cells come before additional cells in the combined list, and
                        // findNrCell searches both; secondaryNrCellDataStart is added only when it
                        // returns a cell.
                        ArrayList cells = new ArrayList<>();
                        cells.addAll(cellEvents.getSecondaryCells());
                        cells.addAll(cellEvents.getAdditionalCells());
                        NrCellData nrCell = CellUtils.findNrCell(cells);
                        if (nrCell != null) {
                            event.add("secondaryNrCellDataStart", SdkUtils4.getGson().toJsonTree(nrCell, SnapshotBase.class));
                        }
                    }
                    net.getCellEvents();
                    event.addProperty("volteStart", net.isVolteAvailable());
                    event.addProperty("voWifiStart", net.isVoWifiAvailable());
                    event.addProperty("mobilityStart", net.getMobility().getLabel());
                    event.addProperty("wifiEnabledStart", net.isWifiEnabled());
                    Boolean wifiSharingSubIdStart = net.getWifiSharingSubId();
                    // Optional values are added only when non-null, so consumers see a missing key
                    // rather than a JSON null.
                    if (wifiSharingSubIdStart != null) {
                        event.addProperty("wifiSharingSubIdStart", wifiSharingSubIdStart);
                    }
                    ConnectionInfo7 wifiStart = net.getSource();
                    if (wifiStart != null) {
                        event.add("wifiStart", SdkUtils4.getGson().toJsonTree(wifiStart, ConnectionInfo7.class));
                    }
                    Collection neighbourInfoList2 = net.getNeighbouringCells();
                    // An empty neighbour collection is left out instead of being written as an
                    // empty array.
                    if (!neighbourInfoList2.isEmpty()) {
                        event.add("neighbouringCellsStart", SdkUtils4.getGson().toJsonTree(neighbourInfoList2, CellRecord.listType));
                    }
                    event.addProperty("nrStateStart", net.getRadioInfo().getNrState().getCode());
                    event.addProperty("nrFrequencyRangeStart", net.getRadioInfo().getNrFrequencyRange().getCode());
                    String classIdStart = net.getClassId();
                    if (classIdStart != null) {
                        event.addProperty("classIdStart", classIdStart);
                    }
                    // From here the end snapshot mirrors the start block field for field, with
                    // getDate supplying timestampEnd.
                    event.addProperty("timestampEnd", weEvent.getDate().millis);
                    event.addProperty("networkEnd", NetworkInfo4Companion.fromCodes(weEvent.getRadioInfo().getCellNetwork().getNetworkType().getCode(), weEvent.getRadioInfo().getCoverage().getCode()).getCode());
                    event.addProperty("coverageEnd", weEvent.getRadioInfo().getCoverage().getCode());
                    event.addProperty("connectionEnd", weEvent.getConnection().getCode());
                    CellEventsSource cellEvents2 = weEvent.getCellEvents();
                    if (cellEvents2 != null) {
                        Gson gson = SdkUtils4.getGson();
                        SnapshotBase primaryCell = cellEvents2.getPrimaryCell();
                        LocationSnapshot location = weEvent.getSourceInfo();
                        event.add("cellDataEnd", gson.toJsonTree(new ProbeResultResolver(primaryCell, location), SdkConstants3.class));
                        ArrayList cells = new ArrayList<>();
                        cells.addAll(cellEvents2.getSecondaryCells());
                        cells.addAll(cellEvents2.getAdditionalCells());
                        NrCellData nrCell = CellUtils.findNrCell(cells);
                        if (nrCell != null) {
                            event.add("secondaryNrCellDataEnd", SdkUtils4.getGson().toJsonTree(nrCell, SnapshotBase.class));
                        }
                    }
                    event.addProperty("volteEnd", weEvent.isVolteAvailable());
                    event.addProperty("voWifiEnd", weEvent.isVoWifiAvailable());
                    event.addProperty("mobilityEnd", weEvent.getMobility().getLabel());
                    event.addProperty("wifiEnabledEnd", weEvent.isWifiEnabled());
                    Boolean wifiSharingSubIdEnd = weEvent.getWifiSharingSubId();
                    if (wifiSharingSubIdEnd != null) {
                        event.addProperty("wifiSharingSubIdEnd", wifiSharingSubIdEnd);
                    }
                    ConnectionInfo7 wifiEnd = weEvent.getSource();
                    if (wifiEnd != null) {
                        event.add("wifiEnd", SdkUtils4.getGson().toJsonTree(wifiEnd, ConnectionInfo7.class));
                    }
                    Collection neighbourInfoList3 = weEvent.getNeighbouringCells();
                    if (!neighbourInfoList3.isEmpty()) {
                        event.add("neighbouringCellsEnd", SdkUtils4.getGson().toJsonTree(neighbourInfoList3, CellRecord.listType));
                    }
                    event.addProperty("nrStateEnd", weEvent.getRadioInfo().getNrState().getCode());
                    event.addProperty("nrFrequencyRangeEnd", weEvent.getRadioInfo().getNrFrequencyRange().getCode());
                    String classIdEnd = weEvent.getClassId();
                    if (classIdEnd != null) {
                        event.addProperty("classIdEnd", classIdEnd);
                    }
                    break;
                }
                case 2: {
                    // Format 2 nests the whole start context as one object using the lazily built
                    // dimensionsGson, which is created here on first use, instead of flattening it
                    // into separate properties.
                    Object decrypter = CellEventSerializer.dimensionsGson.getValue();
                    event.add("dimensionsStart", ((Gson) decrypter).toJsonTree(weEvent.getStartContext(), SessionContext.class));
                    event.addProperty("volte", weEvent.isVolteAvailable());
                    event.addProperty("voWifi", weEvent.isVoWifiAvailable());
                    event.addProperty("timestampStart", weEvent.getStartDate().millis);
                    Collection neighbourInfoList = weEvent.getNeighbouringCells();
                    if (!neighbourInfoList.isEmpty()) {
                        event.add("neighbouringCells", SdkUtils4.getGson().toJsonTree(neighbourInfoList, CellRecord.listType));
                    }
                    break;
                }
                case 3:
                    break;
                default:
                    Logger2.unexpectedBranch();
                    return null;
            }
            // The properties from here on are written for every format that reached this point.
            event.addProperty("type", weEvent.getType().getCode());
            event.addProperty("timezone", weEvent.getDate().timezone);
            event.addProperty("hasCsfb", weEvent.hasCsfb());
            // Whether each average and duration is written is decided by the SdkUtils4 helpers
            // rather than unconditionally.
            SdkUtils4.addIfNonZero(event, "averageDbm", weEvent.getAverageDbm());
            SdkUtils4.addIfNonZero(event, "averageDbmCdma", weEvent.getAverageDbmCdma());
            SdkUtils4.addIfNonZero(event, "averageDbmGsm", weEvent.getAverageDbmGsm());
            SdkUtils4.addIfNonZero(event, "averageDbmWcdma", weEvent.getAverageDbmWcdma());
            SdkUtils4.addIfNonZero(event, "averageDbmLte", weEvent.getAverageDbmLte());
            SdkUtils4.addIfNonZero(event, "averageDbmNr", weEvent.getAverageDbmNr());
            SdkUtils4.addIfPositive(event, "duration2G", weEvent.getDuration2G());
            SdkUtils4.addIfPositive(event, "duration3G", weEvent.getDuration3G());
            SdkUtils4.addIfPositive(event, "duration4G", weEvent.getDuration4G());
            SdkUtils4.addIfPositive(event, "duration5G", weEvent.getDuration5G());
            SdkUtils4.addIfPositive(event, "durationWifi", weEvent.getDurationWifi());
            SdkUtils4.addIfPositive(event, "durationUnknown", weEvent.getDurationUnknown());
            event.addProperty("handoverCount", weEvent.getHandoverCount());
            int distinctHandovers = weEvent.getDistinctHandoverCount();
            // A negative distinct handover count is omitted, while zero and above are written, so
            // 0 and "unknown" stay distinguishable.
            if (distinctHandovers >= 0) {
                event.addProperty("handoverCountDistinct", distinctHandovers);
            }
            event.addProperty("isDualSim", weEvent.isDualSim());
            event.addProperty("csfbTime", weEvent.getCsfbTime());
            event.addProperty("offhookTime", weEvent.getOffhookTime());
            ScheduleConfig extraInfo = weEvent.getCallAnalysis();
            // Call analysis and opinion score are nested only when the event has them.
            if (extraInfo != null) {
                event.add("callAnalysis", SdkUtils4.getGson().toJsonTree(extraInfo, ScheduleConfig.class));
            }
            NetworkIdentity2 opinion = weEvent.getOpinionScore();
            if (opinion != null) {
                event.add("opinionScore", SdkUtils4.getGson().toJsonTree(opinion, NetworkIdentity2.class));
            }
            return event;
        }
        return null;
    }
}
