/*
 * Rebuilds a TimedRecord from a parcel written as a header-delimited object. Fields are read until
 * the end offset returned by validateObjectHeader, and unknown field numbers are skipped, so extra
 * data in the parcel doesn't stop the read.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.LogFilter;

public final class SessionParcelCreator implements Parcelable.Creator {
    public SessionParcelCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = LogFilter.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these zero defaults.
        long startTime = 0;
        int count = 0;
        long endTime = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // 필드 번호는 헤더의 하위 16비트
            switch ((char) header) {
                case 1:
                    startTime = LogFilter.readLong(parcel, header);
                    break;
                case 2:
                    count = LogFilter.readInt(parcel, header);
                    break;
                case 3:
                    endTime = LogFilter.readLong(parcel, header);
                    break;
                default:
                    LogFilter.skipUnknownField(parcel, header);
                    break;
            }
        }
        LogFilter.ensureAtEnd(parcel, end);
        // Values go to the constructor in field-number order 1, 2, 3, whatever order they appeared
        // in the parcel.
        return new TimedRecord(startTime, count, endTime);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new TimedRecord[size];
    }
}
