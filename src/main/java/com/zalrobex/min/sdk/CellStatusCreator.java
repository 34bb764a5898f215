/*
 * Parcelable creator that rebuilds a CellStatusParcel by handing the Parcel to its Parcel
 * constructor, and allocates typed arrays of the requested size.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class CellStatusCreator implements Parcelable.Creator<CellStatusParcel> {
    @Override
    public CellStatusParcel createFromParcel(Parcel parcel) {
        return new CellStatusParcel(parcel);
    }

    @Override
    public CellStatusParcel[] newArray(int i) {
        return new CellStatusParcel[i];
    }
}
