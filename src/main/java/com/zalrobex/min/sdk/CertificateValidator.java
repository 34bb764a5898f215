/*
 * Decides for each update value whether to call listener.onUpdate. A LocationSnapshot notifies
 * when it lies less than 5.8 from the previous location sample, a ConnectionType notifies when it
 * is Wi-Fi, a WifiSnapshot notifies when it is roaming, and any other value never notifies.
 */
package com.zalrobex.min.sdk;

public final class CertificateValidator extends androidx.fragment.app.l {

    public LocationSnapshot previousSample;

    public CertificateValidator(Object obj, int i) {
        super(obj, i);
    }

    @Override
    public void s(Object value, UpdateCallback listener) {
        // Both getClass calls throw NullPointerException on a null argument before any state
        // changes.
        value.getClass();
        listener.getClass();
        boolean shouldNotify = false;
        if (value instanceof LocationSnapshot) {
            LocationSnapshot location = (LocationSnapshot) value;
            LocationSnapshot loc = this.previousSample;
            // With no earlier sample the location is measured against itself. Later, a distance of
            // 3.0 notifies since 3.0 < 5.8, while 6.0 does not.
            if (loc == null) {
                loc = location;
            }
            shouldNotify = ((double) location.distanceTo(loc)) < 5.8d;
            // Updated on every location, whether it notifies or not, so each comparison is against
            // the immediately preceding sample.
            this.previousSample = location;
        } else if (value instanceof ConnectionType) {
            shouldNotify = ((ConnectionType) value).isWifi();
        } else if (value instanceof WifiSnapshot) {
            shouldNotify = ((WifiSnapshot) value).isRoaming();
        }
        if (shouldNotify) {
            listener.onUpdate();
        }
    }
}
