/*
 * Parcelable creator that rebuilds ParcelData from a parcel.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFactory implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public Object createFromParcel(Parcel parcel) {
        return new ParcelData(parcel);
    }

    @Override  // android.os.Parcelable$Creator
    public Object[] newArray(int size) {
        return new ParcelData[size];
    }
}
