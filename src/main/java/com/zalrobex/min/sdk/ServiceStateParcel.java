/*
 * Wraps an Android ServiceState and, at construction, copies it through a Parcel into a snapshot
 * class matched to the running OS version. The checks run newest first, S, then R, Q and Pie, so
 * each device gets the most specific reader; an older OS, or any exception while copying, leaves
 * snapshot null. getChannelNumber reads the channel straight from the ServiceState where that API
 * exists.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.ServiceState;


public final class ServiceStateParcel {

    public final ServiceState serviceState;
    public final Parcelable snapshot;

    public ServiceStateParcel(ServiceState serviceState) {
        this.serviceState = serviceState;

        // Copies the service state through a parcel into a version-specific snapshot; any failure leaves it null
        Parcelable parcelable = null;
        try {
            // Order matters: each isAtLeast check also holds on newer versions, so putting an
            // older check first would route newer devices to an older reader.
            if (OsVersion.isAtLeastS()) {
                Parcel obtain = Parcel.obtain();
                obtain.getClass();
                // The position is reset before writing and again before the reader is built, so
                // the reader starts at the first byte written rather than at the end of the data.
                obtain.setDataPosition(0);
                serviceState.writeToParcel(obtain, 0);
                obtain.setDataPosition(0);
                String text = serviceState.toString();
                text.getClass();
                // The S-level reader also receives whether the state's toString contains
                // "mNetworkId".
                CellSignalSnapshot cellSignalSnapshot = new CellSignalSnapshot(obtain, StringUtils.contains(text, "mNetworkId"));
                // The parcel is recycled only after the reader's constructor has returned, so that
                // constructor must finish consuming it.
                obtain.recycle();
                parcelable = cellSignalSnapshot;
            } else if (OsVersion.isAtLeastR()) {
                Parcel obtain2 = Parcel.obtain();
                obtain2.getClass();
                obtain2.setDataPosition(0);
                serviceState.writeToParcel(obtain2, 0);
                obtain2.setDataPosition(0);
                CellSnapshot5 cellSnapshot5 = new CellSnapshot5(obtain2);
                obtain2.recycle();
                parcelable = cellSnapshot5;
            } else if (OsVersion.isAtLeastQ()) {
                Parcel obtain3 = Parcel.obtain();
                obtain3.getClass();
                obtain3.setDataPosition(0);
                serviceState.writeToParcel(obtain3, 0);
                obtain3.setDataPosition(0);
                NetworkSnapshotParcel networkSnapshotParcel = new NetworkSnapshotParcel(obtain3);
                obtain3.recycle();
                parcelable = networkSnapshotParcel;
            } else if (OsVersion.isAtLeastPie()) {
                Parcel obtain4 = Parcel.obtain();
                obtain4.getClass();
                obtain4.setDataPosition(0);
                serviceState.writeToParcel(obtain4, 0);
                obtain4.setDataPosition(0);
                NetworkInfoParcel networkInfoParcel = new NetworkInfoParcel(obtain4);
                obtain4.recycle();
                parcelable = networkInfoParcel;
            }
        } catch (Exception ignored) {
            // Exceptions from writing or reading the parcel end here; the wrapper still holds
            // serviceState and only snapshot is null.
            parcelable = null;
        }
        this.snapshot = parcelable;
    }

    public final int getChannelNumber() {
        // ServiceState.getChannelNumber exists from API 28 (Pie); below that -1 is returned in
        // place of a channel.
        if (OsVersion.isAtLeastPie()) {
            return this.serviceState.getChannelNumber();
        }
        return -1;
    }
}
