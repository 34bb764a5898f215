/*
 * Summarizes round-trip times of network probes, either computed from a live trace or read back
 * from JSON. The live constructor collects every non-null probe value across all hops into one
 * flat list. It then derives the minimum, maximum, average, standard deviation and median from
 * that list. The JSON constructor copies the same six figures from named keys. Getters only return
 * stored fields, and getLabel turns the summary into JSON with a lazily created shared converter.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class ProbeRttSummary implements SampleStatistics {
    public final int hops;
    public final double minProbeRtt;
    public final double maxProbeRtt;
    public final double averageProbeRtt;
    public final double stDevProbeRtt;
    public final double medianProbeRtt;
    // Selects the source the summary was built from: 0 for JSON, 1 for a live trace.
    public final int kind;

    public ProbeRttSummary(ConfigurationSource networkScanSnapshot) {
        this.kind = 1;
        // hops counts all items, including those whose probes all lack a result.
        this.hops = networkScanSnapshot.getItems().size();
        ArrayList probeRttList = new ArrayList();
        Iterator it = networkScanSnapshot.getItems().iterator();
        while (it.hasNext()) {
            Iterable measurements = ((NetworkScanResult) it.next()).getItems();
            ArrayList filtered = new ArrayList();
            // Probes with a null result are dropped so they do not pull the statistics toward 0.
            for (Object element : measurements) {
                if (((StatusReport) element).getResult() != null) {
                    filtered.add(element);
                }
            }
            ArrayList rttValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
            int size = filtered.size();
            int index = 0;
            while (index < size) {
                Object element = filtered.get(index);
                index++;
                Measurement result = ((StatusReport) element).getResult();
                // The result is fetched again here; the 0.0 fallback only covers this second call
                // returning null.
                rttValues.add(Double.valueOf(result != null ? result.getValue() : 0.0d));
            }
            probeRttList.addAll(rttValues);
        }
        // The minimum is found by hand: seed with the first value, then keep the smaller of each
        // comparison. Example: 12.0, 8.5, 20.0 gives 8.5. An empty list leaves minRtt null, so the
        // field becomes 0.0.
        Double minRtt = null;
        Iterator rttIterator = probeRttList.iterator();
        if (rttIterator.hasNext()) {
            double dMin = ((Number) rttIterator.next()).doubleValue();
            while (rttIterator.hasNext()) {
                dMin = Math.min(dMin, ((Number) rttIterator.next()).doubleValue());
            }
            minRtt = Double.valueOf(dMin);
        }
        this.minProbeRtt = minRtt != null ? minRtt.doubleValue() : 0.0d;
        Double maxRtt = CollectionsKt.maxOrNull(probeRttList);
        this.maxProbeRtt = maxRtt != null ? maxRtt.doubleValue() : 0.0d;
        // For an empty list, averageOfDouble gives NaN, unlike the 0.0 used for the minimum and
        // maximum.
        this.averageProbeRtt = CollectionsKt.averageOfDouble(probeRttList);
        this.stDevProbeRtt = Statistics.standardDeviation(probeRttList);
        this.medianProbeRtt = Statistics.median(probeRttList);
    }

    public ProbeRttSummary(JsonObject json) {
        this.kind = 0;
        JsonElement hopsElement = json.get("hops");
        // Absent keys default to 0 or 0.0; a present non-numeric value makes the getter throw.
        this.hops = hopsElement != null ? hopsElement.getAsInt() : 0;
        JsonElement minElement = json.get("minProbeRtt");
        this.minProbeRtt = minElement != null ? minElement.getAsDouble() : 0.0d;
        JsonElement maxElement = json.get("maxProbeRtt");
        this.maxProbeRtt = maxElement != null ? maxElement.getAsDouble() : 0.0d;
        JsonElement averageElement = json.get("averageProbeRtt");
        this.averageProbeRtt = averageElement != null ? averageElement.getAsDouble() : 0.0d;
        JsonElement stDevElement = json.get("stDevProbeRtt");
        this.stDevProbeRtt = stDevElement != null ? stDevElement.getAsDouble() : 0.0d;
        JsonElement medianElement = json.get("medianProbeRtt");
        this.medianProbeRtt = medianElement != null ? medianElement.getAsDouble() : 0.0d;
    }

    @Override
    public final double getMinimum() {
        switch (this.kind) {
            case 0:
                return this.medianProbeRtt;
            default:
                return this.medianProbeRtt;
        }
    }

    @Override
    public final double getMaximum() {
        switch (this.kind) {
            case 0:
                return this.maxProbeRtt;
            default:
                return this.maxProbeRtt;
        }
    }

    @Override
    public final double getAverage() {
        switch (this.kind) {
            case 0:
                return this.stDevProbeRtt;
            default:
                return this.stDevProbeRtt;
        }
    }

    @Override
    public final double getVariance() {
        switch (this.kind) {
            case 0:
                return this.averageProbeRtt;
            default:
                return this.averageProbeRtt;
        }
    }

    @Override
    public final int getCount() {
        // The same field serves both kinds: the item count for a live trace, otherwise the JSON
        // hops value.
        switch (this.kind) {
            case 0:
                return this.hops;
            default:
                return this.hops;
        }
    }

    @Override
    public final double getStdDeviation() {
        switch (this.kind) {
            case 0:
                return this.minProbeRtt;
            default:
                return this.minProbeRtt;
        }
    }

    @Override
    public final String getLabel() {
        switch (this.kind) {
            case 0:
                // Both kinds serialize identically through the lazily created shared converter.
                return ((JsonConverter) SerializerHolder3.serializer.getValue()).toJson(this);
            default:
                return ((JsonConverter) SerializerHolder3.serializer.getValue()).toJson(this);
        }
    }
}
