/*
 * Parcelable.Creator that rebuilds ParcelableFlags from a Parcel and allocates ParcelableFlags
 * arrays of the requested size, filled with nulls.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableFlags(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableFlags[size];
    }
}
