/*
 * Rebuilds a ParcelableEvent by reading field headers until the end offset of the object. It
 * dispatches on each field id and skips unknown ids, so fields that are absent keep 0, 0 and null.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import readers.ParcelReader;

public final class ParcelableEventCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(final Parcel parcel)
	{
		final int end = ParcelReader.validateObjectHeader(parcel);

		long timestamp = 0;
		int count = 0;
		String name = null;

		// end comes from validateObjectHeader, so the loop reads only this object's bytes and
		// stops at any trailing data.
		while (parcel.dataPosition() < end)
		{
			final int header = parcel.readInt();

			// the low 16 bits of the header hold the field id
			switch ((char) header)
			{
				case 1:
					name = ParcelReader.createString(parcel, header);

					break;

				case 2:
					timestamp = ParcelReader.readLong(parcel, header);

					break;

				case 3:
					count = ParcelReader.readInt(parcel, header);

					break;

				default:
					ParcelReader.skipUnknownField(parcel, header);

					break;
			}
		}
		ParcelReader.ensureAtEnd(parcel, end);

		// The constructor takes the timestamp first, unlike the field id order.
		return new ParcelableEvent(timestamp, name, count);
	}

	@Override
	public final Object[] newArray(final int size) {
		return new ParcelableEvent[size];
	}
}
