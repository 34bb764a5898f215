/*
 * Network flags that can be passed through an Android Parcel. The Parcel constructor and
 * writeToParcel handle the seven fields in the same order: int, three booleans, two ints, boolean.
 * Changing the order or type of a field in one method without the other misreads every field after
 * it.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlags implements Parcelable, Parcelable2 {
    /**
     * Android finds a Parcelable's creator through a public static field named CREATOR, so this
     * field name must stay.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    /**
     * Carried through the parcel but not returned by any of the flag getters shown here.
     */
    public int strength;

    public boolean roaming;

    public boolean wifiCaptivePortal;

    public boolean vpn;

    public int extraValue;

    public int secondExtraValue;

    public boolean extraFlag;

    public ParcelableFlags(Parcel parcel) {
        // Starts from the default constructor and then fills the fields from the parcel in the
        // exact order writeToParcel wrote them.
        this();
        this.strength = parcel.readInt();
        this.roaming = parcel.readBoolean();
        this.wifiCaptivePortal = parcel.readBoolean();
        this.vpn = parcel.readBoolean();
        this.extraValue = parcel.readInt();
        this.secondExtraValue = parcel.readInt();
        this.extraFlag = parcel.readBoolean();
    }

    @Override
    public boolean isMetered() {
        // Always false, whatever the stored fields hold.
        return false;
    }

    @Override
    public boolean isRoaming() {
        return this.roaming;
    }

    @Override
    public boolean isVpn() {
        return this.vpn;
    }

    @Override
    public boolean isWifiCaptivePortal() {
        return this.wifiCaptivePortal;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors in the parcelled content.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.strength);
        dest.writeBoolean(this.roaming);
        dest.writeBoolean(this.wifiCaptivePortal);
        dest.writeBoolean(this.vpn);
        dest.writeInt(this.extraValue);
        dest.writeInt(this.secondExtraValue);
        dest.writeBoolean(this.extraFlag);
    }

    public ParcelableFlags() {
    }
}
