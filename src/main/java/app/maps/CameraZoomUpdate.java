/*
 * Immutable value holding one zoom-direction flag; equality, hashing and text form are all derived
 * from that flag alone.
 */
package app.maps;

import objects.Values;

public final class CameraZoomUpdate {
    public final boolean out;

    public CameraZoomUpdate(boolean out) {
        this.out = out;
    }

    @Override
    public boolean equals(Object other) {
        // An exact runtime class match is required, so null and every other type compare unequal.
        if (other == null || !other.getClass().equals(CameraZoomUpdate.class)) {
            return false;
        }
        return this == other || Values.same(this.out, ((CameraZoomUpdate) other).out);
    }

    @Override
    public int hashCode() {
        int classHash = CameraZoomUpdate.class.hashCode() * 31;
        return Values.hash(this.out) + classHash;
    }

    @Override
    public String toString() {
        return "PlatformCameraUpdateZoom(out=" + this.out + ")";
    }
}
