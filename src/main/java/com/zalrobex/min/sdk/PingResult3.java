/*
 * Holds a ping result read once from a JsonObject and exposed through CounterSource getters, where
 * getLevel returns the success count, getSource the exit status and getSnapshot the jitter.
 * Latency and jitter are parsed with the Gson from SerializerProvider and fall back to shared
 * empty instances when the key is absent or holds JSON null. count and success are read
 * unconditionally, and exitValue is mapped onto IntegerState constants or a new IntegerState.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;

public final class PingResult3 implements CounterSource {

    public final DoubleMetrics latency;
    public final int count;
    public final JitterStats jitter;
    public final IntegerState exitStatus;
    public final int successCount;

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final DoubleMetrics getMetrics() {
        return this.latency;
    }

    @Override
    public final IntegerState getSource() {
        return this.exitStatus;
    }

    @Override
    public final int getLevel() {
        return this.successCount;
    }

    @Override
    public final JitterStats getSnapshot() {
        return this.jitter;
    }

    public PingResult3(JsonObject jsonObject) {
        IntegerState pingExitValue = IntegerState.UNSET;
        JsonElement jsonElement = jsonObject.get("latency");
        DoubleMetrics latencyValue;
        if (jsonElement != null) {
            Lazy lazyGson = SpeedTestResultAdapter.lazyGson;
            Gson gson = SerializerProvider.getGson();
            latencyValue = (DoubleMetrics) gson.fromJson(jsonElement, TypeToken.get(DoubleMetrics.class));
            // Gson returns null for a JSON null element, so this fallback covers both that case
            // and the missing-key branch below.
            if (latencyValue == null) {
                latencyValue = EmptyLocation.INSTANCE;
            }
        } else {
            latencyValue = EmptyLocation.INSTANCE;
        }
        this.latency = latencyValue;
        JsonElement jsonElement2 = jsonObject.get("jitter");
        JitterStats jitterValue;
        if (jsonElement2 != null) {
            Lazy lazyGson = SpeedTestResultAdapter.lazyGson;
            Gson gson = SerializerProvider.getGson();
            jitterValue = (JitterStats) gson.fromJson(jsonElement2, TypeToken.get(JitterStats.class));
            if (jitterValue == null) {
                jitterValue = EmptyMetrics.instance;
            }
        } else {
            jitterValue = EmptyMetrics.instance;
        }
        this.jitter = jitterValue;
        // count and success must both be present; JsonObject.get returns null for a missing key
        // and the getAsInt call then fails.
        this.count = jsonObject.get("count").getAsInt();
        this.successCount = jsonObject.get("success").getAsInt();

        JsonElement jsonPrimitive = jsonObject.get("exitValue");

        if (jsonPrimitive != null) {
            // Mapping: 0 gives LOW, 2 gives HIGH, any other value such as 1 gives a new
            // IntegerState(1), and an absent key leaves UNSET.
            Integer exitEnum = jsonPrimitive.getAsInt();
            IntegerState enumValue4 = IntegerState.LOW;
            if (exitEnum.equals(0)) {
                pingExitValue = enumValue4;
            } else {
                enumValue4 = IntegerState.HIGH;
                if (exitEnum.equals(2)) {
                    pingExitValue = enumValue4;
                } else if (!exitEnum.equals(null)) {
                    pingExitValue = new IntegerState(exitEnum);
                }
            }
        }

        this.exitStatus = pingExitValue;
    }
}
