/*
 * A Parcelable value holding whether monitoring is enabled, the monitoring start and stop values,
 * and an installation id. Its only constructor is private, so instances come from CREATOR reading
 * a parcel.
 */
package com.pelnevel.appanalyzer;

import android.os.Parcel;
import android.os.Parcelable;

public class MonitorStatus implements Parcelable {
    @Override
    public String toString() {
        return "Monitoring enabled: " + monitoringEnabled +
                ", Monitoring started: " + monitoringStarted +
                ", Monitoring stopped: " + monitoringStopped;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the private constructor: int flag, two longs,
        // then the string. Changing one side alone misreads every field after the change.
        dest.writeInt(monitoringEnabled ? 1 : 0);
        dest.writeLong(monitoringStarted);
        dest.writeLong(monitoringStopped);
        dest.writeString(installationId);
    }

    public static final Parcelable.Creator<MonitorStatus> CREATOR = new Parcelable.Creator<MonitorStatus>() {
        public MonitorStatus createFromParcel(Parcel in) {
            return new MonitorStatus(in);
        }

        public MonitorStatus[] newArray(int size) {
            return new MonitorStatus[size];
        }
    };

    private MonitorStatus(Parcel in) {
        // Any nonzero int is read as true, and writeToParcel writes only 1 or 0.
        monitoringEnabled = in.readInt() == 0 ? false : true;
        monitoringStarted = in.readLong();
        monitoringStopped = in.readLong();
        installationId = in.readString();
    }

    private boolean monitoringEnabled;
    private long monitoringStarted;
    private long monitoringStopped;
    private String installationId = null;

}
