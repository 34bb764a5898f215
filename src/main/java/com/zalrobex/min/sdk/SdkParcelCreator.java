/*
 * Parcelable creator for ParcelableSettings: the Android framework calls createFromParcel to
 * rebuild one instance from a Parcel, and newArray to allocate a typed array whose slots start
 * null.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class SdkParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return new ParcelableSettings(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return new ParcelableSettings[size];
    }
}
