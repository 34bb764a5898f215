/*
 * Snapshot of screen state and how long the screen has been on or off. It can be built in two
 * ways. One constructor parses stored JSON and sets variant 1. The other takes live values from a
 * SensorSampler and sets variant 0. The getters return the same fields for either variant.
 * getIdentifier serializes the snapshot through a lazily obtained JSON converter. toString gives a
 * readable summary only for variant 0.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;
import app.datetime.ZonedMoment;
import com.google.gson.JsonElement;

public final class ScreenStateSnapshot implements ConnectionSnapshot3 {

    /**
     * Records which constructor built the instance: 1 for JSON, 0 for sampler. Only toString
     * behaves differently between them.
     */
    public final int variant;
    public final OnOffState screenState;
    public final Long elapsedOn;
    public final Long elapsedOff;

    public ScreenStateSnapshot(JsonObject jsonObject) {
        this.variant = 1;
        // "screenState" must be present. If it is missing, get returns null and getAsInt throws
        // NullPointerException.
        int code = jsonObject.get("screenState").getAsInt();
        screenState = OnOffStateLookup.fromCode(code);
        java.util.Map<String, JsonElement> members = jsonObject.asMap();

        // The elapsed times are optional. An absent key leaves the field null rather than 0.
        elapsedOn = members.containsKey("screenOnElapsedTime") ? MessageFormatter.readLong(jsonObject, "screenOnElapsedTime") : null;
        elapsedOff = members.containsKey("screenOffElapsedTime") ? MessageFormatter.readLong(jsonObject, "screenOffElapsedTime") : null;
    }

    @Override
    public String getIdentifier() {
        switch (this.variant) {
            case 0:
                // Both branches produce the same JSON text from the shared serializer.
                return ((JsonConverter) LazySingleton.serializer.getValue()).toJson(this);
            default:
                return ((JsonConverter) LazySingleton.serializer.getValue()).toJson(this);
        }
    }


    @Override
    public OnOffState getNetworkType() {
        switch (this.variant) {
            case 0:
                return screenState;
            default:
                return screenState;
        }
    }

    @Override
    public Long getStartTime() {
        switch (this.variant) {
            case 0:
                return elapsedOn;
            default:
                return elapsedOn;
        }
    }

    @Override
    public Long getEndTime() {
        switch (this.variant) {
            case 0:
                return elapsedOff;
            default:
                return elapsedOff;
        }
    }


    public ScreenStateSnapshot(SensorSampler sampler) {
        this.variant = 0;
        // Takes the current reference from the sampler's lazily created provider.
        OnOffState state = (OnOffState) ((Refreshable) sampler.sampleProvider.getValue()).getReference();
        // A null reference falls back to UNKNOWN, so screenState is never null here.
        screenState = state != null ? state : OnOffState.UNKNOWN;
        ZonedMoment active = sampler.activeSince;
        // The elapsed time is the current moment's millis minus activeSince. For example, now at
        // 10000 and activeSince at 4000 gives 6000. A null activeSince leaves elapsedOn null.
        elapsedOn = active != null ? Long.valueOf(new ZonedMoment(true).millis - active.millis) : null;
        ZonedMoment inactive = sampler.inactiveSince;
        // elapsedOff is computed the same way from inactiveSince.
        elapsedOff = inactive != null ? Long.valueOf(new ZonedMoment(true).millis - inactive.millis) : null;
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 0: {
                // For variant 0, produces "ScreenState: " and the state name, followed by each
                // non-null elapsed time with its label. Null times add nothing.
                StringBuilder stringBuilder = new StringBuilder("ScreenState: ").append(screenState.name());
                Number number = this.elapsedOn;
                StringBuilder stringBuilder2 = stringBuilder.append(number != null ? MessageFormatter.prefixed(number.longValue(), ", elapsedOn: ") : "");
                number = this.elapsedOff;
                return stringBuilder2.append(number != null ? MessageFormatter.prefixed(number.longValue(), ", elapsedOff: ") : "").toString();
            }
            default:
                // JSON-built instances use Object.toString.
                return super.toString();
        }
    }
}
