/*
 * Holds one snapshot of a mobile cell connection: signal levels, channel number, operator codes,
 * area and cell identifiers, and a failure flag. It moves between Android components as a Parcel.
 * Instances come either empty from the no-argument constructor or rebuilt by CREATOR from a parcel
 * that writeToParcel wrote, so the two must handle the same fields in the same order.
 */
package com.pelnevel.appanalyzer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * NetworkStatus contains all of the information known about the mobile network connection,
 * such as signal strength and network type.
 */
public class NetworkStatus implements Parcelable {
	private int signalStrength;
	private int RSRQ;
	private int RSRP;
	private int arfcn;
	private String networkType;
	private String networkName;
	private String mcc;
	private String mnc;
	private int locationAreaCode;
	private int cellId;
	private boolean failed;

	/**
	 * Android calls this to rebuild single instances and arrays when the object is read back from
	 * a Parcel.
	 */
	public static final Creator<NetworkStatus> CREATOR = new Creator<NetworkStatus>() {
		@Override
		public NetworkStatus createFromParcel(Parcel in) {
			return new NetworkStatus(in);
		}

		@Override
		public NetworkStatus[] newArray(int size) {
			return new NetworkStatus[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The parcel order differs from the field order: four ints, two strings, the failure flag as
	 * one byte, two strings, then cell id before location area code.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.signalStrength);
		dest.writeInt(this.RSRQ);
		dest.writeInt(this.RSRP);
		dest.writeInt(this.arfcn);
		dest.writeString(this.networkType);
		dest.writeString(this.networkName);
		dest.writeByte((byte) (this.failed ? 1 : 0));
		dest.writeString(this.mcc);
		dest.writeString(this.mnc);
		dest.writeInt(this.cellId);
		dest.writeInt(this.locationAreaCode);
	}

	/**
	 * Moving a read here without moving the matching write shifts every later value into the wrong
	 * field. The byte is held until the end, and only the value 1 becomes true.
	 */
	public NetworkStatus(Parcel in) {
		this.signalStrength = in.readInt();
		this.RSRQ = in.readInt();
		this.RSRP = in.readInt();
		this.arfcn = in.readInt();
		this.networkType = in.readString();
		this.networkName = in.readString();
		byte failedAsByte = in.readByte();
		this.mcc = in.readString();
		this.mnc = in.readString();
		// Same order as in writeToParcel
		this.cellId = in.readInt();
		this.locationAreaCode = in.readInt();
		this.failed = failedAsByte == 1;
	}

	public NetworkStatus() {

	}

	@Override
	public String toString() {
		return "NetworkStatus{" +
				"signalStrength=" + signalStrength +
				", RSRQ=" + RSRQ +
				", RSRP=" + RSRP +
				", arfcn=" + arfcn +
				", networkType='" + networkType + '\'' +
				", networkName='" + networkName + '\'' +
				", mcc='" + mcc + '\'' +
				", mnc='" + mnc + '\'' +
				", locationAreaCode=" + locationAreaCode +
				", cellId=" + cellId +
				", failed=" + failed +
				'}';
	}
}
