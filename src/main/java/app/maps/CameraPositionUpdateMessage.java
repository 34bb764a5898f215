/*
 * Immutable message carrying one camera position, with value equality, hashing and a printable
 * form.
 */
package app.maps;

import equality.ValueEquality;

public final class CameraPositionUpdateMessage {

    public final CameraPosition cameraPosition;


    public CameraPositionUpdateMessage(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }


    @Override
    public boolean equals(Object obj) {
        // Only an object of exactly this class can be equal. The identity shortcut runs after the
        // class check, and the position is then compared through ValueEquality.
        if (obj != null && obj.getClass().equals(CameraPositionUpdateMessage.class)) {
            if (this == obj) {
                return true;
            }
            CameraPositionUpdateMessage other = (CameraPositionUpdateMessage) obj;
            return ValueEquality.valuesEqual(this.cameraPosition, other.cameraPosition);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The class hash times 31 plus the position hash depends on the same single field that
        // equals compares, which keeps the two consistent.
        int hash = ((CameraPositionUpdateMessage.class.hashCode()) * 31) + ValueEquality.valueHash(this.cameraPosition);
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PlatformCameraUpdateNewCameraPosition(cameraPosition=");
        builder.append(cameraPosition);
        builder.append(")");
        return builder.toString();
    }

}
