/*
 * Immutable record of a cellular operator, built from a PLMN pair, the raw network-operator string
 * and operator names. The constructor splits that string into a numeric MCC and MNC. Several
 * getters return fields under other names: getCellId gives the MCC, getSignalLevel the MNC,
 * getCapacity and getLac the two PLMN values, and getOperatorName the operator code.
 */
package com.zalrobex.min.sdk;

public final class CellNetworkInfo implements RadioCapabilities {
    public final SimState cellType;
    public final String countryIso;
    public final Boolean enabled;
    public final int mcc;
    public final int mnc;
    public final String operatorCode;
    public final String operatorName;
    public final IntPair plmn;

    public CellNetworkInfo(IntPair plmn, String networkOperator, String operatorName, String operatorCode, String countryIso, Boolean enabled, SimState cellType) {
        this.plmn = plmn;
        this.operatorName = operatorName;
        this.operatorCode = operatorCode;
        this.countryIso = countryIso;
        this.enabled = enabled;
        this.cellType = cellType;
        // The first three digits are the MCC, the rest is the MNC
        Integer parsedMcc = null;
        // Only strings longer than three characters are split. "310260" gives mcc 310 and mnc 260,
        // and "31026" gives 310 and 26. Null, "310" or anything shorter leaves both at 0.
        // Non-digit text makes parseInt throw NumberFormatException.
        if (networkOperator != null && networkOperator.length() > 3) {
            parsedMcc = Integer.parseInt(networkOperator.substring(0, 3));
        }
        this.mcc = parsedMcc == null ? 0 : parsedMcc.intValue();
        Integer parsedMnc = null;
        if (networkOperator != null && networkOperator.length() > 3) {
            parsedMnc = Integer.parseInt(networkOperator.substring(3));
        }
        this.mnc = parsedMnc == null ? 0 : parsedMnc.intValue();
    }

    @Override
    public Boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public int getCellId() {
        // Returns the MCC parsed in the constructor.
        return this.mcc;
    }

    @Override
    public int getCapacity() {
        return this.plmn.first;
    }

    @Override
    public String getSimOperator() {
        // Converts the second PLMN value to text. getLac returns the same value as an int.
        return String.valueOf(this.plmn.second);
    }

    @Override
    public SimState getConnectionState() {
        return this.cellType;
    }

    @Override
    public int getSignalLevel() {
        // Returns the MNC parsed in the constructor.
        return this.mnc;
    }

    @Override
    public String getCountryIso() {
        return this.countryIso;
    }

    @Override
    public String getNetworkName() {
        return this.operatorName;
    }

    @Override
    public String getOperatorName() {
        // Returns the operator code. The operator name comes from getNetworkName.
        return this.operatorCode;
    }

    @Override
    public int getLac() {
        return this.plmn.second;
    }

    @Override
    public String toString() {
        // Layout is "[first] (second) name iso/mcc/mnc", so an unparsed operator string shows as
        // ".../0/0".
        return "[" + this.plmn.first + "] (" + this.plmn.second + ") " + this.operatorName + " " + this.countryIso + '/' + this.mcc + '/' + this.mnc;
    }
}
