/*
 * Converts UserAttribute objects to and from a tagged parcel object. writeAttribute emits type,
 * name and timestamp under ids 1 to 3, then the long, string, origin and double under ids 4, 6, 7
 * and 8, leaving the long and double out when null. createFromParcel reads headers until the
 * object's end, picks each field by id, and hands all values, including a float under id 5, to the
 * full UserAttribute constructor.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import parcelread.LogFilter;
import parcelwrite.ParcelWriter;

public final class UserAttributeCreator implements Parcelable.Creator {
    // Field 5 (the float value) is read for older parcels but never written.
    public static void writeAttribute(UserAttribute attr, Parcel out) {
        int type = attr.type;
        int start = ParcelWriter.beginObject(out, 20293);
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(type);
        ParcelWriter.writeString(out, 2, attr.name);
        long timestamp = attr.timestamp;
        ParcelWriter.writeHeader(out, 3, 8);
        out.writeLong(timestamp);
        Long longValue = attr.longValue;
        // A null long writes no header at all, so a reader leaves it null by default rather than
        // through a zero size.
        if (longValue != null) {
            ParcelWriter.writeHeader(out, 4, 8);
            out.writeLong(longValue);
        }
        ParcelWriter.writeString(out, 6, attr.stringValue);
        ParcelWriter.writeString(out, 7, attr.origin);
        Double doubleValue = attr.doubleValue;
        if (doubleValue != null) {
            ParcelWriter.writeHeader(out, 8, 8);
            out.writeDouble(doubleValue);
        }
        ParcelWriter.finishObject(out, start);
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = LogFilter.readObjectEnd(in);
        String name = null;
        Long longValue = null;
        Float floatValue = null;
        String stringValue = null;
        String origin = null;
        Double doubleValue = null;
        // Fields absent from the parcel keep these defaults: 0 for type and timestamp, null for
        // everything else.
        long timestamp = 0L;
        int type = 0;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // Only the low 16 bits of the header, taken by the char cast, name the field id; the
            // full header still goes to the readers.
            switch ((char) header) {
                case 1:
                    type = LogFilter.readInt(in, header);
                    break;
                case 2:
                    name = LogFilter.readString(in, header);
                    break;
                case 3:
                    timestamp = LogFilter.readLong(in, header);
                    break;
                case 4: {
                    int size = LogFilter.readSize(in, header);
                    // A size of 0 leaves the value null; any other size goes to checkSize with 8
                    // before the eight bytes are read.
                    if (size == 0) {
                        longValue = null;
                        break;
                    }
                    LogFilter.checkSize(in, size, 8);
                    longValue = in.readLong();
                    break;
                }
                case 5:
                    floatValue = LogFilter.readFloat(in, header);
                    break;
                case 6:
                    stringValue = LogFilter.readString(in, header);
                    break;
                case 7:
                    origin = LogFilter.readString(in, header);
                    break;
                case 8: {
                    int size = LogFilter.readSize(in, header);
                    if (size == 0) {
                        doubleValue = null;
                        break;
                    }
                    LogFilter.checkSize(in, size, 8);
                    doubleValue = in.readDouble();
                    break;
                }
                // Unrecognized ids go to skip with their header instead of ending the loop.
                default:
                    LogFilter.skip(in, header);
                    break;
            }
        }
        LogFilter.ensureAtEnd(in, end);
        return new UserAttribute(type, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserAttribute[size];
    }
}
