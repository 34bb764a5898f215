/*
 * Parcelable holder for a start time, a count and an end time, written as one tagged parcel object
 * and rebuilt by the SessionParcelCreator in CREATOR.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.BaseParcelable;
import parcelwrite.ParcelWriter;

public final class TimedRecord extends BaseParcelable {
    public static final Parcelable.Creator<TimedRecord> CREATOR = new SessionParcelCreator();

    public final long startTime;

    public final int count;

    public final long endTime;

    public TimedRecord(long startTime, int count, long endTime) {
        this.startTime = startTime;
        this.count = count;
        this.endTime = endTime;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Each header pairs a field id with its byte size, 8 for the two longs and 4 for the int,
        // and comes just before the value it describes.
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.startTime);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.endTime);
        ParcelWriter.finishObject(parcel, start);
    }
}
