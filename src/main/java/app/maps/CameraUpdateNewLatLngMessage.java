/*
 * Immutable message wrapping a MeasurementComponents value named latLng, compared and hashed by
 * that value through ValueEquality.
 */
package app.maps;

import equality.ValueEquality;

public final class CameraUpdateNewLatLngMessage {

    public final MeasurementComponents latLng;


    public CameraUpdateNewLatLngMessage(MeasurementComponents latLng) {
        this.latLng = latLng;
    }


    @Override
    public boolean equals(Object obj) {
        // An exact class match is required, so null or any other type returns false before any
        // field is read.
        if (obj != null && obj.getClass().equals(CameraUpdateNewLatLngMessage.class)) {
            if (this == obj) {
                return true;
            }
            CameraUpdateNewLatLngMessage other = (CameraUpdateNewLatLngMessage) obj;
            return ValueEquality.valuesEqual(this.latLng, other.latLng);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = (CameraUpdateNewLatLngMessage.class.hashCode() * 31) + ValueEquality.valueHash(this.latLng);
        return hash;
    }

    @Override
    public String toString() {
        // The printed label is PlatformCameraUpdateNewLatLng rather than the class name, so logs
        // show that name.
        StringBuilder builder = new StringBuilder("PlatformCameraUpdateNewLatLng(latLng=");
        builder.append(latLng);
        builder.append(")");
        return builder.toString();
    }

}
