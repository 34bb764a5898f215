/*
 * Adapts an Android CellSignalStrengthCdma to CdmaSignalInfo by passing each CDMA and EV-DO
 * reading straight through to the platform object. It also carries the source type given at
 * construction. The cell type is fixed to CellType.CDMA, and the target class is read from that
 * type's signal classes, so both stay the same for every instance.
 */
package com.zalrobex.min.sdk;

import android.telephony.CellSignalStrengthCdma;

public final class CdmaSignalStrength implements CdmaSignalInfo {
    public final CellSignalStrengthCdma cdmaSignal;
    public final SignalSourceType signalSource;

    public CdmaSignalStrength(CellSignalStrengthCdma cdmaSignal, SignalSourceType signalSource) {
        // Fails fast with NullPointerException on a null source; cdmaSignal is not checked, so a
        // null there surfaces only when a getter is called.
        signalSource.getClass();
        this.cdmaSignal = cdmaSignal;
        this.signalSource = signalSource;
    }

    @Override
    public SignalSourceType getSignalInfo() {
        return this.signalSource;
    }

    @Override
    public int getCdmaLevel() {
        return this.cdmaSignal.getCdmaLevel();
    }

    @Override
    public int getCdmaEcio() {
        return this.cdmaSignal.getCdmaEcio();
    }

    @Override
    public Class getTargetClass() {
        return (Class) getType().getSignalClasses().b;
    }

    @Override
    public int getCellId() {
        return this.cdmaSignal.getDbm();
    }

    @Override
    public CellType getType() {
        return CellType.CDMA;
    }

    @Override
    public int getCdmaDbm() {
        return this.cdmaSignal.getCdmaDbm();
    }

    @Override
    public int getEvdoLevel() {
        return this.cdmaSignal.getEvdoLevel();
    }

    @Override
    public int getRank() {
        return this.cdmaSignal.getAsuLevel();
    }

    @Override
    public int getEvdoSnr() {
        return this.cdmaSignal.getEvdoSnr();
    }

    @Override
    public int getEvdoEcio() {
        return this.cdmaSignal.getEvdoEcio();
    }

    @Override
    public String toString() {
        String cellSignalInfo = this.cdmaSignal.toString();
        // Throws if the platform object's toString gave null, so callers never receive null from
        // this method.
        cellSignalInfo.getClass();
        return cellSignalInfo;
    }

    @Override
    public int getEvdoDbm() {
        return this.cdmaSignal.getEvdoDbm();
    }
}
