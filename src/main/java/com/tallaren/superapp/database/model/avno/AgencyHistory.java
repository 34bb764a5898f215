/*
 * Serializable, mutable entry in an agency history listing. Amount, unit, msisdn, name and
 * timestamp are all kept as strings, so whoever reads them must format or parse any numbers or
 * times.
 */
package com.tallaren.superapp.database.model.avno;

import java.io.Serializable;

public class AgencyHistory implements Serializable {
    private String amount;
    private String id;
    private String lastAvt;
    private String msisdn;
    private String name;
    private String timeStamp;
    private String unit;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * id and lastAvt can be written but are never read: no getter in this class returns either of
     * them.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setLastAvt(String lastAvt) {
        this.lastAvt = lastAvt;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
