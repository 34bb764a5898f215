/*
 * Builds a CDMA cell identity from a JSON object, reading each field once in the constructor and
 * then serving it through plain getters. Missing integer keys are stored as Integer.MAX_VALUE and
 * missing operator names as null. An absent or unrecognised source code falls back to
 * CellSourceType.Unknown. The cell type is fixed to CDMA, the target class comes from that type's
 * identity classes, and validity is decided by CellIdentityChecks.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CdmaCellInfo implements NetworkCounts {
    public final int basestationId;
    public final CellSourceType source;
    public final int latitude;
    public final int longitude;
    public final int networkId;
    public final String operatorNameLong;
    public final String operatorNameShort;
    public final int systemId;

    public CdmaCellInfo(JsonObject jsonObject) {
        CellSourceType cellSourceType;
        int i;
        int i_2;
        int i_3;
        int i_4;
        // The map view is used only for key-presence checks; values are still read through
        // jsonObject.get.
        java.util.Map<String, JsonElement> linkedTreeMap = jsonObject.asMap();
        JsonElement jsonElement = jsonObject.get("source");
        if (jsonElement != null) {
            int asInt = jsonElement.getAsInt();
            CellSourceType.Companion.getClass();
            CellSourceType fromCode = EnumByCodeLookup.fromCode(asInt);
            // A code that EnumByCodeLookup does not recognise gives null, which is replaced by
            // Unknown, so source is set on every path.
            cellSourceType = fromCode == null ? CellSourceType.Unknown : fromCode;
        } else {
            cellSourceType = CellSourceType.Unknown;
        }
        this.source = cellSourceType;
        if (linkedTreeMap.containsKey("basestationId")) {
            i = jsonObject.get("basestationId").getAsInt();
        } else {
            // Integer.MAX_VALUE marks an absent value; for example, a JSON object with no
            // basestationId key leaves basestationId at 2147483647.
            i = Integer.MAX_VALUE;
        }
        this.basestationId = i;
        if (linkedTreeMap.containsKey("latitude")) {
            i_2 = jsonObject.get("latitude").getAsInt();
        } else {
            i_2 = Integer.MAX_VALUE;
        }
        this.latitude = i_2;
        if (linkedTreeMap.containsKey("longitude")) {
            i_3 = jsonObject.get("longitude").getAsInt();
        } else {
            i_3 = Integer.MAX_VALUE;
        }
        this.longitude = i_3;
        if (linkedTreeMap.containsKey("networkId")) {
            i_4 = jsonObject.get("networkId").getAsInt();
        } else {
            i_4 = Integer.MAX_VALUE;
        }
        this.networkId = i_4;
        int asInt2 = linkedTreeMap.containsKey("systemId") ? jsonObject.get("systemId").getAsInt() : Integer.MAX_VALUE;
        this.systemId = asInt2;
        String str = null;
        // Operator names present in the JSON are read with getAsString; absent ones stay null
        // rather than becoming empty strings.
        this.operatorNameShort = linkedTreeMap.containsKey("operatorNameShort") ? jsonObject.get("operatorNameShort").getAsString() : null;
        if (linkedTreeMap.containsKey("operatorNameLong")) {
            str = jsonObject.get("operatorNameLong").getAsString();
        }
        this.operatorNameLong = str;
    }

    @Override
    public final int getBasestationId() {
        return this.basestationId;
    }

    @Override
    public final long getCellId() {
        // The int basestation id is widened to long, so the absent marker becomes 2147483647L
        // rather than a negative or special value.
        return getBasestationId();
    }

    @Override
    public final int getCellIdInt() {
        return getSystemId();
    }

    @Override
    public final String getCellIdString() {
        // Built from the widened id, so an absent basestation id gives the string "2147483647".
        return String.valueOf(getCellId());
    }

    @Override
    public final int getLatitude() {
        return this.latitude;
    }

    @Override
    public final int getLongitude() {
        return this.longitude;
    }

    @Override
    public final int getNetworkId() {
        return this.networkId;
    }

    @Override
    public final String getOperatorNameLong() {
        return this.operatorNameLong;
    }

    @Override
    public final String getOperatorNameShort() {
        return this.operatorNameShort;
    }

    @Override
    public final CellSourceType getSource() {
        return this.source;
    }

    @Override
    public final int getSystemId() {
        return this.systemId;
    }

    @Override
    public final Class getTargetClass() {
        return (Class) getType().getIdentityClasses().a;
    }

    @Override
    public final CellType getType() {
        return CellType.CDMA;
    }

    @Override
    public final boolean isValid() {
        // Validity is left entirely to CellIdentityChecks, which receives this object with any
        // MAX_VALUE markers still in place.
        return CellIdentityChecks.isValid(this);
    }
}
