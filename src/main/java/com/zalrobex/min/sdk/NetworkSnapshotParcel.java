/*
 * Parcelable carrier for a telephony snapshot: operator strings, coverage and radio codes, roaming
 * and NR flags, raw cell info parcelables, and CellInfoParcel2 snapshots derived from them. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so an added
 * field must take the same position in both. Reading starts from the no-arg defaults, turns null
 * strings and arrays into empty ones, and swallows any exception, so a truncated parcel leaves the
 * remaining fields at their defaults. snapshots are rebuilt on each read and are not written.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class NetworkSnapshotParcel implements Parcelable {
   /**
    * Android looks up this static CREATOR field to rebuild instances from a Parcel.
    */
   public static final NetworkSnapshotParcelCreator CREATOR = new NetworkSnapshotParcelCreator();
   public int voiceCoverage;
   public int dataCoverage;
   public String simOperator;
   public String simCountryIso;
   public String carrierName;
   public String networkOperator;
   public String networkCountryIso;
   public String networkCode;
   /**
    * Raw cell info entries in parcel form; writeToParcel locks on this list while writing it.
    */
   public final ArrayList cellInfoList;
   public int[] cellBandwidths;
   public int frequencyBand;
   public String operatorLongName;
   public String operatorShortName;
   /**
    * CellInfoParcel2 copies built from cellInfoList during unparcelling; findWwanSnapshot locks on
    * this list while scanning it.
    */
   public final ArrayList snapshots;
   public boolean roaming;
   public boolean dataRoaming;
   public int voiceRadioTechnology;
   public int dataRadioTechnology;
   public int cellQuality;
   public int signalLevel;
   public int cellRank;
   public int duplexMode;
   public boolean carrierAggregation;
   public int nrState;
   public int channelNumber;
   public boolean nrAvailable;

   public NetworkSnapshotParcel(Parcel source) {
      this();
      // One try covers every read: an exception at any step stops reading, keeps the fields
      // already set and the defaults for the rest, and never reaches the caller.
      try {
         this.voiceCoverage = source.readInt();
         this.dataCoverage = source.readInt();
         String simOperator = source.readString();
         // readString returns null where writeString wrote null, so nulls become "" and the string
         // fields stay non-null.
         this.simOperator = simOperator == null ? "" : simOperator;
         String simCountryIso = source.readString();
         this.simCountryIso = simCountryIso == null ? "" : simCountryIso;
         String carrierName = source.readString();
         this.carrierName = carrierName == null ? "" : carrierName;
         String networkOperator = source.readString();
         this.networkOperator = networkOperator == null ? "" : networkOperator;
         String networkCountryIso = source.readString();
         this.networkCountryIso = networkCountryIso == null ? "" : networkCountryIso;
         String networkCode = source.readString();
         this.networkCode = networkCode == null ? "" : networkCode;
         // Booleans travel as ints: any non-zero value reads as true, matching the 1 and 0 written
         // below.
         this.roaming = source.readInt() != 0;
         this.dataRoaming = source.readInt() != 0;
         this.voiceRadioTechnology = source.readInt();
         this.dataRadioTechnology = source.readInt();
         this.cellQuality = source.readInt();
         this.signalLevel = source.readInt();
         this.cellRank = source.readInt();
         this.duplexMode = source.readInt();
         this.carrierAggregation = source.readInt() != 0;
         this.nrState = source.readInt();

         try {
            // The inner try lets a list that cannot be unparcelled leave cellInfoList partly or
            // wholly filled while reading goes on with the next field; entries are resolved with
            // the class loader of Parcelable itself.
            source.readList(this.cellInfoList, Parcelable.class.getClassLoader());
         } catch (Exception ignored) {
         }

         this.channelNumber = source.readInt();
         int[] cellBandwidths = source.createIntArray();
         // createIntArray returns null for a null array, which becomes an empty array as in the
         // default.
         this.cellBandwidths = cellBandwidths == null ? new int[0] : cellBandwidths;
         this.frequencyBand = source.readInt();
         String operatorLongName = source.readString();
         this.operatorLongName = operatorLongName == null ? "" : operatorLongName;
         String operatorShortName = source.readString();
         this.operatorShortName = operatorShortName == null ? "" : operatorShortName;
         // readBoolean pairs with the writeBoolean below; both Parcel methods need API level 29.
         this.nrAvailable = source.readBoolean();

         // Re-read every raw cell info entry as a snapshot through a temporary parcel.
         ArrayList cellInfoList = this.cellInfoList;
         int size = cellInfoList.size();
         int index = 0;
         while (index < size) {
            Parcelable cellInfo = (Parcelable)cellInfoList.get(index);
            index++;
            // Each entry is written into a fresh pooled parcel, and the position is reset to 0
            // before reading so CellInfoParcel2 starts at that entry's data; recycle returns the
            // parcel to the pool. An exception here ends the loop through the outer catch, so
            // later entries get no snapshot.
            Parcel p = Parcel.obtain();
            p.setDataPosition(0);
            cellInfo.writeToParcel(p, 0);
            p.setDataPosition(0);
            CellInfoParcel2 snapshot = new CellInfoParcel2(p);
            this.snapshots.add(snapshot);
            p.recycle();
         }
      } catch (Exception ignored) {
      }
   }

   /**
    * Returns the first snapshot in list order whose type is WWAN and whose SIM info equals simInfo
    * by ==. Returns null when nothing matches or the list is empty.
    */
   public final CellInfoParcel2 findWwanSnapshot(DomainType simInfo) {
      synchronized (this.snapshots) {
         ArrayList snapshots = this.snapshots;
         int size = snapshots.size();
         int index = 0;
         while (index < size) {
            CellInfoParcel2 snapshot = (CellInfoParcel2)snapshots.get(index);
            index++;
            if (snapshot.getTypeDescriptor() == NetworkType2.WWAN && snapshot.getSimInfo() == simInfo) {
               return snapshot;
            }
         }

         return null;
      }
   }

   @Override
   public int describeContents() {
      // 0 declares that the parcel carries no file descriptors.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // The write order must match the read order in the Parcel constructor field for field; e.g.
      // swapping roaming and dataRoaming here would swap them on every read.
      dest.writeInt(this.voiceCoverage);
      dest.writeInt(this.dataCoverage);
      dest.writeString(this.simOperator);
      dest.writeString(this.simCountryIso);
      dest.writeString(this.carrierName);
      dest.writeString(this.networkOperator);
      dest.writeString(this.networkCountryIso);
      dest.writeString(this.networkCode);
      dest.writeInt(this.roaming ? 1 : 0);
      dest.writeInt(this.dataRoaming ? 1 : 0);
      dest.writeInt(this.voiceRadioTechnology);
      dest.writeInt(this.dataRadioTechnology);
      dest.writeInt(this.cellQuality);
      dest.writeInt(this.signalLevel);
      dest.writeInt(this.cellRank);
      dest.writeInt(this.duplexMode);
      dest.writeInt(this.carrierAggregation ? 1 : 0);
      dest.writeInt(this.nrState);
      // The lock is held while writeList iterates, to exclude other code that synchronises on the
      // same list.
      synchronized (this.cellInfoList) {
         dest.writeList(this.cellInfoList);
      }

      dest.writeInt(this.channelNumber);
      dest.writeIntArray(this.cellBandwidths);
      dest.writeInt(this.frequencyBand);
      dest.writeString(this.operatorLongName);
      dest.writeString(this.operatorShortName);
      dest.writeBoolean(this.nrAvailable);
   }

   /**
    * Defaults used both for new objects and as the starting point for unparcelling: unknown
    * coverage and band codes, empty strings, arrays and lists. The radio-technology and the other
    * int fields keep Java's default 0.
    */
   public NetworkSnapshotParcel() {
      super();
      this.voiceCoverage = CoverageState.COVERAGE_UNKNOWN.getCode();
      this.dataCoverage = CoverageState.COVERAGE_UNKNOWN.getCode();
      this.simOperator = "";
      this.simCountryIso = "";
      this.carrierName = "";
      this.networkOperator = "";
      this.networkCountryIso = "";
      this.networkCode = "";
      NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN.getCode();
      NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN.getCode();
      this.cellInfoList = new ArrayList();
      this.cellBandwidths = new int[0];
      this.frequencyBand = FrequencyBand.Unknown.getCode();
      this.operatorLongName = "";
      this.operatorShortName = "";
      this.snapshots = new ArrayList();
   }
}
