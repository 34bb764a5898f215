/*
 * Carries one cell's status across an Android Parcel and exposes it through the SdkServices
 * interface. The service domain, radio technology and network type are stored as raw integer codes
 * and converted to their types only when a getter is called. writeToParcel and the Parcel
 * constructor must keep the same field order: cellType, serviceDomainCode, cellIndex,
 * radioTechnologyCode, signalLevel, the cell-info flag, the neighbour array, then three
 * parcelables. The signal status is computed once, on first request, by a lazy provider that the
 * no-argument constructor builds and the Parcel constructor reuses.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.CellIdentity;
import kotlin.Lazy;

public final class CellStatusParcel implements Parcelable, SdkServices {
    /**
     * Android's Parcelable contract needs this public static CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final CellStatusCreator CREATOR = new CellStatusCreator();
    public int serviceDomainCode;
    public int radioTechnologyCode;
    public int signalLevel;
    public boolean hasCellInfo;
    public CellIdentity cellIdentity;
    public final Lazy lazyState;
    public Parcelable cellExtra;
    public Parcelable cellSecondary;
    public int[] neighborCids;
    public int cellIndex;
    public int cellType;

    @Override
    public final RestrictionState getConnectionState() {
        return RestrictionState.None;
    }

    @Override
    public final boolean isDataConnected() {
        return false;
    }

    @Override
    public final Parcelable2 getSignalInfo() {
        return null;
    }

    @Override
    public final FieldMetadata getSignalStatus() {
        // The first call runs the provider built in the constructor, and later calls return the
        // cached value, so the status reflects the fields as they were at that first call.
        return (FieldMetadata) lazyState.getValue();
    }

    @Override
    public final DomainType getServiceDomain() {
        DomainType.converter.getClass();
        return RadioTypeResolver.fromCode(serviceDomainCode);
    }

    @Override
    public final NetworkTypeInfo2 getRadioTechnology() {
        NetworkTypeInfo2.companion.getClass();
        return RadioTechMapper.fromTypeId(radioTechnologyCode);
    }

    @Override
    public final NetworkType2 getNetworkType() {
        NetworkType2.typeParser.getClass();
        return NetworkTypeMapper2.fromCode(cellType);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // getClass() only throws NullPointerException on a null parcel before anything is written.
        parcel.getClass();
        parcel.writeInt(this.cellType);
        parcel.writeInt(this.serviceDomainCode);
        parcel.writeInt(this.cellIndex);
        parcel.writeInt(this.radioTechnologyCode);
        parcel.writeInt(this.signalLevel);
        // The flag is written as 1 or 0 because the reader rebuilds it by comparing the int with
        // 1.
        parcel.writeInt(this.hasCellInfo ? 1 : 0);
        parcel.writeIntArray(this.neighborCids);
        parcel.writeParcelable(this.cellIdentity, 0);
        parcel.writeParcelable(this.cellExtra, 0);
        parcel.writeParcelable(this.cellSecondary, 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public CellStatusParcel() {
        // Starting with an empty array keeps neighborCids non-null even when no neighbours are
        // ever set.
        this.neighborCids = new int[0];
        ProviderFunction provider = new ProviderFunction(this, 24);
        this.lazyState = kotlin.LazyKt.lazy(provider);
    }

    public CellStatusParcel(Parcel parcel) {
        // this() runs first so that lazyState and the empty neighbour array exist before any field
        // is read.
        this();
        this.cellType = parcel.readInt();
        this.serviceDomainCode = parcel.readInt();
        this.cellIndex = parcel.readInt();
        this.radioTechnologyCode = parcel.readInt();
        this.signalLevel = parcel.readInt();
        // Any value other than 1 reads back as false, so 0 and stray values both give false.
        this.hasCellInfo = parcel.readInt() == 1;
        int[] createIntArray = parcel.createIntArray();
        // A null array from the parcel becomes an empty one, so neighborCids stays non-null after
        // unparcelling.
        if (createIntArray == null) {
            createIntArray = new int[0];
        }
        this.neighborCids = createIntArray;
        this.cellIdentity = LifecycleFlagSetter.asCellIdentity(parcel.readParcelable(LifecycleFlagSetter.cellIdentityClass().getClassLoader()));
        this.cellExtra = parcel.readParcelable(Parcelable.class.getClassLoader());
        this.cellSecondary = parcel.readParcelable(Parcelable.class.getClassLoader());
    }
}
