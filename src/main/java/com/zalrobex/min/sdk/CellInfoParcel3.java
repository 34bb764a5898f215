/*
 * Holds one snapshot of cellular radio state and moves it across process boundaries as an Android
 * Parcelable. writeToParcel writes the fields in a fixed order, the Parcel constructor reads them
 * back in that order, and CREATOR builds instances on the reading side. The SdkServices getters
 * either return stored fields or turn stored integer codes into typed values through lookup
 * helpers. The cell info and connection state are built lazily on first request and then cached.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.CellIdentity;
import java.util.ArrayList;
import kotlin.Lazy;

public final class CellInfoParcel3 implements Parcelable, SdkServices {
    public static final ParcelableFactory2 CREATOR = new ParcelableFactory2();
    public final Lazy cellInfoLazy;
    public final Lazy connectionStateLazy;
    public boolean airplaneMode;
    public CellIdentity cellIdentity;
    public int cellStrength;
    public int cellLevel;
    public ArrayList cellCodes;
    public Parcelable primaryCell;
    public Parcelable secondaryCell;
    public int sourceType;
    public String simSerial;
    public int rat;
    public int dataState;
    public int serviceState;
    public int duplexMode;
    public boolean roaming;

    /**
     * Both constructors run this one through this(), so every instance gets a fresh code list and
     * both lazy values; the second ParcelableSupplier2 argument picks which value each supplier
     * produces.
     */
    public CellInfoParcel3() {
        this.cellCodes = new ArrayList();
        this.connectionStateLazy = kotlin.LazyKt.lazy(new ParcelableSupplier2(this, 0));
        this.cellInfoLazy = kotlin.LazyKt.lazy(new ParcelableSupplier2(this, 1));
    }

    /**
     * Fields are read in the order writeToParcel writes them; changing one side without mirroring
     * it on the other shifts every later field onto the wrong bytes.
     */
    public CellInfoParcel3(Parcel parcel, boolean isJellyBeanMr1) {
        this();
        this.rat = parcel.readInt();
        this.dataState = parcel.readInt();
        this.cellStrength = parcel.readInt();
        // This layout carries an extra int that is skipped.
        if (isJellyBeanMr1) {
            parcel.readInt();
        }
        this.cellLevel = parcel.readInt();
        this.serviceState = parcel.readInt();
        this.duplexMode = parcel.readInt();
        this.roaming = parcel.readBoolean();
        ArrayList codes = new ArrayList();
        parcel.readList(codes, int.class.getClassLoader());
        this.cellCodes = codes;
        // The identity is read with the loader of the class that LifecycleFlagSetter reports, then
        // converted by asCellIdentity.
        this.cellIdentity = LifecycleFlagSetter.asCellIdentity(parcel.readParcelable(LifecycleFlagSetter.cellIdentityClass().getClassLoader()));
        this.primaryCell = parcel.readParcelable(Parcelable.class.getClassLoader());
        this.secondaryCell = parcel.readParcelable(Parcelable.class.getClassLoader());
        this.sourceType = parcel.readInt();
        this.simSerial = parcel.readString();
        this.airplaneMode = parcel.readBoolean();
    }

    @Override
    public final Parcelable2 getCellInfo() {
        // The first call runs the supplier; later calls return the cached object.
        return (ParcelableSettings) this.cellInfoLazy.getValue();
    }

    @Override
    public final FieldMetadata getCellIdentityInfo() {
        CellIdentity cellIdentity = this.cellIdentity;
        // Without a stored identity there is nothing to describe, so callers get null.
        if (cellIdentity != null) {
            return FieldMetadataFactory.create(cellIdentity, CellSourceType.NetworkRegistration);
        }
        return null;
    }

    @Override
    public final RestrictionState getConnectionState() {
        return (RestrictionState) this.connectionStateLazy.getValue();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final NetworkType2 getNetworkType() {
        return NetworkTypeParser.fromDataState(this.dataState);
    }

    @Override
    public final boolean isAirplaneMode() {
        return this.airplaneMode;
    }

    @Override
    public final DomainType getDomain() {
        return RadioTypeResolver.fromCode(this.rat);
    }

    @Override
    public final NetworkTypeInfo2 getNetworkTypeInfo() {
        return NetworkTypeInfoParser.fromRadioTech(this.serviceState);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rat);
        dest.writeInt(this.dataState);
        dest.writeInt(this.cellStrength);
        dest.writeInt(this.cellLevel);
        dest.writeInt(this.serviceState);
        dest.writeInt(this.duplexMode);
        dest.writeBoolean(this.roaming);
        ArrayList cellCodes = this.cellCodes;
        dest.writeList(cellCodes);
        dest.writeParcelable(this.cellIdentity, 0);
        dest.writeParcelable(this.primaryCell, 0);
        dest.writeParcelable(this.secondaryCell, 0);
        dest.writeInt(this.sourceType);
        dest.writeString(this.simSerial);
        dest.writeBoolean(this.airplaneMode);
    }
}
