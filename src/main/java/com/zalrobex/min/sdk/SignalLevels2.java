/*
 * Parcelable holder of five signal readings, all defaulting to Integer.MAX_VALUE. writeToParcel
 * and the Parcel constructor use the same order, rssi, rsrp, rsrq, snr, cqi, and the two must stay
 * aligned.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignalLevels2 implements Parcelable {
    public static final CellParcelCreator CREATOR = new CellParcelCreator();
    public int cqi;
    public int rsrp;
    public int rsrq;
    public int rssi;
    public int snr;

    public SignalLevels2(Parcel parcel) {
        this();
        // Any exception while reading is swallowed, so fields read before the failure keep their
        // values and the rest stay at Integer.MAX_VALUE from this().
        try {
            this.rssi = parcel.readInt();
            this.rsrp = parcel.readInt();
            this.rsrq = parcel.readInt();
            this.snr = parcel.readInt();
            this.cqi = parcel.readInt();
        } catch (Exception e) {
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public SignalLevels2() {
        this.rssi = Integer.MAX_VALUE;
        this.rsrp = Integer.MAX_VALUE;
        this.rsrq = Integer.MAX_VALUE;
        this.snr = Integer.MAX_VALUE;
        this.cqi = Integer.MAX_VALUE;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        parcel.writeInt(this.rssi);
        parcel.writeInt(this.rsrp);
        parcel.writeInt(this.rsrq);
        parcel.writeInt(this.snr);
        parcel.writeInt(this.cqi);
    }
}
