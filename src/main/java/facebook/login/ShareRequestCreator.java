/*
 * Rebuilds a DeviceAuthDialog.RequestState from a Parcel. Reads must match the write order: three
 * strings (URI, user code, request code), then two longs (interval, last poll). Changing one side
 * alone shifts every later field.
 */
package facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShareRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        DeviceAuthDialog.RequestState shareRequest = new DeviceAuthDialog.RequestState(0);

        String readString = source.readString();
        shareRequest.uri = readString;

        String readString2 = source.readString();
        shareRequest.userCode = readString2;

        String readString3 = source.readString();
        shareRequest.requestCode = readString3;

        long readLong = source.readLong();
        shareRequest.interval = readLong;

        long readLong2 = source.readLong();
        shareRequest.lastPoll = readLong2;

        return shareRequest;
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested size, for the framework to fill.
        return new DeviceAuthDialog.RequestState[size];
    }
}
