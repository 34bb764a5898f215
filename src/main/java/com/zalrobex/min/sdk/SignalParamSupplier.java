/*
 * Reads one named value from a JsonObject on demand, with kind choosing the key, the type and the
 * default used when the key is missing. Most kinds read an int and fall back to Integer.MAX_VALUE.
 * Others use fixed defaults such as 99, 0, 60 or 200000, read doubles or booleans, or parse lists
 * through other Gson instances. Results come back boxed as Object, so callers cast them to the
 * kind's type.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class SignalParamSupplier implements Function0 {
    /**
     * Selects the case in invoke; values 0 to 28 have their own cases, and any other value reads
     * dbm as case 8 does.
     */
    public final int kind;
    public final JsonObject json;

    public SignalParamSupplier(JsonObject jsonObject, int n) {
        this.kind = n;
        this.json = jsonObject;
    }

    /**
     * The JSON is read afresh on every call and nothing is cached, so later changes to the object
     * show in later results.
     */
    @Override
    public final Object invoke() {
        JsonObject json = this.json;
        switch (this.kind) {
            case 0: {
                List list;
                // A missing additionalPlmnList gives an empty list; a present one is parsed by the
                // event Gson with CellInfoSerializer3.integerType and must not parse to null.
                if (json.has("additionalPlmnList")) {
                    Object parsed = JsonSerializerFactory.getEventGson().fromJson(json.getAsJsonArray("additionalPlmnList"), CellInfoSerializer3.integerType);
                    parsed.getClass();
                    list = (List) parsed;
                } else {
                    list = CollectionsKt.emptyList();
                }
                return list;
            }
            case 1: {
                JsonElement element = json.get("csiRsrp");
                // A missing key yields Integer.MAX_VALUE, e.g. {"csiRsrp": -95} gives -95 and {}
                // gives 2147483647; a present but non-numeric value makes getAsInt throw. Cases 2
                // to 8 follow the same pattern with their own keys.
                return element != null ? element.getAsInt() : Integer.MAX_VALUE;
            }
            case 2: {
                JsonElement element = json.get("csiRsrq");
                return element != null ? element.getAsInt() : Integer.MAX_VALUE;
            }
            case 3: {
                JsonElement element = json.get("csiSinr");
                return element != null ? element.getAsInt() : Integer.MAX_VALUE;
            }
            case 4: {
                JsonElement element = json.get("csiCqiTableIndex");
                return element != null ? element.getAsInt() : Integer.MAX_VALUE;
            }
            case 5: {
                JsonElement element = json.get("ssRsrp");
                return element != null ? element.getAsInt() : Integer.MAX_VALUE;
            }
            case 6: {
                JsonElement element = json.get("ssRsrq");
                return element != null ? element.getAsInt() : Integer.MAX_VALUE;
            }
            case 7: {
                JsonElement element = json.get("ssSinr");
                return element != null ? element.getAsInt() : Integer.MAX_VALUE;
            }
            case 8: {
                JsonElement element = json.get("dbm");
                return element != null ? element.getAsInt() : Integer.MAX_VALUE;
            }
            case 9: {
                JsonElement element = json.get("asuLevel");
                // A missing asuLevel defaults to 99 here, while case 18 reads the same key with
                // Integer.MAX_VALUE as its default.
                return element != null ? element.getAsInt() : 99;
            }
            case 10: {
                JsonElement element = json.get("level");
                // A missing level defaults to 0, whereas case 19 uses Integer.MAX_VALUE.
                return element != null ? element.getAsInt() : 0;
            }
            case 11: {
                JsonElement element = json.get("windowDurationSeconds");
                // The window length in seconds is 60 when absent.
                return element != null ? element.getAsInt() : 60;
            }
            case 12: {
                JsonElement element = json.get("sensorDelay");
                return element != null ? element.getAsInt() : 200000;
            }
            case 13: {
                Object value = SensorWindowSerializer.gsonLazy.getValue();
                value.getClass();
                // sensorTypeList has no has() check: when the key is absent the array is null,
                // Gson returns null and the getClass check below throws NullPointerException.
                Object parsed = ((Gson) value).fromJson(json.getAsJsonArray("sensorTypeList"), SensorWindowSerializer.stringType);
                parsed.getClass();
                Iterable iterable = (Iterable) parsed;
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (String name : (Iterable<String>) iterable) {
                    SensorType.Companion.getClass();
                    // Each name is mapped through NetworkTypeResolver.fromValue, giving one entry
                    // per input string, in order.
                    list.add(NetworkTypeResolver.fromValue(name));
                }
                return list;
            }
            case 14: {
                JsonElement element = json.get("percentileStrictStill");
                // The percentile thresholds default to 0.3, 0.7 and 3.7 for strict-still,
                // soft-still and walking when absent.
                return element != null ? element.getAsDouble() : 0.3;
            }
            case 15: {
                JsonElement element = json.get("percentileSoftStill");
                return element != null ? element.getAsDouble() : 0.7;
            }
            case 16: {
                JsonElement element = json.get("percentileWalking");
                return element != null ? element.getAsDouble() : 3.7;
            }
            case 17: {
                JsonElement element = json.get("dbm");
                // This uses the same key and default as case 8 and the default branch.
                return element != null ? element.getAsInt() : Integer.MAX_VALUE;
            }
            case 18: {
                JsonElement element = json.get("asuLevel");
                return element != null ? element.getAsInt() : Integer.MAX_VALUE;
            }
            case 19: {
                JsonElement element = json.get("level");
                return element != null ? element.getAsInt() : Integer.MAX_VALUE;
            }
            case 20: {
                JsonElement element = json.get("bitErrorRate");
                return element != null ? element.getAsInt() : Integer.MAX_VALUE;
            }
            case 21: {
                JsonElement element = json.get("rssi");
                return element != null ? element.getAsInt() : Integer.MAX_VALUE;
            }
            case 22: {
                JsonElement element = json.get("rscp");
                return element != null ? element.getAsInt() : Integer.MAX_VALUE;
            }
            case 23: {
                JsonElement element = json.get("ecno");
                return element != null ? element.getAsInt() : Integer.MAX_VALUE;
            }
            case 24:
                // enabled is required: a missing key makes get return null, and getAsBoolean then
                // throws.
                return json.get("enabled").getAsBoolean();
            case 25: {
                JsonElement element = json.get("georeferenceFilter");
                // georeferenceFilter is false when absent.
                return element != null ? element.getAsBoolean() : false;
            }
            case 26: {
                JsonElement element = json.get("bitErrorRate");
                // bitErrorRate defaults to 99 here but to Integer.MAX_VALUE in case 20.
                return element != null ? element.getAsInt() : 99;
            }
            case 27: {
                JsonElement element = json.get("timingAdvance");
                return element != null ? element.getAsInt() : Integer.MAX_VALUE;
            }
            case 28: {
                JsonElement element = json.get("signalStrength");
                // signalStrength defaults to 99 when absent.
                return element != null ? element.getAsInt() : 99;
            }
            // Any kind outside 0 to 28, negatives included, ends up here and reads dbm.
            default: {
                JsonElement element = json.get("dbm");
                return element != null ? element.getAsInt() : Integer.MAX_VALUE;
            }
        }
    }
}
