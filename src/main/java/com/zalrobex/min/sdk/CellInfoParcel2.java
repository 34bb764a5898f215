/*
 * Carries a cell's registration values across an Android Parcel and exposes them through
 * SdkServices as typed descriptors. Plain int and boolean fields are written and read back in one
 * fixed order, together with a neighbour list and three nested Parcelables. Two derived values
 * live in Lazy fields that are rebuilt from the instance rather than parceled. Getters turn the
 * raw integer codes into descriptor objects on each call through mapper classes.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.CellIdentity;

import java.util.ArrayList;

public final class CellInfoParcel2 implements Parcelable, SdkServices {
    /**
     * The platform looks up this field by name when it unparcels the class.
     */
    public static final ParcelableCreator2 CREATOR = new ParcelableCreator2();
    public final Lazy reportSource;
    public final Lazy statusSnapshot;
    public int signalStrength;
    public int cellCode;
    public int areaCode;
    /**
     * Default for instances built without a Parcel; the Parcel constructor overwrites it with the
     * parceled value.
     */
    public int registrationState = RoamingType.Unknown.getId();
    public int networkType;
    public int simSlot;
    public boolean isRoaming;
    public CellIdentity cellIdentity;
    public Parcelable primaryExtra;
    public Parcelable secondaryExtra;
    public int flags;
    public ArrayList neighbourList = new ArrayList();

    public CellInfoParcel2(Parcel parcel) {
        // Runs the no-arg constructor first so both Lazy fields exist before any field is filled.
        this();
        // Reads must follow exactly the order of writeToParcel: ints, the boolean, the list, three
        // Parcelables, then flags; a change to one side needs the same change to the other, or
        // every later field is misread.
        signalStrength = parcel.readInt();
        cellCode = parcel.readInt();
        areaCode = parcel.readInt();
        registrationState = parcel.readInt();
        networkType = parcel.readInt();
        simSlot = parcel.readInt();
        // Parcel.readBoolean and writeBoolean exist only from Android API level 29.
        isRoaming = parcel.readBoolean();
        ArrayList arrayList = new ArrayList();
        this.neighbourList = arrayList;
        parcel.readList(arrayList, int.class.getClassLoader());
        this.cellIdentity = CellLifecycleFlags.asCellIdentity(parcel.readParcelable(Parcelable.class.getClassLoader()));
        this.primaryExtra = parcel.readParcelable(Parcelable.class.getClassLoader());
        this.secondaryExtra = parcel.readParcelable(Parcelable.class.getClassLoader());
        flags = parcel.readInt();
    }

    @Override
    public final Parcelable2 getStatusSnapshot() {
        return (ParcelableFlags) statusSnapshot.getValue();
    }

    @Override
    public final FieldMetadata getCellIdentity() {
        CellIdentity cellIdentity2 = this.cellIdentity;
        if (cellIdentity2 != null) {
            // Null when no identity was parceled; otherwise it is wrapped with NetworkRegistration
            // as its source.
            return CellIdentityFactory.create(cellIdentity2, CellSourceType.NetworkRegistration);
        }
        return null;
    }

    @Override
    public final RestrictionState getReportSource() {
        return (RestrictionState) reportSource.getValue();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final NetworkType2 getTypeDescriptor() {
        NetworkType2.typeParser.getClass();
        // The descriptor is derived from cellCode, not from networkType.
        return NetworkTypeMapper2.fromCode(this.cellCode);
    }

    @Override
    public final boolean isDataEnabled() {
        ParcelableFlags parcelableFlags = (ParcelableFlags) statusSnapshot.getValue();
        if (parcelableFlags != null) {
            // Reads the same Lazy as getStatusSnapshot, so the snapshot is computed once and
            // shared; a null snapshot reports false.
            return parcelableFlags.dataEnabled;
        }
        return false;
    }

    @Override
    public final DomainType getSimInfo() {
        DomainType.converter.getClass();
        return RadioTypeResolver.fromCode(this.signalStrength);
    }

    @Override
    public final NetworkTypeInfo2 getNetworkTypeInfo() {
        NetworkTypeInfo2.mapper.getClass();
        return RadioTechMapper.fromTypeId(this.networkType);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        parcel.writeInt(this.signalStrength);
        parcel.writeInt(this.cellCode);
        parcel.writeInt(this.areaCode);
        parcel.writeInt(this.registrationState);
        parcel.writeInt(this.networkType);
        parcel.writeInt(this.simSlot);
        parcel.writeBoolean(this.isRoaming);
        parcel.writeList(this.neighbourList);
        parcel.writeParcelable(this.cellIdentity, 0);
        parcel.writeParcelable(this.primaryExtra, 0);
        parcel.writeParcelable(this.secondaryExtra, 0);
        parcel.writeInt(this.flags);
    }

    public CellInfoParcel2() {
        ParcelableSupplier cellInfoParcel = new ParcelableSupplier(this, 0);
        this.reportSource = kotlin.LazyKt.lazy(cellInfoParcel);
        ParcelableSupplier cellInfoParcel2 = new ParcelableSupplier(this, 1);
        this.statusSnapshot = kotlin.LazyKt.lazy(cellInfoParcel2);
    }
}
