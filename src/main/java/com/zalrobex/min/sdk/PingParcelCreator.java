/*
 * Rebuilds NetworkSnapshotParcel instances from a Parcel and allocates arrays of them for
 * Android's Parcelable mechanism.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class PingParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new NetworkSnapshotParcel(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NetworkSnapshotParcel[size];
    }
}
