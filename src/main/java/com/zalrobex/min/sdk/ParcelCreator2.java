/*
 * Parcelable.Creator that rebuilds CellSnapshot5 objects from a Parcel and allocates correctly
 * typed arrays of them.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return new CellSnapshot5(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CellSnapshot5[size];
    }
}
