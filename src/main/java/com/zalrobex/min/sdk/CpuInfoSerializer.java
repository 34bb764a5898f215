/*
 * Turns a PingStatsSummary into a JSON object of CPU fields and turns a JSON object back into a
 * CpuInfo. Decimal values pass through roundTo2Decimals. Optional values that are null are left
 * out rather than written as JSON null. The core list is written with a Gson that is built lazily
 * on first use and then reused.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Locale;

import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class CpuInfoSerializer implements JsonTypeAdapter {
    public static final Type coreType;
    public static final Lazy coreListCache;

    /**
     * Rounds by formatting the value to two decimals and parsing the text back, so 3.14159 becomes
     * "3.14" and then 3.14. Locale.ENGLISH keeps '.' as the separator, which parseDouble accepts.
     * Any exception gives null, and callers then skip the property.
     */
    public static Double roundTo2Decimals(double value) {
        try {
            Object[] args = new Object[]{Double.valueOf(value)};
            String formatted = String.format(Locale.ENGLISH, "%.2f", Arrays.copyOf(args, 1));
            return Double.parseDouble(formatted);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        PingStatsSummary cpuInfo = (PingStatsSummary) src;
        if (cpuInfo != null) {
            JsonObject json = new JsonObject();
            json.addProperty("coreCount", cpuInfo.getPacketSize());
            Gson gson = (Gson) coreListCache.getValue();
            json.add("coreList", gson.toJsonTree(cpuInfo.getHosts(), coreType));
            Number usage = roundTo2Decimals(cpuInfo.getIntervalSeconds());
            if (usage != null) {
                json.addProperty("overallCpuUsage", usage.doubleValue());
            }

            Number temperature = cpuInfo.getAvgRtt();
            if (temperature != null) {
                // the temperature arrives in thousandths
                Number roundedTemperature = roundTo2Decimals(temperature.doubleValue() / 1000);
                if (roundedTemperature != null) {
                    json.addProperty("overallCpuTemp", roundedTemperature.doubleValue());
                }
            }

            Number frequencyMax = cpuInfo.getMinRtt();
            if (frequencyMax != null) {
                json.addProperty("coreFreqMax", frequencyMax.intValue());
            }

            Number frequencyMin = cpuInfo.getMaxRtt();
            if (frequencyMin != null) {
                json.addProperty("coreFreqMin", frequencyMin.intValue());
            }

            return json;
        } else {
            return null;
        }
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A non-null element that is not a JSON object makes the cast throw ClassCastException.
        return json != null ? new CpuInfo((JsonObject) json) : null;
    }

    static {
        // The FrequencyInfo type is passed as the declared type when the host list is turned into
        // a tree.
        Type type = TypeToken.get(FrequencyInfo.class).getType();
        coreType = type;
        ServiceFactory factory = new ServiceFactory(28);
        coreListCache = kotlin.LazyKt.lazy(factory);
    }
}
