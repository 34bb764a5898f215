/*
 * Describes a circular area read from JSON keys "lat", "long" and "radius", and tests whether a
 * location lies inside it using Android's distance computation.
 */
package com.zalrobex.min.sdk;

import android.location.Location;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class GeoFence implements GeoArea {

    public final double latitude;

    public final double longitude;

    public final int radius;

    public GeoFence(JsonObject json) {
        JsonElement x = json.get("lat");
        double d = 0.0d;
        // A missing key defaults to 0, so an empty object gives a zero-radius fence at 0,0 that
        // matches no location, because the distance test below is strict.
        this.latitude = x != null ? x.getAsDouble() : 0.0d;
        JsonElement x2 = json.get("long");
        this.longitude = x2 != null ? x2.getAsDouble() : d;
        JsonElement x3 = json.get("radius");
        this.radius = x3 != null ? x3.getAsInt() : 0;
    }

    @Override
    public final double getLatitude() {
        return this.latitude;
    }

    @Override
    public final double getLongitude() {
        return this.longitude;
    }

    @Override
    public final boolean isSameArea(GeoArea other) {
        // Compares doubles exactly, so two areas whose coordinates differ only by rounding count
        // as different.
        return getLatitude() == other.getLatitude() && getLongitude() == other.getLongitude() && getRadius() == other.getRadius();
    }

    @Override
    public final boolean matches(LocationSnapshot locationSnapshot) {
        float[] fArr = new float[3];
        Location.distanceBetween(getLatitude(), getLongitude(), locationSnapshot.getLatitude(), locationSnapshot.getLongitude(), fArr);
        // distanceBetween puts the distance in metres into fArr[0]. The test is strict: with
        // radius 100, a point 99.5 m away matches and one exactly 100 m away does not.
        return fArr[0] < ((float) getRadius());
    }

    @Override
    public final int getRadius() {
        return this.radius;
    }
}
