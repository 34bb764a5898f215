package com.zalrobex.min.sdk;

public final class SignalStrengthData implements SignalLevels {

    public final SignalSourceType source;
    public final un.q_2 rssi;
    public final un.q_2 arfcn;
    public final un.q_2 cid;
    public final un.q_2 lac;
    public final un.q_2 bitErrorRate;

    /**
     * A missing "source" key and an unrecognised code both fall back to SignalSourceType.Unknown.
     */
    public SignalStrengthData(com.google.gson.k_2 jsonObject) {
        super();

        com.google.gson.h_2 sourceValue = jsonObject.x("source");
        SignalSourceType sourceType;
        if (sourceValue != null) {
            sourceType = SignalSourceTypeLookup.fromCode(sourceValue.f());
            if (sourceType == null) {
                sourceType = SignalSourceType.Unknown;
            }
        } else {
            sourceType = SignalSourceType.Unknown;
        }
        source = sourceType;

        // The getters cast what these readers return to Number, so a non-numeric value fails there
        // with a ClassCastException.
        rssi = new un.q_2(new JsonValueLambda(jsonObject, 26));
        arfcn = new un.q_2(new JsonValueLambda(jsonObject, 27));
        cid = new un.q_2(new JsonValueLambda(jsonObject, 28));
        lac = new un.q_2(new JsonValueLambda(jsonObject, 29));
        bitErrorRate = new un.q_2(new SignalValueLambda(jsonObject, 0));
        new un.q_2(new SignalValueLambda(jsonObject, 1));
    }

    @Override
    public CellType getType() {
        // Always GSM, whatever the JSON holds.
        return CellType.GSM;
    }

    @Override
    public int getAsu() {
        return ((Number) rssi.getValue()).intValue();
    }

    @Override
    public int getDbm() {
        return ((Number) cid.getValue()).intValue();
    }

    @Override
    public int getLevel() {
        return ((Number) arfcn.getValue()).intValue();
    }

    @Override
    public int getTimingAdvance() {
        return ((Number) bitErrorRate.getValue()).intValue();
    }

    @Override
    public int getRssi() {
        // Delegates to getCellId, so both return the same number.
        return getCellId();
    }

    @Override
    public Class getTargetClass() {
        return (Class) getType().getClasses().b;
    }

    @Override
    public int getCellId() {
        return ((Number) lac.getValue()).intValue();
    }

    @Override
    public SignalSourceType getSignalInfo() {
        return source;
    }
}
