/*
 * Carries one snapshot of network and operator readings across an Android Parcel. writeToParcel
 * and the Parcel constructor must keep exactly the same order: four leading ints, six strings, the
 * flag and int fields, band, the parcelables list, simSlot and the int array. cellInfos is never
 * written. The reading constructor rebuilds it by reparsing every parcelable in the list as a
 * CellStatusParcel, and findWwanCell searches that rebuilt list while holding the list's lock.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

public final class NetworkInfoParcel implements Parcelable
{
    /**
     * Parcelable requires this public static CREATOR field so the type can be read back from a
     * Parcel.
     */
    public static final NetworkInfoParcelCreator CREATOR = new NetworkInfoParcelCreator();

    public int cellId;
    public int lac;
    public int signalLevel;
    public int networkId;
    public String mcc;
    public String mnc;
    public String operatorAlpha;
    public String operatorNumeric;
    public String carrierName;
    public String simOperator;
    public boolean roaming;
    public int registrationState;
    public int accessType;
    public boolean dataEnabled;
    public int bandwidth;
    public int duplex;
    public int cellGeneration;
    public int signalQuality;
    public int serviceState;
    public int technology;
    public boolean volte;
    public boolean vowifi;
    public boolean emergencyOnly;
    public int band;
    public int simSlot;
    public int[] intValues;
    public ArrayList parcelables;
    /**
     * Filled only by the Parcel constructor from parcelables; the no-argument constructor leaves
     * it empty.
     */
    public final ArrayList cellInfos;

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // Booleans travel as the ints 1 and 0, which the reader turns back into booleans with !=
        // 0. Any field added here must be read at the same position in the Parcel constructor.
        dest.writeInt(this.cellId);
        dest.writeInt(this.lac);
        dest.writeInt(this.signalLevel);
        dest.writeInt(this.networkId);
        dest.writeString(this.mcc);
        dest.writeString(this.mnc);
        dest.writeString(this.operatorAlpha);
        dest.writeString(this.operatorNumeric);
        dest.writeString(this.carrierName);
        dest.writeString(this.simOperator);
        dest.writeInt(this.roaming ? 1 : 0);
        dest.writeInt(this.registrationState);
        dest.writeInt(this.accessType);
        dest.writeInt(this.dataEnabled ? 1 : 0);
        dest.writeInt(this.bandwidth);
        dest.writeInt(this.duplex);
        dest.writeInt(this.cellGeneration);
        dest.writeInt(this.signalQuality);
        dest.writeInt(this.serviceState);
        dest.writeInt(this.technology);
        dest.writeInt(this.volte ? 1 : 0);
        dest.writeInt(this.vowifi ? 1 : 0);
        dest.writeInt(this.emergencyOnly ? 1 : 0);
        dest.writeInt(this.band);
        dest.writeList(this.parcelables);
        dest.writeInt(this.simSlot);
        dest.writeIntArray(this.intValues);
    }

    /**
     * Returns the first cell, in list order, whose network type is WWAN and whose service domain
     * equals domainType, or null when none matches. The scan holds the list's monitor, so it does
     * not interleave with other code that synchronizes on cellInfos.
     */
    public final CellStatusParcel findWwanCell(DomainType domainType)
    {
        ArrayList cells = this.cellInfos;
        synchronized (cells)
        {
            Iterator iterator = cells.iterator();

            do
            {
                if (!iterator.hasNext())
                {
                    return null;
                }

                CellStatusParcel cell = (CellStatusParcel) iterator.next();
                if (cell.getNetworkType() == NetworkType2.WWAN && cell.getServiceDomain() == domainType)
                {
                    return cell;
                }
            }
            while (true);
        }
    }

    public NetworkInfoParcel()
    {
        // Starts every string, both lists and the int array as empty, so no reference field is
        // null on a fresh instance.
        this.mcc = "";
        this.mnc = "";
        this.operatorAlpha = "";
        this.operatorNumeric = "";
        this.carrierName = "";
        this.simOperator = "";
        this.parcelables = new ArrayList();
        this.intValues = new int[0];
        this.cellInfos = new ArrayList();
    }

    public NetworkInfoParcel(Parcel parcel)
    {
        this();

        this.cellId = parcel.readInt();
        this.lac = parcel.readInt();
        this.signalLevel = parcel.readInt();
        this.networkId = parcel.readInt();
        // A string read as null is stored as an empty string, matching the no-argument defaults.
        String value = parcel.readString();
        this.mcc = value != null ? value : "";
        value = parcel.readString();
        this.mnc = value != null ? value : "";
        value = parcel.readString();
        this.operatorAlpha = value != null ? value : "";
        value = parcel.readString();
        this.operatorNumeric = value != null ? value : "";
        value = parcel.readString();
        this.carrierName = value != null ? value : "";
        value = parcel.readString();
        this.simOperator = value != null ? value : "";

        this.roaming = parcel.readInt() != 0;
        this.registrationState = parcel.readInt();
        this.accessType = parcel.readInt();
        this.dataEnabled = parcel.readInt() != 0;
        this.bandwidth = parcel.readInt();
        this.duplex = parcel.readInt();
        this.cellGeneration = parcel.readInt();
        this.signalQuality = parcel.readInt();
        this.serviceState = parcel.readInt();
        this.technology = parcel.readInt();
        this.volte = parcel.readInt() != 0;
        this.vowifi = parcel.readInt() != 0;
        this.emergencyOnly = parcel.readInt() != 0;

        this.band = parcel.readInt();
        // The parcelables list is replaced with a fresh one before reading, and its elements are
        // resolved with Parcelable's class loader.
        ArrayList list = new ArrayList();
        this.parcelables = list;
        parcel.readList(list, Parcelable.class.getClassLoader());
        this.simSlot = parcel.readInt();
        int[] values = parcel.createIntArray();
        // A missing int array becomes an empty array.
        this.intValues = values != null ? values : new int[0];

        // Copies every read parcelable into its own parcel to build the cell entries
        for (Object element : list)
        {
            Parcelable item = (Parcelable) element;
            Parcel copy = Parcel.obtain();
            // Each element is written into a newly obtained Parcel and read back from position 0,
            // which turns whatever parcelable type arrived into a CellStatusParcel. The temporary
            // Parcel is recycled after each element.
            copy.setDataPosition(0);
            item.writeToParcel(copy, 0);
            copy.setDataPosition(0);
            CellStatusParcel cellStatus = new CellStatusParcel(copy);
            this.cellInfos.add(cellStatus);
            copy.recycle();
        }
    }
}
