/*
 * Parcelable.Creator that rebuilds CellSignalSnapshot from a Parcel through its (Parcel, false)
 * constructor; newArray gives an array of nulls of the requested size.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator<CellSignalSnapshot> {

    @Override
    public CellSignalSnapshot createFromParcel(Parcel parcel) {
        return new CellSignalSnapshot(parcel, false);
    }

    @Override
    public CellSignalSnapshot[] newArray(int size) {
        return new CellSignalSnapshot[size];
    }
}
