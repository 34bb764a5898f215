/*
 * Event with a name, timestamp and count that is written to a Parcel as a header-framed object
 * with fields numbered 1 to 3. ParcelableEventCreator reads those ids back.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.BaseParcelable;
import writers.ParcelWriter;

public final class ParcelableEvent extends BaseParcelable
{
	public static final Parcelable.Creator<ParcelableEvent> CREATOR = new ParcelableEventCreator();
	public final String name;
	public final long timestamp;
	public final int count;

	public ParcelableEvent(final long timestamp, final String name, final int count)
	{
		this.name = name;
		this.timestamp = timestamp;
		this.count = count;
	}

	@Override
	public final void writeToParcel(final Parcel parcel, final int flags)
	{
		// The returned start position must be passed to finishObjectHeader to close the object.
		final int start = ParcelWriter.beginObjectHeader(parcel, 20293);
		ParcelWriter.writeString(parcel, 1, name);
		// Each primitive field gets a header with its id and byte size, 8 for the long and 4 for
		// the int, before its value.
		ParcelWriter.writeHeader(parcel, 2, 8);
		parcel.writeLong(timestamp);
		ParcelWriter.writeHeader(parcel, 3, 4);
		parcel.writeInt(count);
		ParcelWriter.finishObjectHeader(parcel, start);
	}
}
