/*
 * Parcelable connection flags that carry a type int, roaming, VPN and captive-portal flags, and a
 * status int across a Parcel.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings implements Parcelable, ConnectionFlags {

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final SdkParcelCreator CREATOR = new SdkParcelCreator();

    public int type;

    public boolean roaming;

    public boolean vpn;

    public boolean captivePortal;

    public int status;

    /**
     * Reads the fields in the order writeToParcel writes them: int, three booleans, int. Changing
     * one order without the other shifts every later field.
     */
    public ParcelableSettings(Parcel parcel) {
        this();
        this.type = parcel.readInt();
        // Parcel.readBoolean and writeBoolean exist only from API level 29, so this class needs
        // that level.
        this.roaming = parcel.readBoolean();
        this.vpn = parcel.readBoolean();
        this.captivePortal = parcel.readBoolean();
        this.status = parcel.readInt();
    }

    @Override
    public final boolean isMetered() {
        return false;
    }

    @Override
    public final boolean isRoaming() {
        return this.roaming;
    }

    @Override
    public final boolean isCaptivePortal() {
        return this.captivePortal;
    }

    @Override
    public final boolean isVpn() {
        return this.vpn;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the contents flags are 0.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeBoolean(this.roaming);
        dest.writeBoolean(this.vpn);
        dest.writeBoolean(this.captivePortal);
        dest.writeInt(this.status);
    }

    public ParcelableSettings() {
    }
}
