/*
 * Recreates CellInfoParcel2 objects from a Parcel and allocates typed arrays of the requested
 * size, filled with nulls.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new CellInfoParcel2(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CellInfoParcel2[i];
    }
}
