package com.zalrobex.min.sdk;

/**
 * LTE cell view read from JSON. Each numeric field has its own lazy supplier.
 */
public final class LteCellSnapshot implements CellInfoSource2 {
    public final lazy.LazyHolder bandwidthProvider;
    public final lazy.LazyHolder earfcnProvider;
    public final lazy.LazyHolder mccProvider;
    public final lazy.LazyHolder mncProvider;
    public final lazy.LazyHolder pciProvider;
    public final lazy.LazyHolder signalProvider;
    public final SignalSourceType source;
    public final lazy.LazyHolder snrProvider;
    public final lazy.LazyHolder rsrqProvider;
    public final lazy.LazyHolder tacProvider;
    public final lazy.LazyHolder ciProvider;

    public LteCellSnapshot(com.google.gson.JsonObject json) {
        Object obj;
        com.google.gson.JsonElement sourceElement = json.get("source");
        // A missing "source" key and an unrecognised code both fall back to Unknown.
        if (sourceElement != null) {
            // getAsInt throws if "source" is present but not numeric.
            int code = sourceElement.getAsInt();
            obj = ConnectionTypeLookup.fromCode(code);
            if (obj == null) {
                obj = SignalSourceType.Unknown;
            }
        } else {
            obj = SignalSourceType.Unknown;
        }
        this.source = (SignalSourceType) obj;
        // Each getter depends on the kind number passed to its supplier here. Keep the pairing
        // intact when editing.
        this.bandwidthProvider = new lazy.LazyHolder(new JsonFieldSupplier(json, 2));
        this.pciProvider = new lazy.LazyHolder(new JsonFieldSupplier(json, 5));
        this.tacProvider = new lazy.LazyHolder(new JsonFieldSupplier(json, 6));
        this.earfcnProvider = new lazy.LazyHolder(new JsonFieldSupplier(json, 7));
        this.signalProvider = new lazy.LazyHolder(new JsonFieldSupplier(json, 8));
        this.mncProvider = new lazy.LazyHolder(new JsonFieldSupplier(json, 9));
        this.snrProvider = new lazy.LazyHolder(new JsonFieldSupplier(json, 10));
        this.mccProvider = new lazy.LazyHolder(new JsonFieldSupplier(json, 11));
        this.rsrqProvider = new lazy.LazyHolder(new JsonFieldSupplier(json, 12));
        new lazy.LazyHolder(new JsonFieldSupplier(json, 3));
        this.ciProvider = new lazy.LazyHolder(new JsonFieldSupplier(json, 4));
    }

    @Override
    public Class getTargetClass() {
        // The target class is the second element of the LTE type's class pair.
        return (Class) getType().getClassPair().second;
    }

    @Override
    public int getBandwidth() {
        // The getters unbox through Number, so a supplier that yields null throws
        // NullPointerException on intValue.
        return ((Number) this.bandwidthProvider.getValue()).intValue();
    }

    @Override
    public int getCellId() {
        return ((Number) this.mccProvider.getValue()).intValue();
    }

    @Override
    public int getCi() {
        return ((Number) this.ciProvider.getValue()).intValue();
    }

    @Override
    public int getEarfcn() {
        return ((Number) this.earfcnProvider.getValue()).intValue();
    }

    @Override
    public int getMnc() {
        return ((Number) this.mncProvider.getValue()).intValue();
    }

    @Override
    public int getPci() {
        return ((Number) this.pciProvider.getValue()).intValue();
    }

    @Override
    public int getRank() {
        return ((Number) this.rsrqProvider.getValue()).intValue();
    }

    @Override
    public SignalSourceType getSource() {
        return this.source;
    }

    @Override
    public int getSignalLevel() {
        return ((Number) this.signalProvider.getValue()).intValue();
    }

    @Override
    public int getSnr() {
        return ((Number) this.snrProvider.getValue()).intValue();
    }

    @Override
    public int getTac() {
        return ((Number) this.tacProvider.getValue()).intValue();
    }

    @Override
    public CellType getType() {
        // The type is fixed to LTE regardless of the JSON content.
        return CellType.LTE;
    }
}
