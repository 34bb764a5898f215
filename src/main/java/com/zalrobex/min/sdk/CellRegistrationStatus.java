/*
 * Registration state of a cell connection: a registered flag, a SimRole status and a timestamp,
 * given directly or read from a JSON object. isServiceEnabled derives a flag from the status, and
 * toString prints the fields only for the value-built form.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.datetime.ZonedMoment;


public final class CellRegistrationStatus implements ConnectivityState {

    /** 0 when built from values, 1 when read from JSON; only toString differs. */
    public final int kind;

    public final boolean registered;
    public final SimRole connectionStatus;

    public final ZonedMoment date;

    public CellRegistrationStatus(JsonObject json) {
        this.kind = 1;
        JsonElement registeredElement = json.get("registered");
        // A missing "registered" key reads as false.
        this.registered = registeredElement != null ? registeredElement.getAsBoolean() : false;
        JsonElement statusElement = json.get("connectionStatus");
        SimRole status;
        if (statusElement != null) {
            int value = statusElement.getAsInt();
            // An int with no matching SimRole, like a missing key, gives SimRole.Unknown, so
            // connectionStatus is never null on this path.
            status = SimRoleResolver.fromValue(value);
            if (status == null) {
                status = SimRole.Unknown;
            }
        } else {
            status = SimRole.Unknown;
        }
        this.connectionStatus = status;
        JsonElement timestampElement = json.get("timestamp");
        ZonedMoment timeStamp;
        if (timestampElement != null) {
            long millis = timestampElement.getAsLong();
            timeStamp = new ZonedMoment(Long.valueOf(millis), null, 2);
        } else {
            // A missing timestamp becomes millis 0 rather than null.
            timeStamp = new ZonedMoment(Long.valueOf(0L), null, 2);
        }
        this.date = timeStamp;
    }

    /**
     * Values are stored as given; toString calls name() on the status, so it needs a non-null
     * cellConnectionStatus.
     */
    public CellRegistrationStatus(boolean registered, SimRole cellConnectionStatus, ZonedMoment timeStamp) {
        this.kind = 0;
        this.registered = registered;
        this.connectionStatus = cellConnectionStatus;
        this.date = timeStamp;
    }

    @Override
    public SimRole getPolicy() {
        return this.connectionStatus;
    }

    @Override
    public Boolean isRegistered() {
        return Boolean.valueOf(this.registered);
    }

    @Override
    public boolean isServiceEnabled() {
        // True exactly when the status is SimRole.Unknown, for example for JSON with no
        // connectionStatus key.
        return getPolicy() == SimRole.Unknown;
    }

    @Override
    public ZonedMoment getTimestamp() {
        return this.date;
    }

    @Override
    public String toString() {
        if (this.kind == 0) {
            return "{isRegistered:" + this.registered + ", cellConnectionStatus:" + this.connectionStatus.name() + ", date: " + this.date + "}";
        }
        // The JSON-built form falls back to Object's toString, the class name and hash.
        return super.toString();
    }
}
