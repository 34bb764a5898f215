/*
 * Builds an immutable WCDMA cell record from a JsonObject and exposes it through the CellCounters
 * interface. A numeric field gets Integer.MAX_VALUE when its key is absent and a name gets null,
 * and source maps an int code to CellSourceType with Unknown as the fallback. The interface
 * getters read fields as wired below, and getId and getMnc go through getPci and getRssi, so
 * editing one of those changes what the derived getters report.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class WcdmaCellInfo2 implements CellCounters {

    public final int cid;
    public final int lac;
    public final int mcc;
    public final int mnc;
    public final String operatorNameLong;
    public final String operatorNameShort;
    public final int psc;
    public final CellSourceType source;
    public final int uarfcn;

    public WcdmaCellInfo2(JsonObject json) {
        CellSourceType cellSourceType;
        // containsKey on the map view is also true for keys holding JSON null, and getAsInt on
        // that JsonNull throws; only keys that are truly absent get the sentinel.
        java.util.Map<String, JsonElement> members = json.asMap();
        JsonElement sourceElement = json.get("source");
        if (sourceElement != null) {
            int code = sourceElement.getAsInt();
            CellSourceType.companion.getClass();
            // A null from EnumByCodeLookup.fromCode falls back to Unknown, the same result as a
            // missing source key.
            cellSourceType = EnumByCodeLookup.fromCode(code);
            if (cellSourceType == null) {
                cellSourceType = CellSourceType.Unknown;
            }
        } else {
            cellSourceType = CellSourceType.Unknown;
        }
        this.source = cellSourceType;
        // Each int field defaults to Integer.MAX_VALUE: {"cid":1234} gives cid 1234, and lac, mcc,
        // mnc, psc and uarfcn all 2147483647.
        this.cid = members.containsKey("cid") ? json.get("cid").getAsInt() : Integer.MAX_VALUE;
        this.lac = members.containsKey("lac") ? json.get("lac").getAsInt() : Integer.MAX_VALUE;
        this.mcc = members.containsKey("mcc") ? json.get("mcc").getAsInt() : Integer.MAX_VALUE;
        this.mnc = members.containsKey("mnc") ? json.get("mnc").getAsInt() : Integer.MAX_VALUE;
        this.psc = members.containsKey("psc") ? json.get("psc").getAsInt() : Integer.MAX_VALUE;
        this.uarfcn = members.containsKey("uarfcn") ? json.get("uarfcn").getAsInt() : Integer.MAX_VALUE;
        // A string key that is present but holds a number is still read by getAsString, so 7
        // becomes "7".
        this.operatorNameShort = members.containsKey("operatorNameShort") ? json.get("operatorNameShort").getAsString() : null;
        this.operatorNameLong = members.containsKey("operatorNameLong") ? json.get("operatorNameLong").getAsString() : null;
    }

    @Override
    public final CellSourceType getSource() {
        return this.source;
    }

    @Override
    public final long getId() {
        // Widens getPci, the cid field, to long, so an absent cid gives 2147483647L.
        return (long) getPci();
    }

    @Override
    public final Class getClassType() {
        // Casts the first element of the getClasses result for CellTechnology.WCDMA to Class.
        return (Class) getType().getClasses().first;
    }

    @Override
    public final int getCellId() {
        return this.uarfcn;
    }

    @Override
    public final CellTechnology getType() {
        return CellTechnology.WCDMA;
    }

    @Override
    public final int getLevel() {
        return this.mcc;
    }

    @Override
    public final int getDbm() {
        return this.psc;
    }

    @Override
    public final int getPci() {
        return this.cid;
    }

    @Override
    public final int getBandwidth() {
        return this.lac;
    }

    @Override
    public final String getName() {
        return this.operatorNameLong;
    }

    @Override
    public final String getDescription() {
        return this.operatorNameShort;
    }

    @Override
    public final int getMnc() {
        // Goes through getRssi, so it returns the mnc field and follows any change made to
        // getRssi.
        return getRssi();
    }

    @Override
    public final String getKey() {
        // The key is formatted by NetworkMetricsUtils.formatCompactId from this whole object.
        return NetworkMetricsUtils.formatCompactId(this);
    }

    @Override
    public final int getRssi() {
        return this.mnc;
    }

    @Override
    public final boolean isNullable() {
        return SdkUtils.isValidValue(this);
    }
}
