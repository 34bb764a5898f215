/*
 * Carries one cell's registration snapshot across process or component boundaries as a Parcelable
 * and serves it through the SdkServices getters. The Parcel constructor and writeToParcel must
 * keep the same field order, because Parcel data carries no names. Raw int codes are stored as is
 * and converted to enum-like types only when a getter runs, while the snapshot and network details
 * are Lazy values filled on first access by LazyValueProvider.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.CellIdentity;


import java.util.ArrayList;
import kotlin.Lazy;

public final class CellInfoParcel
        implements Parcelable, SdkServices {

    /**
     * Android's unparceling looks up this public static CREATOR field by name, so it must keep
     * that name and type.
     */
    public static final FromParcelCreator CREATOR = new FromParcelCreator();

    /**
     * Both Lazy fields are built in the no-arg constructor from LazyValueProvider bound to this
     * instance, index 0 for the snapshot and 1 for the network details.
     */
    public final Lazy cellSnapshot;
    public final Lazy networkDetails;

    public int signalType;
    public int registrationState;
    public int cellIdCode;
    public int areaCode;
    public int connectionStatus;
    public CellIdentity cellIdentity;
    public boolean roaming;


    public int sdkVersion;

    public ArrayList neighborCells = new ArrayList();

    public String hostName;

    public int networkCode;

    public Parcelable extraInfoA;

    public Parcelable extraInfoB;


    public CellInfoParcel(Parcel parcel) {
        // this() runs first so the Lazy fields exist, then fields are read in the order
        // writeToParcel writes them: six ints, the roaming boolean, the neighbor list, three
        // parcelables, the SDK version and the host name.
        this();
        this.signalType = parcel.readInt();
        this.registrationState = parcel.readInt();
        this.cellIdCode = parcel.readInt();
        this.areaCode = parcel.readInt();
        this.connectionStatus = parcel.readInt();
        this.networkCode = parcel.readInt();
        this.roaming = parcel.readBoolean();
        ArrayList arrayList = new ArrayList();
        // Integer.TYPE is the primitive int class, whose getClassLoader returns null, so readList
        // falls back to the boot class loader, which covers boxed Integer entries.
        parcel.readList(arrayList, Integer.TYPE.getClassLoader());
        this.neighborCells = arrayList;
        this.cellIdentity = LifecycleFlagSetter.asCellIdentity(parcel.readParcelable(LifecycleFlagSetter.cellIdentityClass().getClassLoader()));
        this.extraInfoA = parcel.readParcelable(Parcelable.class.getClassLoader());
        this.extraInfoB = parcel.readParcelable(Parcelable.class.getClassLoader());
        this.sdkVersion = parcel.readInt();
        this.hostName = parcel.readString();
    }

    @Override
    public Parcelable2 getNetworkDetails() {
        return (ParcelableFlags) this.networkDetails.getValue();
    }

    @Override // SdkServices
    public FieldMetadata getCellIdentity() {
        // Returns null when no identity was read; otherwise builds a FieldMetadata tagged as
        // coming from network registration. The getClass call on the factory only null-checks it.
        CellIdentity rawCellIdentity = this.cellIdentity;
        if (rawCellIdentity != null) {
            CellIdentityFactory identityCreator = FieldMetadata.DEFAULT;
            CellSourceType cellIdentitySource = CellSourceType.NetworkRegistration;
            identityCreator.getClass();
            return CellIdentityFactory.create(rawCellIdentity, cellIdentitySource);
        }
        return null;
    }

    @Override
    public RestrictionState getCellSnapshot() {
        return (RestrictionState) this.cellSnapshot.getValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public NetworkType2 getRegState() {
        NetworkType2.typeParser.getClass();
        return NetworkTypeMapper2.fromValue(this.registrationState);
    }

    @Override
    public boolean isRoaming() {
        // Roaming here comes from the lazily built network details, not from the roaming field,
        // and is false when those details are null.
        ParcelableFlags parcelableFlags = (ParcelableFlags) this.networkDetails.getValue();
        return parcelableFlags != null && parcelableFlags.roaming;
    }

    @Override
    public DomainType getSignalType() {
        DomainType.converter.getClass();
        return RadioTypeResolver.fromCode(this.signalType);
    }

    @Override
    public NetworkTypeInfo2 getConnectionStatus() {
        NetworkTypeInfo2.mapper.getClass();
        return RadioTechMapper.fromTypeId(this.connectionStatus);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        parcel.writeInt(this.signalType);
        parcel.writeInt(this.registrationState);
        parcel.writeInt(this.cellIdCode);
        parcel.writeInt(this.areaCode);
        parcel.writeInt(this.connectionStatus);
        parcel.writeInt(this.networkCode);
        // Parcel's writeBoolean and readBoolean exist only from API 29, so both writing and
        // reading sides need that level.
        parcel.writeBoolean(this.roaming);

        ArrayList arrayList = this.neighborCells;
        arrayList.getClass();
        parcel.writeList(arrayList);
        parcel.writeParcelable(this.cellIdentity, 0);
        parcel.writeParcelable(this.extraInfoA, 0);
        parcel.writeParcelable(this.extraInfoB, 0);
        parcel.writeInt(this.sdkVersion);
        parcel.writeString(this.hostName);
    }

    public CellInfoParcel() {
        LazyValueProvider cellSnapshotProvider = new LazyValueProvider(this, 0);
        this.cellSnapshot = kotlin.LazyKt.lazy(cellSnapshotProvider);
        LazyValueProvider networkDetailsProvider = new LazyValueProvider(this, 1);
        this.networkDetails = kotlin.LazyKt.lazy(networkDetailsProvider);
    }
}
