/*
 * Computes one WCDMA signal value on demand, chosen by kind: 0 copies the cell signal through a
 * Parcel into a SignalLevels2, 1 gives the bit error rate, 2 gives rssi, 3 gives rsrq and any
 * other kind gives rsrp. When OsVersion.isGingerbreadOrLess is true, kinds other than 0 read the
 * SignalLevels2 held lazily in cellData.dbm. Otherwise kind 1 reads a private field by reflection,
 * and the remaining kinds return Integer.MAX_VALUE. Results are returned boxed as Object.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.telephony.CellSignalStrengthWcdma;


import java.lang.reflect.Field;
import kotlin.jvm.functions.Function0;

/**
     * Lazily computes one WCDMA signal value of a [WcdmaCellData]; [kind] selects which one.
     */
    public final class WcdmaSignalSupplier implements Function0 {
        public final int kind;
        public final WcdmaCellData cellData;

        public WcdmaSignalSupplier(WcdmaCellData cellData, int kind) {
            this.kind = kind;
            this.cellData = cellData;
        }

        @Override
        public Object invoke() {
            switch (kind) {
                case 0: {
                    // Reads the raw values back from the parcelled signal
                    CellSignalStrengthWcdma cellSignal = (CellSignalStrengthWcdma) this.cellData.cellSignal;
                    Parcel obtain = Parcel.obtain();
                    obtain.setDataPosition(0);
                    cellSignal.writeToParcel(obtain, 0);
                    // Rewinds after writing so SignalLevels2 reads from the first byte; without
                    // this the read would start past the written data.
                    obtain.setDataPosition(0);
                    SignalLevels2 signalLevels = new SignalLevels2(obtain);
                    // The Parcel is recycled only after SignalLevels2 has been built from it, so
                    // that constructor must finish reading before this line.
                    obtain.recycle();
                    new StringBuilder("Wcdma cell: ").append(cellSignal);
                    return signalLevels;
                }
                case 1: {
                    // When OsVersion.isGingerbreadOrLess holds, values come from the parcelled
                    // levels cached in cellData.dbm.
                    boolean useParcel = OsVersion.isGingerbreadOrLess();
                    WcdmaCellData data = this.cellData;
                    int bitErrorRate;
                    if (useParcel) {
                        bitErrorRate = ((SignalLevels2) data.dbm.getValue()).bitErrorRate;
                    } else {
                        CellSignalStrengthWcdma cellSignal = (CellSignalStrengthWcdma) data.cellSignal;
                        // Stays Integer.MAX_VALUE if the field is missing on the runtime class,
                        // cannot be made accessible or is not an int, because every Exception is
                        // caught.
                        bitErrorRate = Integer.MAX_VALUE;
                        try {
                            Field declaredField = cellSignal.getClass().getDeclaredField("mBitErrorRate");
                            declaredField.setAccessible(true);
                            bitErrorRate = declaredField.getInt(cellSignal);
                        } catch (Exception unused) {
                        }
                    }
                    return bitErrorRate;
                }
                case 2:
                    return OsVersion.isGingerbreadOrLess() ? ((SignalLevels2) this.cellData.dbm.getValue()).rssi : Integer.MAX_VALUE;
                case 3:
                    return OsVersion.isGingerbreadOrLess() ? ((SignalLevels2) this.cellData.dbm.getValue()).rsrq : Integer.MAX_VALUE;
                default:
                    return OsVersion.isGingerbreadOrLess() ? ((SignalLevels2) this.cellData.dbm.getValue()).rsrp : Integer.MAX_VALUE;
            }
        }
    }
