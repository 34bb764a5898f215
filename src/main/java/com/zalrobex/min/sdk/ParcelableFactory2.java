/*
 * Parcelable.Creator that rebuilds CellInfoParcel3 objects from a Parcel, always passing false as
 * the second constructor argument, and allocates typed arrays.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFactory2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new CellInfoParcel3(parcel, false);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CellInfoParcel3[i];
    }
}
