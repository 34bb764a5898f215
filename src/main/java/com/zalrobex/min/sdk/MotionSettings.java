/*
 * Parses a JSON object into one ScanIntensity per motion or context state, plus a frequency window
 * in milliseconds, and serves these values through read-only getters. Every state key is read the
 * same way: if the key is missing, or the converter turns its name into null, the value falls back
 * to a fixed default. An empty object {} therefore still yields a complete setting. All values are
 * fixed at construction.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Configuración del motor de escaneo en función del tipo de movimiento o contexto.
 */
public final class MotionSettings implements ThroughputSnapshot {
    /**
     * Defaults when the key is missing: appForeground, ongoingCall, coverageLimited, coverageNull,
     * onFoot, walking and running are HIGH; coverageOff, still, tilting and unknown are BALANCED;
     * inVehicle and onBicycle are LOW.
     */
    public final ScanIntensity appForeground;
    public final ScanIntensity ongoingCall;

    // Cobertura
    public final ScanIntensity coverageNull;
    public final ScanIntensity coverageOff;
    public final ScanIntensity coverageLimited;

    //Activo
    public final ScanIntensity onFoot;
    public final ScanIntensity running;
    public final ScanIntensity walking;

    // Vehículos
    public final ScanIntensity inVehicle;
    public final ScanIntensity onBicycle;

    // Inactivo
    public final ScanIntensity still;

    //Otros
    public final ScanIntensity tilting;
    public final ScanIntensity unknown;

    /**
     * Defaults to 60000, i.e. one minute. It is read with getAsLong, so a non-numeric string
     * throws NumberFormatException.
     */
    public final long millisToCalculateFrequency;

    /**
     * json must not be null, because get is called on it first. Keys are read in the order written
     * below, so a value that throws stops construction before any later key is seen.
     */
    public MotionSettings(JsonObject json) {

            // json.get returns Java null only for an absent key. An explicit JSON null comes back
            // as JsonNull, and its getAsLong or getAsString throws UnsupportedOperationException,
            // so the default does not cover that case.
            JsonElement millisToCalcFreqJson = json.get("millisToCalculateFrequency");
            // Example: {"millisToCalculateFrequency": 30000} gives 30000, while {} gives 60000.
            this.millisToCalculateFrequency = millisToCalcFreqJson != null ? millisToCalcFreqJson.getAsLong() : 60000L;

            JsonElement appForegroundJson = json.get("appForeground");
            // A number is returned as its text by getAsString, e.g. 2 becomes "2", and then goes
            // through the converter like any other name.
            String appForegroundName = appForegroundJson != null ? appForegroundJson.getAsString() : null;
            // Each key takes three steps: get the element, read it as a string, then convert the
            // name. A null at any step carries through to the default on the next line. For
            // example, {"still": "X"} gives still the converter's result for X, or BALANCED if
            // that result is null.
            ScanIntensity appForegroundValue = appForegroundName != null ? ScanIntensityConverter.deserialize(appForegroundName) : null;
            this.appForeground = appForegroundValue != null ? appForegroundValue : ScanIntensity.HIGH;

            JsonElement ongoingCallJson = json.get("ongoingCall");
            String ongoingCallName = ongoingCallJson != null ? ongoingCallJson.getAsString() : null;
            ScanIntensity ongoingCallValue = ongoingCallName != null ? ScanIntensityConverter.deserialize(ongoingCallName) : null;
            this.ongoingCall = ongoingCallValue != null ? ongoingCallValue : ScanIntensity.HIGH;

            JsonElement coverageOffJson = json.get("coverageOff");
            String coverageOffName = coverageOffJson != null ? coverageOffJson.getAsString() : null;
            ScanIntensity coverageOffValue = coverageOffName != null ? ScanIntensityConverter.deserialize(coverageOffName) : null;
            // coverageOff is the only coverage state that defaults to BALANCED; the other two
            // default to HIGH.
            this.coverageOff = coverageOffValue != null ? coverageOffValue : ScanIntensity.BALANCED;

            JsonElement covLimitedJson = json.get("coverageLimited");
            String covLimitedName = covLimitedJson != null ? covLimitedJson.getAsString() : null;
            ScanIntensity covLimitedValue = covLimitedName != null ? ScanIntensityConverter.deserialize(covLimitedName) : null;
            this.coverageLimited = covLimitedValue != null ? covLimitedValue : ScanIntensity.HIGH;

            JsonElement covNullJson = json.get("coverageNull");
            String covNullName = covNullJson != null ? covNullJson.getAsString() : null;
            ScanIntensity covNullValue = covNullName != null ? ScanIntensityConverter.deserialize(covNullName) : null;
            this.coverageNull = covNullValue != null ? covNullValue : ScanIntensity.HIGH;

            JsonElement onFootJson = json.get("onFoot");
            String onFootName = onFootJson != null ? onFootJson.getAsString() : null;
            ScanIntensity onFootValue = onFootName != null ? ScanIntensityConverter.deserialize(onFootName) : null;
            this.onFoot = onFootValue != null ? onFootValue : ScanIntensity.HIGH;

            JsonElement walkingJson = json.get("walking");
            String walkingName = walkingJson != null ? walkingJson.getAsString() : null;
            ScanIntensity walkingValue = walkingName != null ? ScanIntensityConverter.deserialize(walkingName) : null;
            this.walking = walkingValue != null ? walkingValue : ScanIntensity.HIGH;

            JsonElement runningJson = json.get("running");
            String runningName = runningJson != null ? runningJson.getAsString() : null;
            ScanIntensity runningValue = runningName != null ? ScanIntensityConverter.deserialize(runningName) : null;
            this.running = runningValue != null ? runningValue : ScanIntensity.HIGH;

            JsonElement inVehicleJson = json.get("inVehicle");
            String inVehicleName = inVehicleJson != null ? inVehicleJson.getAsString() : null;
            ScanIntensity inVehicleValue = inVehicleName != null ? ScanIntensityConverter.deserialize(inVehicleName) : null;
            // The two vehicle states are the only ones that default to LOW.
            this.inVehicle = inVehicleValue != null ? inVehicleValue : ScanIntensity.LOW;

            JsonElement onBicycleJson = json.get("onBicycle");
            String onBicycleName = onBicycleJson != null ? onBicycleJson.getAsString() : null;
            ScanIntensity onBicycleValue = onBicycleName != null ? ScanIntensityConverter.deserialize(onBicycleName) : null;
            this.onBicycle = onBicycleValue != null ? onBicycleValue : ScanIntensity.LOW;

            JsonElement stillJson = json.get("still");
            String stillName = stillJson != null ? stillJson.getAsString() : null;
            ScanIntensity stillValue = stillName != null ? ScanIntensityConverter.deserialize(stillName) : null;
            // still, tilting and unknown share the BALANCED default with coverageOff.
            this.still = stillValue != null ? stillValue : ScanIntensity.BALANCED;

            JsonElement tiltingJson = json.get("tilting");
            String tiltingName = tiltingJson != null ? tiltingJson.getAsString() : null;
            ScanIntensity tiltingValue = tiltingName != null ? ScanIntensityConverter.deserialize(tiltingName) : null;
            this.tilting = tiltingValue != null ? tiltingValue : ScanIntensity.BALANCED;

            JsonElement unknownJson = json.get("unknown");
            String unknownName = unknownJson != null ? unknownJson.getAsString() : null;
            ScanIntensity unknownValue = unknownName != null ? ScanIntensityConverter.deserialize(unknownName) : null;
            this.unknown = unknownValue != null ? unknownValue : ScanIntensity.BALANCED;
        }

        /**
         * Each getter returns the field set once in the constructor, so repeated calls give the
         * same value.
         */
        @Override
        public ScanIntensity getInVehicle() {
            return inVehicle;
        }

        /**
         * Backed by the field parsed from the "unknown" key.
         */
        @Override
        public ScanIntensity getUnknownMotion() {
            return unknown;
        }

        @Override
        public ScanIntensity getTilting() {
            return tilting;
        }

        @Override
        public ScanIntensity getCoverageNull() {
            return coverageNull;
        }

        @Override
        public ScanIntensity getOngoingCall() {
            return ongoingCall;
        }

        @Override
        public ScanIntensity getRunning() {
            return running;
        }

        @Override
        public ScanIntensity getWalking() {
            return walking;
        }

        @Override
        public ScanIntensity getOnFoot() {
            return onFoot;
        }

        @Override
        public ScanIntensity getCoverageOff() {
            return coverageOff;
        }

        /**
         * Returns the window parsed from millisToCalculateFrequency, or 60000 when that key was
         * absent.
         */
        @Override
        public long getMillisToCalculateFrequency() {
            return millisToCalculateFrequency;
        }

        @Override
        public ScanIntensity getOnBicycle() {
            return onBicycle;
        }

        @Override
        public ScanIntensity getCoverageLimited() {
            return coverageLimited;
        }

        @Override
        public ScanIntensity getStill() {
            return still;
        }

        @Override
        public ScanIntensity getAppForeground() {
            return appForeground;
        }
    }
