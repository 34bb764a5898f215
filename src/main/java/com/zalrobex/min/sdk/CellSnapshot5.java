/*
 * Holds a parcelable snapshot of cellular service state: status values, operator names, mode
 * flags, network and roaming ids, channel, bandwidths, SIM details and a list of per-cell
 * parcelables. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them. It then rebuilds cellInfos by writing each stored parcelable into a scratch parcel and
 * reading it back as a CellInfoParcel. findWwanByKey searches those rebuilt entries.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

public final class CellSnapshot5 implements Parcelable {
    public int status;
    public int secondaryStatus;
    public int networkType;
    public int[] bandwidths;
    /**
     * Per-cell parcelables in their wire form. writeToParcel writes this list, and the parcel
     * constructor fills it before converting each entry into cellInfos.
     */
    public final ArrayList parcelables;
    /**
     * CellInfoParcel entries rebuilt from parcelables. findWwanByKey locks this list and scans it.
     */
    public final ArrayList cellInfos;
    public String longName;
    public String shortName;
    public String numericName;
    public boolean manualMode;
    public boolean emergencyMode;
    public int indicator;
    public int networkId;
    public int systemId;
    public int roamingIndicator;
    public int defaultRoamingIndicator;
    public int iconIndex;
    public boolean aggregated;
    public int boost;
    public int channel;
    public String simCountry;
    public String simOperator;
    public boolean dataRoaming;
    public boolean preferred;

    /**
     * Creator the Android framework uses to rebuild instances from a Parcel.
     */
    public static final ParcelCreator2 CREATOR = new ParcelCreator2();

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Fields are read in the same order writeToParcel writes them. Changing the order on one side
     * without the other shifts every later value.
     */
    public CellSnapshot5(Parcel parcel) {
        this();
        try {
            this.status = parcel.readInt();
            this.secondaryStatus = parcel.readInt();
            this.longName = parcel.readString();
            this.shortName = parcel.readString();
            this.numericName = parcel.readString();
            // The booleans up to aggregated travel as ints, where any nonzero value means true.
            // This matches the 1 or 0 that writeToParcel writes.
            this.manualMode = parcel.readInt() != 0;
            this.emergencyMode = parcel.readInt() != 0;
            this.indicator = parcel.readInt();
            this.networkId = parcel.readInt();
            this.systemId = parcel.readInt();
            this.roamingIndicator = parcel.readInt();
            this.defaultRoamingIndicator = parcel.readInt();
            this.iconIndex = parcel.readInt();
            this.aggregated = parcel.readInt() != 0;
            this.boost = parcel.readInt();
            // A failing list read is swallowed, so the fields after it are still read.
            try {
                ArrayList arrayList = this.parcelables;
                parcel.readList(arrayList, Parcelable.class.getClassLoader());
            } catch (Exception ignored) {
            }
            this.channel = parcel.readInt();
            // A null array from the parcel becomes an empty array, so bandwidths is not null after
            // this step.
            int[] createIntArray = parcel.createIntArray();
            if (createIntArray == null) {
                createIntArray = new int[0];
            }
            this.bandwidths = createIntArray;
            this.networkType = parcel.readInt();
            this.simCountry = parcel.readString();
            this.simOperator = parcel.readString();
            this.dataRoaming = parcel.readBoolean();
            this.preferred = parcel.readBoolean();
            // Re-read every stored parcelable as a cell info entry
            Iterator it = this.parcelables.iterator();
            while (it.hasNext()) {
                Parcelable parcelable = (Parcelable) it.next();
                // Each entry goes through a scratch parcel. The position is reset before writing
                // and again before reading, so CellInfoParcel parses from the start. recycle then
                // returns the parcel to the pool.
                Parcel obtain = Parcel.obtain();
                obtain.setDataPosition(0);
                parcelable.writeToParcel(obtain, 0);
                obtain.setDataPosition(0);
                CellInfoParcel cellInfoParcel = new CellInfoParcel(obtain);
                this.cellInfos.add(cellInfoParcel);
                obtain.recycle();
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Returns the first entry whose registration state is WWAN and whose signal type equals key.
     * It returns null when nothing matches, for example when cellInfos is empty.
     */
    public final CellInfoParcel findWwanByKey(DomainType key) {
        synchronized (this.cellInfos) {
            for (Object obj : this.cellInfos) {
                CellInfoParcel cellInfoParcel = (CellInfoParcel) obj;
                if (cellInfoParcel.getRegState() == NetworkType2.WWAN && cellInfoParcel.getSignalType() == key) {
                    return (CellInfoParcel) obj;
                }
            }
            return null;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.status);
        parcel.writeInt(this.secondaryStatus);
        parcel.writeString(this.longName);
        parcel.writeString(this.shortName);
        parcel.writeString(this.numericName);
        parcel.writeInt(this.manualMode ? 1 : 0);
        parcel.writeInt(this.emergencyMode ? 1 : 0);
        parcel.writeInt(this.indicator);
        parcel.writeInt(this.networkId);
        parcel.writeInt(this.systemId);
        parcel.writeInt(this.roamingIndicator);
        parcel.writeInt(this.defaultRoamingIndicator);
        parcel.writeInt(this.iconIndex);
        parcel.writeInt(this.aggregated ? 1 : 0);
        parcel.writeInt(this.boost);
        // Holds the list's monitor while writing it, so code that also locks parcelables cannot
        // change it mid-write.
        synchronized (this.parcelables) {
            ArrayList parcelables = this.parcelables;
            parcel.writeList(parcelables);
        }
        parcel.writeInt(this.channel);
        parcel.writeIntArray(this.bandwidths);
        parcel.writeInt(this.networkType);
        parcel.writeString(this.simCountry);
        parcel.writeString(this.simOperator);
        parcel.writeBoolean(this.dataRoaming);
        parcel.writeBoolean(this.preferred);
    }

    /**
     * Defaults are status and secondaryStatus 1, networkType set to the FrequencyBand Unknown
     * code, an empty bandwidths array and two empty lists. The parcel constructor starts from
     * these.
     */
    public CellSnapshot5() {
        this.status = 1;
        this.secondaryStatus = 1;
        this.networkType = FrequencyBand.Unknown.getCode();
        this.bandwidths = new int[0];
        ArrayList x = new ArrayList();
        this.parcelables = x;
        ArrayList x2 = new ArrayList();
        this.cellInfos = x2;
    }
}
