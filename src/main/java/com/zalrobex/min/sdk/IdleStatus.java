/*
 * Holds two idle flags, light and deep, built either from JSON (kind 0) or from two booleans (kind
 * 1). The two forms store the flags in swapped fields, and every getter switches on kind to undo
 * the swap. As a result, isConnected always reports light and isReady always reports deep.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.joda.time.format.DateTimeFormat;

import app.datetime.ZonedMoment;

public final class IdleStatus implements StatusFlags {
    private final int kind;
    private final boolean light;
    private final boolean deep;

    public IdleStatus(JsonObject json) {
        this.kind = 0;
        JsonElement lightElement = json.get("light");
        // A missing key becomes false.
        this.light = lightElement != null ? lightElement.getAsBoolean() : false;
        JsonElement deepElement = json.get("deep");
        this.deep = deepElement != null ? deepElement.getAsBoolean() : false;
    }

    @Override
    public boolean isEnabled() {
        switch (this.kind) {
            case 0:
                // True when either flag is set; both branches are the same.
                return isConnected() || isReady();
            default:
                return isConnected() || isReady();
        }
    }

    @Override
    public boolean isReady() {
        switch (this.kind) {
            case 0:
                // Kind 0 keeps deep in the deep field, while kind 1 keeps it in the light field.
                // For example, new IdleStatus(true, false) puts true in light, and isReady reads
                // light and returns true.
                return this.deep;
            default:
                return this.light;
        }
    }

    @Override
    public boolean isConnected() {
        switch (this.kind) {
            case 0:
                return this.light;
            default:
                return this.deep;
        }
    }

    @Override
    public String toString() {
        // Only the boolean form gets readable text; the JSON form falls back to Object.toString.
        switch (this.kind) {
            case 1:
                {
                    boolean deepValue = this.light;
                    boolean lightValue = this.deep;
                    // The printed time is the millis of a newly built ZonedMoment, formatted with
                    // a second-precision pattern.
                    long millis = new ZonedMoment(true).millis;
                    return "IdleStatus -> Deep: " + deepValue + ", Light: " + lightValue + " at "
                            + DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(millis);
                }
            default:
                return super.toString();
        }
    }

    // In this form the first field holds the deep state and the second the light state.
    public IdleStatus(boolean deep, boolean light) {
        this.kind = 1;
        this.light = deep;
        this.deep = light;
    }
}
