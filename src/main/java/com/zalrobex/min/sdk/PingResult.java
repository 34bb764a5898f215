/*
 * An immutable ping summary with packets transmitted and received, loss percentage and time, built
 * either from values or from a JSON object.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;

public final class PingResult {
    public final int transmitted;
    public final int received;
    public final double lossPercent;
    public final int timeMillis;
    /**
     * Set to 1 by the JSON constructor and to 0 by the value constructor.
     */
    public final int constructorFlag;

    public PingResult(JsonObject json) {
        this.constructorFlag = 1;
        json.getClass();
        // Every key must be present, because Gson's get returns null for a missing key and the
        // call on that null then throws NullPointerException.
        this.transmitted = json.get("transmitted").getAsInt();
        this.received = json.get("received").getAsInt();
        this.lossPercent = json.get("loss").getAsDouble();
        this.timeMillis = json.get("time").getAsInt();
    }

    public PingResult(int transmitted, int received, double lossPercent, int timeMillis) {
        this.constructorFlag = 0;
        this.transmitted = transmitted;
        this.received = received;
        this.lossPercent = lossPercent;
        this.timeMillis = timeMillis;
    }
}
