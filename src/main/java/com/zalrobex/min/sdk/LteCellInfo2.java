/*
 * Builds an LTE cell description from a JSON object and serves it through CellInfoSource. A
 * missing numeric key becomes Integer.MAX_VALUE, a missing operator name becomes null and missing
 * bands become an empty list, so readers must treat MAX_VALUE as "not reported". Bands are decoded
 * with the Gson and type token held by LteBandsParser. Some getters are derived from others: getId
 * widens the cell id, getPriority returns the MNC, and getKey and isNullable defer to helper
 * utilities.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.collections.CollectionsKt;

public final class LteCellInfo2 implements CellInfoSource {
    public final List bands;
    public final int bandwidth;
    public final int cellId;
    public final int earfcn;
    public final int mcc;
    public final int mnc;
    public final String operatorNameLong;
    public final String operatorNameShort;
    public final int pci;
    public final CellSourceType source;
    public final int tac;

    public LteCellInfo2(JsonObject json) {
        CellSourceType cellSourceType;
        JsonElement sourceElement = json.get("source");
        // A missing "source" key and a code that CellSourceTypeLookup cannot map both give
        // Unknown. A present but non-numeric value, or an explicit JSON null, makes getAsInt
        // throw.
        if (sourceElement != null) {
            int code = sourceElement.getAsInt();
            cellSourceType = CellSourceTypeLookup.fromCode(code);
            if (cellSourceType == null) {
                cellSourceType = CellSourceType.Unknown;
            }
        } else {
            cellSourceType = CellSourceType.Unknown;
        }
        this.source = cellSourceType;
        JsonElement cellIdElement = json.get("ci");
        // MAX_VALUE marks an absent key. For example, {"mcc":310} leaves ci, mnc, pci, tac, earfcn
        // and bandwidth all at 2147483647.
        this.cellId = cellIdElement != null ? cellIdElement.getAsInt() : Integer.MAX_VALUE;
        JsonElement mccElement = json.get("mcc");
        this.mcc = mccElement != null ? mccElement.getAsInt() : Integer.MAX_VALUE;
        JsonElement mncElement = json.get("mnc");
        this.mnc = mncElement != null ? mncElement.getAsInt() : Integer.MAX_VALUE;
        JsonElement pciElement = json.get("pci");
        this.pci = pciElement != null ? pciElement.getAsInt() : Integer.MAX_VALUE;
        JsonElement tacElement = json.get("tac");
        this.tac = tacElement != null ? tacElement.getAsInt() : Integer.MAX_VALUE;
        JsonElement earfcnElement = json.get("earfcn");
        this.earfcn = earfcnElement != null ? earfcnElement.getAsInt() : Integer.MAX_VALUE;
        JsonElement bandwidthElement = json.get("bandwidth");
        this.bandwidth = bandwidthElement != null ? bandwidthElement.getAsInt() : Integer.MAX_VALUE;
        JsonElement shortNameElement = json.get("operatorNameShort");
        // Absent names stay null, so getName and getDescription can return null.
        this.operatorNameShort = shortNameElement != null ? shortNameElement.getAsString() : null;
        JsonElement longNameElement = json.get("operatorNameLong");
        this.operatorNameLong = longNameElement != null ? longNameElement.getAsString() : null;
        List bandList;
        // This checks has() rather than null. getAsJsonArray throws if "bands" holds something
        // other than an array.
        if (json.has("bands")) {
            bandList = (List) ((Gson) LteBandsParser.gson.getValue()).fromJson(json.getAsJsonArray("bands"), LteBandsParser.bandsType);
        } else {
            bandList = CollectionsKt.emptyList();
        }
        this.bands = bandList;
    }

    @Override
    public long getId() {
        // Widens the int cell id to long, so a missing id yields 2147483647.
        return getCellId();
    }

    @Override
    public int getBandwidth() {
        return this.bandwidth;
    }

    @Override
    public Class getClassType() {
        // Takes the first class of the LTE identity pair.
        return (Class) getType().identityClasses().first;
    }

    @Override
    public int getCellId() {
        return this.cellId;
    }

    @Override
    public int getEarfcn() {
        return this.earfcn;
    }

    @Override
    public String getKey() {
        return TelephonyUtils.formatCellIdentity(this);
    }

    @Override
    public String getName() {
        return this.operatorNameLong;
    }

    @Override
    public int getPriority() {
        // Uses the MNC as the priority, which is MAX_VALUE when "mnc" was missing.
        return getMnc();
    }

    @Override
    public String getDescription() {
        return this.operatorNameShort;
    }

    @Override
    public int getMcc() {
        return this.mcc;
    }

    @Override
    public List getBands() {
        return this.bands;
    }

    @Override
    public int getMnc() {
        return this.mnc;
    }

    @Override
    public CellTechnology getType() {
        return CellTechnology.LTE;
    }

    @Override
    public int getPci() {
        return this.pci;
    }

    @Override
    public boolean isNullable() {
        // The result comes entirely from SdkUtils.isValidValue applied to this object.
        return SdkUtils.isValidValue(this);
    }

    @Override
    public CellSourceType getSource() {
        return this.source;
    }

    @Override
    public int getTac() {
        return this.tac;
    }
}
