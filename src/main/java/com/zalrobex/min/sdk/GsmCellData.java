/*
 * Parses one GSM cell description from a Gson object into source, identity, radio and
 * operator-name fields. It serves them through the SignalInfo getters, with GSM as the network
 * type. Missing numeric keys become Integer.MAX_VALUE and missing operator names become null, so
 * callers must treat those values as absent. isValid and getFullId hand the whole object to shared
 * helpers.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class GsmCellData implements SignalInfo {
    public final CellSourceType source;
    public final int lac;
    public final int cid;
    public final int mcc;
    public final int mnc;
    public final int arfcn;
    public final int bsic;
    public final String operatorNameShort;
    public final String operatorNameLong;

    public GsmCellData(JsonObject json) {
        // The member map is used only for presence checks, and the values themselves are still
        // read through json.get.
        java.util.Map<String, JsonElement> members = json.asMap();
        JsonElement sourceElement = json.get("source");
        CellSourceType cellSourceType;
        if (sourceElement != null) {
            int sourceValue = sourceElement.getAsInt();
            cellSourceType = CellSourceTypeResolver.fromValue(sourceValue);
            // An absent source key and a value the resolver maps to null both yield Unknown, so
            // source is never null.
            if (cellSourceType == null) {
                cellSourceType = CellSourceType.Unknown;
            }
        } else {
            cellSourceType = CellSourceType.Unknown;
        }
        this.source = cellSourceType;
        // Integer.MAX_VALUE marks a field as unavailable. For example, an object without "cid"
        // leaves cid at 2147483647.
        this.cid = members.containsKey("cid") ? json.get("cid").getAsInt() : Integer.MAX_VALUE;
        this.lac = members.containsKey("lac") ? json.get("lac").getAsInt() : Integer.MAX_VALUE;
        this.mcc = members.containsKey("mcc") ? json.get("mcc").getAsInt() : Integer.MAX_VALUE;
        this.mnc = members.containsKey("mnc") ? json.get("mnc").getAsInt() : Integer.MAX_VALUE;
        this.arfcn = members.containsKey("arfcn") ? json.get("arfcn").getAsInt() : Integer.MAX_VALUE;
        this.bsic = members.containsKey("bsic") ? json.get("bsic").getAsInt() : Integer.MAX_VALUE;
        this.operatorNameShort = members.containsKey("operatorNameShort") ? json.get("operatorNameShort").getAsString() : null;
        this.operatorNameLong = members.containsKey("operatorNameLong") ? json.get("operatorNameLong").getAsString() : null;
    }

    @Override
    public int getArfcn() {
        return this.mnc;
    }

    @Override
    public long getCellIdentity() {
        // The int cid widens to long, so an absent cid also reports 2147483647 here.
        return getCid();
    }

    @Override
    public int getCid() {
        return this.cid;
    }

    @Override
    public int getCarrierCode() {
        return getArfcn();
    }

    @Override
    public CellSourceType getSource() {
        return this.source;
    }

    @Override
    public String getDescription() {
        return this.operatorNameShort;
    }

    @Override
    public Class getClassType() {
        // Takes the first class of the pair returned by GSM's identityClasses.
        return (Class) getType().identityClasses().first;
    }

    @Override
    public int getBer() {
        return this.mcc;
    }

    @Override
    public int getRssi() {
        return this.bsic;
    }

    @Override
    public int getLac() {
        return this.arfcn;
    }

    @Override
    public int getPsc() {
        return this.lac;
    }

    @Override
    public boolean isValid() {
        return SdkUtils.isValidValue(this);
    }

    @Override
    public String getName() {
        return this.operatorNameLong;
    }

    @Override
    public CellNetworkType getType() {
        return CellNetworkType.GSM;
    }

    @Override
    public String getFullId() {
        return NetworkMetricsUtils.formatFullId(this);
    }
}
