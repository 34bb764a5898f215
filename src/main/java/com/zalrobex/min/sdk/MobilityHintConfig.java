/*
 * Reads mobility hint settings from a JSON object once, in the constructor, into final fields that
 * the getters return unchanged. Each absent key falls back to a fixed default, so an empty object
 * still gives a complete configuration with hints disabled.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class MobilityHintConfig implements MobilityHintSettings {
    public final boolean enabled;
    public final int minWindowMobilityChange;
    public final int hintMaxTimeCellMinutes;
    public final int hintNeighboringCellsMin;
    public final int hintCellsMinForInVehicle;
    public final int hintCellsMaxForStill;
    public final int hintConcentratedCellsMinForInVehicle;
    public final double triggerLockGpsSpeed;
    public final int unlockStillLocationDistance;

    public MobilityHintConfig(JsonObject json) {
        // Hints stay off unless "enabled" is present. For example, {"enabled": true} turns them on
        // and leaves every other field at its default.
        JsonElement element = json.get("enabled");
        boolean isEnabled;
        if (element != null) {
            isEnabled = element.getAsBoolean();
        } else {
            isEnabled = false;
        }

        this.enabled = isEnabled;
        element = json.get("minWindowMobilityChange");
        // One int local is reused for all the int fields. Each block sets it before its field is
        // assigned, so no value carries over from the previous key.
        int value;
        // Only a missing key falls back. A present key whose value cannot be read as an int makes
        // getAsInt throw, so construction fails instead of using the default.
        if (element != null) {
            value = element.getAsInt();
        } else {
            value = 3;
        }

        this.minWindowMobilityChange = value;
        element = json.get("hintMaxTimeCellMinutes");
        if (element != null) {
            value = element.getAsInt();
        } else {
            value = 15;
        }

        this.hintMaxTimeCellMinutes = value;
        element = json.get("hintNeighboringCellsMin");
        if (element != null) {
            value = element.getAsInt();
        } else {
            value = 7;
        }

        this.hintNeighboringCellsMin = value;
        element = json.get("hintCellsMinForInVehicle");
        if (element != null) {
            value = element.getAsInt();
        } else {
            value = 4;
        }

        this.hintCellsMinForInVehicle = value;
        element = json.get("hintCellsMaxForStill");
        if (element != null) {
            value = element.getAsInt();
        } else {
            value = 1;
        }

        this.hintCellsMaxForStill = value;
        element = json.get("hintConcentratedCellsMinForInVehicle");
        if (element != null) {
            value = element.getAsInt();
        } else {
            value = 6;
        }

        this.hintConcentratedCellsMinForInVehicle = value;
        element = json.get("triggerLockGpsSpeed");
        // This is the only setting read as a double, so fractional values are kept.
        double speed;
        if (element != null) {
            speed = element.getAsDouble();
        } else {
            speed = 5.8D;
        }

        this.triggerLockGpsSpeed = speed;
        element = json.get("unlockStillLocationDistance");
        if (element != null) {
            value = element.getAsInt();
        } else {
            value = 50;
        }

        this.unlockStillLocationDistance = value;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final double getTriggerLockGpsSpeed() {
        return this.triggerLockGpsSpeed;
    }

    @Override
    public final int getMinWindowMobilityChange() {
        return this.minWindowMobilityChange;
    }

    @Override
    public final int getHintMaxTimeCellMinutes() {
        return this.hintMaxTimeCellMinutes;
    }

    @Override
    public final int getHintCellsMinForInVehicle() {
        return this.hintCellsMinForInVehicle;
    }

    @Override
    public final int getUnlockStillLocationDistance() {
        return this.unlockStillLocationDistance;
    }

    @Override
    public final int getHintConcentratedCellsMinForInVehicle() {
        return this.hintConcentratedCellsMinForInVehicle;
    }

    @Override
    public final int getHintNeighboringCellsMin() {
        return this.hintNeighboringCellsMin;
    }

    @Override
    public final int getHintCellsMaxForStill() {
        return this.hintCellsMaxForStill;
    }
}
