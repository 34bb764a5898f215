/*
 * Recreates SignalLevels2 objects from a Parcel and allocates typed arrays of them for Android's
 * Parcelable machinery.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class CellParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new SignalLevels2(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignalLevels2[size];
    }
}
