/*
 * Parses a Gson JsonObject of CDMA and EV-DO signal readings into immutable int fields and exposes
 * them through CellMeasurement, reporting its type as CellType.CDMA. The constructor fills each
 * field from one JSON key and falls back to a default when that key is missing, so even an empty
 * object yields a complete instance. The numeric source code is mapped to a SignalSourceType, and
 * the target class is taken from the CDMA provider pair.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;

import com.google.gson.JsonElement;

public final class CdmaSignal implements CellMeasurement {
    public final int cdmaDbm;
    public final int cdmaEcio;
    public final int cdmaLevel;
    public final int evdoDbm;
    public final int evdoEcio;
    public final int evdoLevel;
    public final int evdoSnr;
    public final int dbm;
    public final int asuLevel;
    public final SignalSourceType source;

    public CdmaSignal(final JsonObject jsonObject) {
        // Key presence is tested on this map view, while values are read through get. A key that
        // is present with a JSON null value passes the check and then throws in getAsInt.
        java.util.Map<String, JsonElement> members = jsonObject.asMap();
        // source is tested by a null result from get rather than containsKey. Both an absent key
        // and a code that fromCode does not recognise end up as SignalSourceType.Unknown.
        final JsonElement sourceElement = jsonObject.get("source");
        SignalSourceType byCode;
        if (sourceElement != null) {
            byCode = SignalSourceConverter.fromCode(sourceElement.getAsInt());
            if (byCode == null) {
                byCode = SignalSourceType.Unknown;
            }
        }
        else {
            byCode = SignalSourceType.Unknown;
        }
        this.source = byCode;
        int cdmaDbm;
        // Read from the key cdmadbm, which is matched case-sensitively; when it is absent the
        // field holds Integer.MAX_VALUE.
        if (members.containsKey("cdmadbm")) {
            cdmaDbm = jsonObject.get("cdmadbm").getAsInt();
        }
        else {
            // Integer.MAX_VALUE marks an absent reading; every int field uses this default except
            // evdoLevel and asuLevel.
            cdmaDbm = Integer.MAX_VALUE;
        }
        this.cdmaDbm = cdmaDbm;
        int cdmaEcio;
        if (members.containsKey("cdmaEcio")) {
            cdmaEcio = jsonObject.get("cdmaEcio").getAsInt();
        }
        else {
            cdmaEcio = Integer.MAX_VALUE;
        }
        this.cdmaEcio = cdmaEcio;
        int cdmaLevel;
        if (members.containsKey("cdmaLevel")) {
            cdmaLevel = jsonObject.get("cdmaLevel").getAsInt();
        }
        else {
            cdmaLevel = Integer.MAX_VALUE;
        }
        this.cdmaLevel = cdmaLevel;
        int evdoDbm;
        if (members.containsKey("evdoDbm")) {
            evdoDbm = jsonObject.get("evdoDbm").getAsInt();
        }
        else {
            evdoDbm = Integer.MAX_VALUE;
        }
        this.evdoDbm = evdoDbm;
        int evdoEcio;
        if (members.containsKey("evdoEcio")) {
            evdoEcio = jsonObject.get("evdoEcio").getAsInt();
        }
        else {
            evdoEcio = Integer.MAX_VALUE;
        }
        this.evdoEcio = evdoEcio;
        int evdoLevel;
        if (members.containsKey("evdoLevel")) {
            evdoLevel = jsonObject.get("evdoLevel").getAsInt();
        }
        else {
            // A missing evdoLevel defaults to 0, so a stored 0 cannot tell an absent key from a
            // reported zero.
            evdoLevel = 0;
        }
        this.evdoLevel = evdoLevel;
        int evdoSnr;
        if (members.containsKey("evdoSnr")) {
            evdoSnr = jsonObject.get("evdoSnr").getAsInt();
        }
        else {
            evdoSnr = Integer.MAX_VALUE;
        }
        this.evdoSnr = evdoSnr;
        int dbm;
        if (members.containsKey("dbm")) {
            dbm = jsonObject.get("dbm").getAsInt();
        }
        else {
            dbm = Integer.MAX_VALUE;
        }
        this.dbm = dbm;
        int asuLevel;
        if (members.containsKey("asuLevel")) {
            asuLevel = jsonObject.get("asuLevel").getAsInt();
        }
        else {
            // A missing asuLevel defaults to 99, and getRank returns this value.
            asuLevel = 99;
        }
        this.asuLevel = asuLevel;
        // The level is read but not kept
        if (members.containsKey("level")) {
            // The call still runs, so a level that is present but not numeric makes construction
            // throw.
            jsonObject.get("level").getAsInt();
        }
    }

    @Override 
    public final Class getTargetClass() {
        // Looks up the provider pair of this measurement's own type, CDMA, and returns its
        // secondary element cast to Class.
        return (Class)this.getType().getProviderPair().secondary;
    }

    @Override 
    public final CellType getType() {
        return CellType.CDMA;
    }

    @Override 
    public final SignalSourceType getSignalInfo() {
        return this.source;
    }

    @Override 
    public final int getRank() {
        return this.asuLevel;
    }

    @Override 
    public final int getCdmaDbm() {
        return this.cdmaDbm;
    }

    @Override 
    public final int getCdmaEcio() {
        return this.cdmaEcio;
    }

    @Override 
    public final int getCdmaLevel() {
        return this.cdmaLevel;
    }

    @Override 
    public final int getCellId() {
        // Backed by the dbm field, so an absent dbm key yields Integer.MAX_VALUE.
        return this.dbm;
    }

    @Override 
    public final int getEvdoDbm() {
        return this.evdoDbm;
    }

    @Override 
    public final int getEvdoEcio() {
        return this.evdoEcio;
    }

    @Override 
    public final int getEvdoLevel() {
        return this.evdoLevel;
    }

    @Override 
    public final int getEvdoSnr() {
        return this.evdoSnr;
    }
}
