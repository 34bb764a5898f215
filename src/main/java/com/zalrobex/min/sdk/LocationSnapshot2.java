/*
 * Immutable location fix rebuilt from a JSON object and exposed through the LocationSnapshot
 * getters. Numeric keys default to zero when absent. For altitude, speed, accuracy, bearing,
 * bearing accuracy and vertical accuracy, a has-flag also records whether the key appeared, so a
 * real 0 can be told apart from a missing value. Validity, source, mock state and the event rates
 * have their own fallbacks. toJsonString goes back out through a shared lazily created serializer,
 * and distanceTo uses a shared distance helper.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.datetime.ZonedMoment;

public final class LocationSnapshot2 implements LocationSnapshot {
    public final double latitude;
    public final double longitude;
    public final boolean hasAltitude;
    public final double altitude;
    public final boolean hasSpeed;
    public final float speed;
    public final boolean hasAccuracy;
    public final float accuracy;
    public final long elapsedTime;
    public final ZonedMoment date;
    public final String provider;
    public final float bearing;
    public final boolean hasBearing;
    public final boolean hasBearingAccuracy;
    public final float bearingAccuracy;
    public final boolean hasVerticalAccuracy;
    public final float verticalAccuracy;
    public final boolean valid;
    public final MobileServiceProvider client;
    public final Boolean mock;
    public final Double eventsPerHourShort;
    public final Double eventsPerHourCustom;

    /**
     * Any key that is present must hold a value of the matching JSON type; a value that cannot be
     * read as a number, string or boolean makes the constructor throw.
     */
    public LocationSnapshot2(JsonObject json) {
        java.util.Map<String, JsonElement> members = json.asMap();
        JsonElement latJsonElement = json.get("latitude");
        this.latitude = latJsonElement != null ? latJsonElement.getAsDouble() : 0.0d;
        JsonElement lngJsonElement = json.get("longitude");
        this.longitude = lngJsonElement != null ? lngJsonElement.getAsDouble() : 0.0d;
        this.hasAltitude = members.containsKey("altitude");
        JsonElement altJsonElement = json.get("altitude");
        this.altitude = altJsonElement != null ? altJsonElement.getAsDouble() : 0.0d;
        this.hasSpeed = members.containsKey("speed");
        JsonElement speedJsonElement = json.get("speed");
        float defaultVerticalAccuracy = 0.0f;
        this.speed = speedJsonElement != null ? speedJsonElement.getAsFloat() : 0.0f;
        this.hasAccuracy = members.containsKey("accuracy");
        JsonElement accuracyJsonElement = json.get("accuracy");
        this.accuracy = accuracyJsonElement != null ? accuracyJsonElement.getAsFloat() : 0.0f;
        JsonElement elapsedTimeJsonElement = json.get("elapsedTime");
        this.elapsedTime = elapsedTimeJsonElement != null ? elapsedTimeJsonElement.getAsLong() : 0L;
        Double defaultEventsPerHourCustom = null;
        JsonElement timestampJsonElement = json.get("timestamp");
        // A missing timestamp builds the date from 0 ms rather than failing.
        this.date = new ZonedMoment(Long.valueOf(timestampJsonElement != null ? timestampJsonElement.getAsLong() : 0L), null, 2);
        JsonElement providerJsonElement = json.get("provider");
        // provider stays null when absent, unlike the numeric fields.
        this.provider = providerJsonElement != null ? providerJsonElement.getAsString() : null;
        JsonElement bearingJsonElement = json.get("bearing");
        this.bearing = bearingJsonElement != null ? bearingJsonElement.getAsFloat() : 0.0f;
        this.hasBearing = members.containsKey("bearing");
        this.hasBearingAccuracy = members.containsKey("bearingAccuracy");
        JsonElement bearingAccuracyJsonElement = json.get("bearingAccuracy");
        this.bearingAccuracy = bearingAccuracyJsonElement != null ? bearingAccuracyJsonElement.getAsFloat() : 0.0f;
        this.hasVerticalAccuracy = members.containsKey("verticalAccuracy");
        JsonElement verticalAccuracyJsonElement = json.get("verticalAccuracy");
        this.verticalAccuracy = verticalAccuracyJsonElement != null ? verticalAccuracyJsonElement.getAsFloat() : defaultVerticalAccuracy;
        JsonElement isValidJsonElement = json.get("isValid");
        boolean isValid;
        if (isValidJsonElement != null) {
            isValid = isValidJsonElement.getAsBoolean();
        } else {
            // Without an explicit isValid, the fix is valid only when elapsedTime is below 120000:
            // 119999 passes, 120000 fails, and a missing elapsedTime (0) passes. An explicit
            // isValid wins even if it contradicts elapsedTime.
            isValid = this.elapsedTime < 120000L;
        }
        this.valid = isValid;
        JsonElement clientJsonElement = json.get("client");
        MobileServiceProvider labeledClient;
        // The client label is resolved through TypeLookup.fromLabel. An absent key, or a label
        // with no match, gives MobileServiceProvider.Unknown, so client is never null.
        if (clientJsonElement != null) {
            String clientString = clientJsonElement.getAsString();
            if (clientString != null) {
                labeledClient = TypeLookup.fromLabel(clientString);
                if (labeledClient == null) {
                    labeledClient = MobileServiceProvider.Unknown;
                }
            } else {
                labeledClient = MobileServiceProvider.Unknown;
            }
        } else {
            labeledClient = MobileServiceProvider.Unknown;
        }
        this.client = labeledClient;
        JsonElement isMockJsonElement = json.get("isMock");
        Boolean isMock;
        // mock stays null when absent, so an unreported value differs from false. The two
        // event-rate fields below follow the same null-when-absent rule.
        if (isMockJsonElement != null) {
            isMock = Boolean.valueOf(isMockJsonElement.getAsBoolean());
        } else {
            isMock = null;
        }
        this.mock = isMock;
        JsonElement eventsPerHourShortJsonElement = json.get("eventsPerHourShort");
        Double eventsShort;
        if (eventsPerHourShortJsonElement != null) {
            eventsShort = Double.valueOf(eventsPerHourShortJsonElement.getAsDouble());
        } else {
            eventsShort = null;
        }
        this.eventsPerHourShort = eventsShort;
        JsonElement eventsPerHourCustomJsonElement = json.get("eventsPerHourCustom");
        this.eventsPerHourCustom = eventsPerHourCustomJsonElement != null
                ? Double.valueOf(eventsPerHourCustomJsonElement.getAsDouble()) : defaultEventsPerHourCustom;
    }

    @Override
    public final double getLatitude() {
        // Returns 0.0 when the JSON had no latitude key; there is no flag for that case.
        return this.latitude;
    }

    @Override
    public final boolean getHasSpeed() {
        return this.hasSpeed;
    }

    @Override
    public final double getLongitude() {
        return this.longitude;
    }

    /**
     * Returns the client parsed from the JSON client label.
     */
    @Override
    public final MobileServiceProvider getSource() {
        return this.client;
    }

    @Override
    public final boolean getHasAccuracy() {
        return this.hasAccuracy;
    }

    @Override
    public final float getSpeed() {
        return this.speed;
    }

    @Override
    public final float getBearing() {
        return this.bearing;
    }

    @Override
    public final boolean getHasBearingAccuracy() {
        return this.hasBearingAccuracy;
    }

    @Override
    public final float getVerticalAccuracy() {
        return this.verticalAccuracy;
    }

    @Override
    public final long getElapsedTime() {
        return this.elapsedTime;
    }

    @Override
    public final Double getEventsPerHourCustom() {
        // Null when the JSON had no eventsPerHourCustom key.
        return this.eventsPerHourCustom;
    }

    @Override
    public final Double getEventsPerHourShort() {
        return this.eventsPerHourShort;
    }

    @Override
    public final String getProvider() {
        return this.provider;
    }

    @Override
    public final String toJsonString() {
        // The serializer is created on the first call and reused afterwards.
        return ((SdkSerializer) LocationSnapshotSerialization.serializer.getValue()).toJson(this);
    }

    @Override
    public final boolean isValid() {
        // Holds either the JSON isValid value or the result of the elapsedTime rule from the
        // constructor.
        return this.valid;
    }

    @Override
    public final float getAccuracy() {
        return this.accuracy;
    }

    @Override
    public final boolean getHasVerticalAccuracy() {
        return this.hasVerticalAccuracy;
    }

    @Override
    public final float getBearingAccuracy() {
        return this.bearingAccuracy;
    }

    @Override
    public final double getAltitude() {
        return this.altitude;
    }

    @Override
    public final boolean getHasAltitude() {
        // True only if the JSON had an altitude key; when it is false, getAltitude returns 0.0.
        return this.hasAltitude;
    }

    @Override
    public final ZonedMoment getDate() {
        return this.date;
    }

    @Override
    public final float distanceTo(LocationSnapshot other) {
        // Delegates to TelephonyUtils.distanceBetween with this fix as the first argument.
        return TelephonyUtils.distanceBetween(this, other);
    }

    @Override
    public final boolean getHasBearing() {
        return this.hasBearing;
    }

    @Override
    public final Boolean isMock() {
        // Null means the JSON had no isMock key.
        return this.mock;
    }
}
