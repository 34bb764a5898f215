/*
 * Adapts an Android CellSignalStrengthNr to NrSignalStrength. It reports type NR and forwards most
 * readings straight to the platform object. Some getters are gated by OS version, and on older
 * releases they return fixed values instead of calling the platform.
 */
package com.zalrobex.min.sdk;

import android.os.Build;
import android.telephony.CellSignalStrengthNr;


import java.util.List;
import kotlin.collections.CollectionsKt;

public final class NrCellSignalInfo implements NrSignalStrength {
    public final CellSignalStrengthNr nrSignal;
    public final SignalSource source;

    public NrCellSignalInfo(CellSignalStrengthNr cellSignalStrengthNr, SignalSource signalSource) {
        // Only signalSource is null-checked; a null CellSignalStrengthNr is stored and throws at
        // the first reading.
        signalSource.getClass();
        this.nrSignal = cellSignalStrengthNr;
        this.source = signalSource;
    }

    @Override
    public SignalSource getSignalSource() {
        return this.source;
    }

    @Override
    public Class getDataClass() {
        // The data class is the second element of CellType.NR's class pair.
        return (Class) getType().getClassPair().second;
    }

    @Override
    public int getDbm() {
        return this.nrSignal.getDbm();
    }

    @Override
    public CellType getType() {
        return CellType.NR;
    }

    @Override
    public int getSsSinr() {
        return this.nrSignal.getSsSinr();
    }

    @Override
    public int getSsRsrp() {
        return this.nrSignal.getSsRsrp();
    }

    @Override
    public int getSsRsrq() {
        return this.nrSignal.getSsRsrq();
    }

    @Override
    public int getAsuLevel() {
        return this.nrSignal.getAsuLevel();
    }

    @Override
    public int getCsiCqiTableIndex() {
        // Before Android S this returns Integer.MAX_VALUE without calling the platform getter.
        return OsVersion.isAtLeastS() ? this.nrSignal.getCsiCqiTableIndex() : Integer.MAX_VALUE;
    }

    @Override
    public int getBandwidth() {
        return this.nrSignal.getCsiRsrp();
    }

    @Override
    public Integer getCi() {
        // Below API level 34 this returns null, so callers must accept a missing value; the
        // platform getter is called only at 34 or higher.
        if (Build.VERSION.SDK_INT >= 34) {
            return this.nrSignal.getTimingAdvanceMicros();
        }
        return null;
    }

    @Override
    public List getNeighbours() {
        // Before Android S an empty list is returned instead of querying the platform.
        return !OsVersion.isAtLeastS() ? CollectionsKt.emptyList() : this.nrSignal.getCsiCqiReport();
    }

    @Override
    public int getTac() {
        return this.nrSignal.getCsiSinr();
    }

    @Override
    public int getEarfcn() {
        return this.nrSignal.getCsiRsrq();
    }
}
