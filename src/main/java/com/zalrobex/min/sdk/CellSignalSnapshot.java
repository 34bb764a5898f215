/*
 * Parcelable snapshot of one subscription's serving-network state: operator, roaming, cell
 * identity fields, signal, a raw list of nested parcelables and radio settings. The parcel
 * constructor reads fields in the order writeToParcel writes them. It then re-parses each raw cell
 * entry into a CellInfoParcel3 by writing the entry into a fresh Parcel and reading it back, and
 * findWwanRecord searches those parsed records. Any failure while reading is swallowed, so the
 * fields not yet read keep their constructor defaults.
 */
package com.zalrobex.min.sdk;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;

public final class CellSignalSnapshot implements Parcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator();
    public int subscriptionId;
    public int slotIndex;
    public String operatorName;
    public String operatorCode;
    public String countryCode;
    public boolean roaming;
    public boolean emergencyOnly;
    public int bandwidth;
    public int channelNumber;
    public int pci;
    public int tac;
    public int lac;
    public int cellIdentity;
    public boolean restricted;
    public int rssi;
    public final ArrayList<Parcelable> cellList;
    public final ArrayList<CellInfoParcel3> registrationList;
    public int dataState;
    public int[] allowedNetworkTypes;
    public int networkType;
    public String extraInfoA;
    public String extraInfoB;
    public boolean nrAvailable;
    public boolean caEnabled;

    public CellSignalSnapshot() {
        super();
        // These defaults are what a caller sees when a parcel read stops early: subscription and
        // slot 1, unknown network type, and empty array and lists.
        subscriptionId = 1;
        slotIndex = 1;
        networkType = FrequencyBand.Unknown.getCode();
        allowedNetworkTypes = new int[0];
        cellList = new ArrayList<>();
        registrationList = new ArrayList<>();
    }

    /**
     * z says whether the parcel carries the six cell identity ints after emergencyOnly.
     * writeToParcel always writes them, so a parcel from this class must be read with z true, or
     * every later field shifts by six ints.
     */
    public CellSignalSnapshot(android.os.Parcel parcel, boolean z) {
        this();
        // An exception at any read ends the whole parse. Fields read so far keep their values and
        // the rest keep the defaults from this(), so a truncated parcel gives a partly filled
        // snapshot and no error.
        try {
            subscriptionId = parcel.readInt();
            slotIndex = parcel.readInt();
            operatorName = parcel.readString();
            operatorCode = parcel.readString();
            countryCode = parcel.readString();
            boolean z2 = false;
            roaming = parcel.readInt() != 0;
            emergencyOnly = parcel.readInt() != 0;
            if (z) {
                bandwidth = parcel.readInt();
                channelNumber = parcel.readInt();
                pci = parcel.readInt();
                tac = parcel.readInt();
                lac = parcel.readInt();
                cellIdentity = parcel.readInt();
            }
            // restricted is stored as an int, and any nonzero value reads as true.
            if (parcel.readInt() != 0) {
                z2 = true;
            }
            restricted = z2;
            rssi = parcel.readInt();

            // A failure inside the nested list read is ignored on its own, so parsing goes on with
            // dataState.
            try {
                parcel.readList(cellList, Parcelable.class.getClassLoader());
            } catch (Exception e) {
            }

            dataState = parcel.readInt();
            int[] createIntArray = parcel.createIntArray();
            // Parcel.createIntArray returns null for an array written as null; it is replaced by
            // an empty array so allowedNetworkTypes is never null.
            if (createIntArray == null) {
                createIntArray = new int[0];
            }

            allowedNetworkTypes = createIntArray;
            networkType = parcel.readInt();
            extraInfoA = parcel.readString();
            extraInfoB = parcel.readString();
            nrAvailable = parcel.readBoolean();
            caEnabled = parcel.readBoolean();

            // Each raw entry is round-tripped: written into a new Parcel, rewound to position 0,
            // parsed by CellInfoParcel3, and the Parcel is recycled after each entry.
            for (Parcelable parcelable : cellList) {
                Parcel obtain = Parcel.obtain();
                obtain.setDataPosition(0);
                parcelable.writeToParcel(obtain, 0);
                obtain.setDataPosition(0);
                // The flag is true on API 34 and up. Below that, when OsVersion.isRecentSdk()
                // holds, it is true only if the entry's toString contains
                // mInitialRegistrationState; otherwise it is false.
                CellInfoParcel3 record = new CellInfoParcel3(obtain, (Build.VERSION.SDK_INT >= 34 ? 1 : 0) != 0 ? true
                        : OsVersion.isRecentSdk() ? StringUtils.contains(parcelable.toString(), "mInitialRegistrationState") : false
                );
                registrationList.add(record);
                obtain.recycle();
            }
        } catch (Exception e2) {
        }

    }

    /**
     * Returns the first parsed record whose network type is WWAN and whose domain equals
     * domainType. It returns null when none match, and registrationList is locked for the whole
     * scan.
     */
    public CellInfoParcel3 findWwanRecord(DomainType domainType) {
        synchronized (registrationList) {
            ArrayList<CellInfoParcel3> registrationList2 = registrationList;
            int size = registrationList2.size();
            int index = 0;
            CellInfoParcel3 record;

            // The bound is checked before each fetch, so an empty list returns null without
            // calling get.
            do {
                if (index >= size) {
                    record = null;
                    break;
                }

                Object obj = registrationList2.get(index++);
                record = (CellInfoParcel3) obj;
            } while (record.getNetworkType() != NetworkType2.WWAN || record.getDomain() != domainType);

            return record;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the parcel constructor reads. The six identity ints are always
     * included, so readers must pass true for z.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int i) {
        parcel.writeInt(subscriptionId);
        parcel.writeInt(slotIndex);
        parcel.writeString(operatorName);
        parcel.writeString(operatorCode);
        parcel.writeString(countryCode);
        parcel.writeInt(roaming ? 1 : 0);
        parcel.writeInt(emergencyOnly ? 1 : 0);
        parcel.writeInt(bandwidth);
        parcel.writeInt(channelNumber);
        parcel.writeInt(pci);
        parcel.writeInt(tac);
        parcel.writeInt(lac);
        parcel.writeInt(cellIdentity);
        parcel.writeInt(restricted ? 1 : 0);
        parcel.writeInt(rssi);

        // writeList stores each element with its class name, which the constructor's readList
        // needs to rebuild the entries.
        synchronized (cellList) {
            parcel.writeList(cellList);
        }

        parcel.writeInt(dataState);
        parcel.writeIntArray(allowedNetworkTypes);
        parcel.writeInt(networkType);
        parcel.writeString(extraInfoA);
        parcel.writeString(extraInfoB);
        parcel.writeBoolean(nrAvailable);
        parcel.writeBoolean(caEnabled);
    }
}
