package com.zalrobex.min.sdk;

import java.util.List;

/**
 * LTE cell read from a JSON object. An absent int field becomes Integer.MAX_VALUE, an absent name
 * becomes null and absent bands become an empty list.
 */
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

    public LteCellInfo2(com.google.gson.k_2 json) {
        CellSourceType cellSourceType;
        com.google.gson.h_2 sourceElement = json.x("source");
        // A missing source and an unrecognised source code both end up as Unknown.
        if (sourceElement != null) {
            int code = sourceElement.f();
            cellSourceType = CellSourceTypeLookup.fromCode(code);
            if (cellSourceType == null) {
                cellSourceType = CellSourceType.Unknown;
            }
        } else {
            cellSourceType = CellSourceType.Unknown;
        }
        this.source = cellSourceType;
        com.google.gson.h_2 cellIdElement = json.x("ci");
        // Integer.MAX_VALUE marks an absent field, so 0 stays a real value. Code that checks for a
        // missing value must compare against MAX_VALUE.
        this.cellId = cellIdElement != null ? cellIdElement.f() : Integer.MAX_VALUE;
        com.google.gson.h_2 mccElement = json.x("mcc");
        this.mcc = mccElement != null ? mccElement.f() : Integer.MAX_VALUE;
        com.google.gson.h_2 mncElement = json.x("mnc");
        this.mnc = mncElement != null ? mncElement.f() : Integer.MAX_VALUE;
        com.google.gson.h_2 pciElement = json.x("pci");
        this.pci = pciElement != null ? pciElement.f() : Integer.MAX_VALUE;
        com.google.gson.h_2 tacElement = json.x("tac");
        this.tac = tacElement != null ? tacElement.f() : Integer.MAX_VALUE;
        com.google.gson.h_2 earfcnElement = json.x("earfcn");
        this.earfcn = earfcnElement != null ? earfcnElement.f() : Integer.MAX_VALUE;
        com.google.gson.h_2 bandwidthElement = json.x("bandwidth");
        this.bandwidth = bandwidthElement != null ? bandwidthElement.f() : Integer.MAX_VALUE;
        com.google.gson.h_2 shortNameElement = json.x("operatorNameShort");
        this.operatorNameShort = shortNameElement != null ? shortNameElement.j() : null;
        com.google.gson.h_2 longNameElement = json.x("operatorNameLong");
        this.operatorNameLong = longNameElement != null ? longNameElement.j() : null;
        List bandList;
        // The "bands" value is parsed with the shared LteBandsParser Gson into bandsType. The
        // check is on key presence in the underlying map.
        if (json.a.containsKey("bands")) {
            bandList = (List) ((com.google.gson.d_2) LteBandsParser.gson.getValue()).a(json.A("bands"), LteBandsParser.bandsType);
        } else {
            bandList = collections.EmptyItemList.INSTANCE;
        }
        this.bands = bandList;
    }

    @Override
    public long getId() {
        // The ID is the cell ID widened to long, so a cell without "ci" has the ID 2147483647.
        return getCellId();
    }

    @Override
    public int getBandwidth() {
        return this.bandwidth;
    }

    @Override
    public Class getClassType() {
        // The class is the first element of the LTE identityClasses pair.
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
        // The key is built by TelephonyUtils from this cell's fields.
        return TelephonyUtils.formatCellIdentity(this);
    }

    @Override
    public String getName() {
        // The name is the long operator name and the description is the short one. Either may be
        // null.
        return this.operatorNameLong;
    }

    @Override
    public int getPriority() {
        // The priority is the MNC, so an absent "mnc" gives Integer.MAX_VALUE.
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
        // Returns whatever SdkUtils.isValidValue reports for this cell.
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
