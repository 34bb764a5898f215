/*
 * Holds per-core frequency readings with a core count, built either from a JSON object or from
 * already measured cores; the variant field records which constructor ran. Every summary getter
 * delegates to NetworkMetricsUtils for average, maximum, minimum or median values and gives the
 * same answer for either variant; only toString behaves differently.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CpuInfo implements PingStatsSummary {

    public final List cores;
    public final int coreCount;

    // 0: parsed from JSON, 1: built from measured cores
    public final int variant;

    /**
     * Parses coreList with the shared Gson from CpuInfoSerializer; coreCount falls back to the
     * list size when its key is absent, e.g. three entries and no coreCount give 3.
     */
    public CpuInfo(JsonObject json) {
        this.variant = 0;
        Gson gson = (Gson) CpuInfoSerializer.coreListCache.getValue();
        cores = (List) gson.fromJson(
                json.getAsJsonArray("coreList"),
                CpuInfoSerializer.coreType
        );

        JsonElement coreCountElement = json.get("coreCount");
        coreCount = coreCountElement != null ? coreCountElement.getAsInt() : cores.size();
    }

    public CpuInfo(int coreCount, ArrayList cores) {
        this.variant = 1;
        this.coreCount = coreCount;
        this.cores = cores;
    }


    @Override
    public int getPacketSize() {
        // coreCount can differ from cores.size() when the JSON supplies its own value.
        return switch(this.variant) {
            case 0 -> coreCount;
            default -> coreCount;
        };
    }

    @Override
    public double getIntervalSeconds(){
        return switch(this.variant) {
            case 0 -> NetworkMetricsUtils.getAverage(this);
            default -> NetworkMetricsUtils.getAverage(this);
        };
    }

    @Override
    public Integer getMinRtt(){
        return switch(this.variant) {
            case 0 -> NetworkMetricsUtils.getMaxValue(this);
            default -> NetworkMetricsUtils.getMaxValue(this);
        };
    }

    @Override
    public Integer getMaxRtt(){
        return switch(this.variant) {
            case 0 -> NetworkMetricsUtils.getMinValue(this);
            default -> NetworkMetricsUtils.getMinValue(this);
        };
    }

    @Override
    public Double getAvgRtt(){
        return switch(this.variant) {
            case 0 -> NetworkMetricsUtils.getMedianValue(this);
            default -> NetworkMetricsUtils.getMedianValue(this);
        };
    }

    @Override
    public List getHosts(){
        return switch(this.variant) {
            case 0 -> this.cores;
            // Variant 1 is built from an ArrayList, so the cast holds for instances from the
            // second constructor.
            default -> (ArrayList) this.cores;
        };
    }

    @Override
    public String toString(){
        return switch(this.variant) {
            // Writes a header, then one line per core using each FrequencyInfo's toString, e.g.
            // two cores give "CpuInfo:", " - [0] ...", " - [1] ..."; variant 0 falls back to
            // Object's default text.
            case 1 -> {
                String str = "CpuInfo:\n";
                ArrayList cores = (ArrayList) this.cores;
                int i = 0;
                int size = cores.size();
                while (i < size) {
                    FrequencyInfo info = (FrequencyInfo) cores.get(i);
                    i++;
                    str += " - " + info + "\n";
                }
                yield str;
            }
            default -> super.toString();
        };
    }
}
