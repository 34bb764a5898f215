/*
 * Holds one parcelable user attribute: a type, name, timestamp, origin and a value kept in a long,
 * double or string field. UserAttributeCreator reads parcels into the eight-argument constructor;
 * the other two constructors build type-2 attributes from an entry or a raw object and accept only
 * Long, String, Double or null. Writing is delegated back to UserAttributeCreator.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import errors.Failures;
import he.i0_2;
import parcels.BaseParcelable;

public final class UserAttribute extends BaseParcelable {
    public static final Parcelable.Creator<UserAttribute> CREATOR = new UserAttributeCreator();

    public final int type;

    public final String name;

    public final long timestamp;

    public final Long longValue;

    public final String stringValue;

    public final String origin;

    public final Double doubleValue;

    public UserAttribute(int type, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        Double resolvedDouble;
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // Type 1 carries its numeric value as a float.
        if (type == 1) {
            // For example a floatValue of 2.5f becomes 2.5; a null float gives a null double, and
            // any doubleValue passed alongside type 1 is dropped.
            resolvedDouble = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        } else {
            resolvedDouble = doubleValue;
        }
        this.doubleValue = resolvedDouble;
        this.stringValue = stringValue;
        this.origin = origin;
    }

    /**
     * Routes through the raw-value constructor, so the result is always type 2.
     */
    public UserAttribute(UserAttributeEntry entry) {
        this(entry.timestamp, entry.value, entry.name, entry.origin);
    }

    public UserAttribute(long timestamp, Object value, String name, String origin) {
        i0_2.e(name);
        type = 2;

        this.name = name;

        this.timestamp = timestamp;
        this.origin = origin;

        if (value == null) {
            // A null value leaves all three value fields null.
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
        } else {
            // An Integer or Float value lands here, since only Long, String and Double are
            // matched; throw null raises NullPointerException if fail ever returns, so no object
            // is built.
            Failures.fail("User attribute given of un-supported type");
            throw null;
        }
    }

    /**
     * Checks long, then double, then string, so the long wins when the full constructor set
     * several; returns null when none is set.
     */
    public final Object getValue() {
        Long longValue = this.longValue;
        if (longValue != null) {
            return longValue;
        }
        Double doubleValue = this.doubleValue;
        if (doubleValue != null) {
            return doubleValue;
        }
        String stringValue = this.stringValue;
        if (stringValue != null) {
            return stringValue;
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        UserAttributeCreator.writeAttribute(this, parcel);
    }
}
