/*
 * Rebuilds an AppMetadata from a parcel laid out as a run of tagged fields. createFromParcel reads
 * where the object's fields end, seeds one local per field with its default, then reads headers
 * until that position, dispatching on the field id and passing any unlisted id to skipField. Once
 * the end position is checked, every local, present or defaulted, goes to the AppMetadata
 * constructor. newArray supplies correctly typed arrays for the Parcelable machinery.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcels.ParcelReader;

public final class AppMetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned position bounds the loop below, so fields that belong to whatever follows
        // this object are never consumed here.
        int end = ParcelReader.readHeaderEnd(parcel);
        // Any field absent from the parcel keeps the value set here; most default to false, zero
        // or null.
        boolean boolField10 = false;
        int intField15 = 0;
        boolean boolField18 = false;
        boolean boolField28 = false;
        int intField32 = 0;
        int intField38 = 0;
        long longField6 = 0;
        long longField7 = 0;
        long longField14 = 0;
        long longField22 = 0;
        long longField29 = 0;
        long longField34 = 0;
        long longField37 = 0;
        // These four strings default to the empty string rather than null, so a reader that omits
        // them still yields non-null values.
        String stringField25 = "";
        String stringField26 = "";
        String stringField31 = "";
        String stringField36 = "";
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField8 = null;
        String stringField12 = null;
        Boolean boolField21 = null;
        ArrayList<String> listField23 = null;
        String stringField27 = null;
        String stringField35 = null;
        // The only non-zero defaults: intField30 is 100, boolField9 and boolField16 are true, and
        // longField11 is Integer.MIN_VALUE widened to long.
        int intField30 = 100;
        boolean boolField9 = true;
        boolean boolField16 = true;
        long longField11 = -2147483648L;
        while (parcel.dataPosition() < end) {
            // The header carries both the field id and what ParcelReader needs to read or skip the
            // value, so it is passed to every read call.
            int header = parcel.readInt();
            // The field id is stored in the low 16 bits of the header.
            switch ((char) header) {
                case 2:
                    stringField2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    stringField3 = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    stringField4 = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    stringField5 = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    longField6 = ParcelReader.readLong(parcel, header);
                    break;
                case 7:
                    longField7 = ParcelReader.readLong(parcel, header);
                    break;
                case '\b':
                    stringField8 = ParcelReader.readString(parcel, header);
                    break;
                case '\t':
                    boolField9 = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\n':
                    boolField10 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    longField11 = ParcelReader.readLong(parcel, header);
                    break;
                case '\f':
                    stringField12 = ParcelReader.readString(parcel, header);
                    break;
                case 14:
                    longField14 = ParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    intField15 = ParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    boolField16 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 18:
                    boolField18 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 21:
                    // Field 21 is a nullable Boolean: a size of 0 leaves it null, otherwise
                    // checkSize requires exactly 4 bytes and any non-zero int reads as true.
                    int size = ParcelReader.readSize(parcel, header);
                    if (size == 0) {
                        boolField21 = null;
                        break;
                    } else {
                        ParcelReader.checkSize(parcel, size, 4);
                        boolField21 = Boolean.valueOf(parcel.readInt() != 0);
                        break;
                    }
                case 22:
                    longField22 = ParcelReader.readLong(parcel, header);
                    break;
                case 23:
                    int listSize = ParcelReader.readSize(parcel, header);
                    // The position is taken after readSize so that, once the list is read, the
                    // cursor is set to exactly the field's declared end whatever
                    // createStringArrayList consumed; a size of 0 leaves the list null.
                    int dataPosition = parcel.dataPosition();
                    if (listSize == 0) {
                        listField23 = null;
                        break;
                    } else {
                        listField23 = parcel.createStringArrayList();
                        parcel.setDataPosition(dataPosition + listSize);
                        break;
                    }
                case 25:
                    stringField25 = ParcelReader.readString(parcel, header);
                    break;
                case 26:
                    stringField26 = ParcelReader.readString(parcel, header);
                    break;
                case 27:
                    stringField27 = ParcelReader.readString(parcel, header);
                    break;
                case 28:
                    boolField28 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 29:
                    longField29 = ParcelReader.readLong(parcel, header);
                    break;
                case 30:
                    intField30 = ParcelReader.readInt(parcel, header);
                    break;
                case 31:
                    stringField31 = ParcelReader.readString(parcel, header);
                    break;
                case 32:
                    intField32 = ParcelReader.readInt(parcel, header);
                    break;
                // '"' is 34, and the next labels '#', '$', '%' and '&' are 35 through 38.
                case '"':
                    longField34 = ParcelReader.readLong(parcel, header);
                    break;
                case '#':
                    stringField35 = ParcelReader.readString(parcel, header);
                    break;
                case '$':
                    stringField36 = ParcelReader.readString(parcel, header);
                    break;
                case '%':
                    longField37 = ParcelReader.readLong(parcel, header);
                    break;
                case '&':
                    intField38 = ParcelReader.readInt(parcel, header);
                    break;
                // Ids with no case here (0, 1, 13, 17, 19, 20, 24, 33 and anything above 38) are
                // skipped so the next header is read from the right place.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Confirms the reads stopped exactly at the end position taken from the header.
        ParcelReader.checkEnd(parcel, end);
        // Arguments follow ascending field id, so adding a field means inserting its value at the
        // matching place in this list.
        return new AppMetadata(stringField2, stringField3, stringField4, stringField5, longField6, longField7,
                stringField8, boolField9, boolField10, longField11, stringField12, longField14, intField15,
                boolField16, boolField18, boolField21, longField22, listField23, stringField25, stringField26,
                stringField27, boolField28, longField29, intField30, stringField31, intField32, longField34,
                stringField35, stringField36, longField37, intField38);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an AppMetadata array so callers expecting that element type can use it.
        return new AppMetadata[size];
    }
}
