package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

public final class PingConfigSerializer implements JsonTypeAdapter {
    @Override
    public final com.google.gson.h_2 serialize(Object o, Type type, ef.c0_2 context) {
        MetricSummary metricSummary = (MetricSummary) o;
        if (metricSummary != null) {
            com.google.gson.k_2 json = new com.google.gson.k_2();
            // Keys differ from the getters: sample count is "packetSize", rank is "count", and
            // average value is "intervalSeconds".
            json.r("packetSize", metricSummary.getSampleCount());
            json.r("count", metricSummary.getRank());
            json.r("intervalSeconds", metricSummary.getAverageValue());
            return json;
        }
        return null;
    }

    @Override
    public final Object deserialize(com.google.gson.h_2 element, Type type, ef.c0_2 context) {
        // Null yields null, and a non-null element is cast to k_2 without a check.
        if (element != null) {
            return new MetricSummaryImpl((com.google.gson.k_2) element);
        }
        return null;
    }
}
