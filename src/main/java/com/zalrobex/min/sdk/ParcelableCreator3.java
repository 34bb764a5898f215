/*
 * A Parcelable creator that rebuilds NetworkInfoParcel objects from a Parcel and allocates typed
 * arrays for them.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator3 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Null check: a null parcel throws NullPointerException before any reading.
        parcel.getClass();
        return new NetworkInfoParcel(parcel);
    }

    @Override
    public final Object[] newArray(final int size) {
        // Every slot of the returned array starts as null.
        return new NetworkInfoParcel[size];
    }
}
