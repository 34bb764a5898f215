/*
 * Holds the timing, size and inter-package statistics of one chunk of a stream, built either from
 * individual values or from a Gson JsonObject. The kind field records which constructor ran, 1 for
 * values and 0 for JSON, and every getter switches on it, but both arms of each switch return the
 * same field, so results never depend on the source. Values are final and set once; the JSON path
 * fills absent keys with defaults rather than failing.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;

public final class ChunkStats implements StreamChunk {

    /**
     * Set to 0 by the JSON constructor and 1 by the value constructor; nothing else writes it.
     */
    public final int kind;
    public final int streamId;
    public final int chunkId;
    public final long timeToFirstByte;
    /**
     * From JSON this defaults to -1 rather than 0 when the key is absent, so a missing value can
     * be told apart from a zero duration.
     */
    public final long timeToFirstBodyByte;
    public final long timeToLastByte;
    public final long bytes;
    /**
     * Holds whatever list the caller passed or the Gson parse produced, by reference; it is null
     * when built from JSON without a headers array.
     */
    public final List<String> headers;
    public final long headersTime;
    public final long slowStartTime;
    public final int packagesCount;
    /**
     * The packet-gap statistics are stored as given and never recomputed here, so sum, average,
     * deviation, minimum and maximum are only as consistent as their source.
     */
    public final long timeBetweenPackagesSumMicros;
    public final double timeBetweenPackagesAverageMicros;
    public final double timeBetweenPackagesStDevMicros;
    public final long timeBetweenPackagesMinMicros;
    public final long timeBetweenPackagesMaxMicros;

    /**
     * No argument is validated or normalised; each value, including a null headers list, is stored
     * exactly as passed.
     */
    public ChunkStats(int streamId, int chunkId, long timeToFirstByte, long timeToFirstBodyByte, long timeToLastByte, long bytes, List list, long headersTime, long slowStartTime, int packagesCount, long timeBetweenPackagesSumMicros, double timeBetweenPackagesAverageMicros, double timeBetweenPackagesStDevMicros, long timeBetweenPackagesMinMicros, long timeBetweenPackagesMaxMicros) {
        this.kind = 1;
        this.streamId = streamId;
        this.chunkId = chunkId;
        this.timeToFirstByte = timeToFirstByte;
        this.timeToFirstBodyByte = timeToFirstBodyByte;
        this.timeToLastByte = timeToLastByte;
        this.bytes = bytes;
        this.headers = list;
        this.headersTime = headersTime;
        this.slowStartTime = slowStartTime;
        this.packagesCount = packagesCount;
        this.timeBetweenPackagesSumMicros = timeBetweenPackagesSumMicros;
        this.timeBetweenPackagesAverageMicros = timeBetweenPackagesAverageMicros;
        this.timeBetweenPackagesStDevMicros = timeBetweenPackagesStDevMicros;
        this.timeBetweenPackagesMinMicros = timeBetweenPackagesMinMicros;
        this.timeBetweenPackagesMaxMicros = timeBetweenPackagesMaxMicros;
    }

    /**
     * Both switch arms return streamId, so the value is the same whichever constructor built the
     * object.
     */
    @Override
    public int getStreamId() {
        switch (this.kind) {
            case 0:
                return this.streamId;
            default:
                return this.streamId;
        }
    }

    @Override
    public int getChunkId() {
        switch (this.kind) {
            case 0:
                return this.chunkId;
            default:
                return this.chunkId;
        }
    }

    @Override
    public long getTimeBetweenPackagesMinMicros() {
        switch (this.kind) {
            case 0:
                return this.timeBetweenPackagesMinMicros;
            default:
                return this.timeBetweenPackagesMinMicros;
        }
    }

    @Override
    public long getTimeToLastByte() {
        switch (this.kind) {
            case 0:
                return this.timeToLastByte;
            default:
                return this.timeToLastByte;
        }
    }

    @Override
    public double getTimeBetweenPackagesAverageMicros() {
        switch (this.kind) {
            case 0:
                return this.timeBetweenPackagesAverageMicros;
            default:
                return this.timeBetweenPackagesAverageMicros;
        }
    }

    @Override
    public long getTimeBetweenPackagesSumMicros() {
        switch (this.kind) {
            case 0:
                return this.timeBetweenPackagesSumMicros;
            default:
                return this.timeBetweenPackagesSumMicros;
        }
    }

    @Override
    public long getHeadersTime() {
        switch (this.kind) {
            case 0:
                return this.headersTime;
            default:
                return this.headersTime;
        }
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that mutates it changes this
     * object's headers too.
     */
    @Override
    public List getHeaders() {
        switch (this.kind) {
            case 0:
                return this.headers;
            default:
                return this.headers;
        }
    }

    /**
     * May be -1 for JSON input that lacked timeToFirstBodyByte; the other long fields fall back to
     * 0 instead.
     */
    @Override
    public long getTimeToFirstBodyByte() {
        switch (this.kind) {
            case 0:
                return this.timeToFirstBodyByte;
            default:
                return this.timeToFirstBodyByte;
        }
    }

    @Override
    public long getTimeToFirstByte() {
        switch (this.kind) {
            case 0:
                return this.timeToFirstByte;
            default:
                return this.timeToFirstByte;
        }
    }

    @Override
    public double getTimeBetweenPackagesStDevMicros() {
        switch (this.kind) {
            case 0:
                return this.timeBetweenPackagesStDevMicros;
            default:
                return this.timeBetweenPackagesStDevMicros;
        }
    }

    @Override
    public int getPackagesCount() {
        switch (this.kind) {
            case 0:
                return this.packagesCount;
            default:
                return this.packagesCount;
        }
    }

    @Override
    public long getTimeBetweenPackagesMaxMicros() {
        switch (this.kind) {
            case 0:
                return this.timeBetweenPackagesMaxMicros;
            default:
                return this.timeBetweenPackagesMaxMicros;
        }
    }

    @Override
    public long getSlowStartTime() {
        switch (this.kind) {
            case 0:
                return this.slowStartTime;
            default:
                return this.slowStartTime;
        }
    }

    @Override
    public long getBytes() {
        switch (this.kind) {
            case 0:
                return this.bytes;
            default:
                return this.bytes;
        }
    }

    /**
     * Reads each field by its key name; only absent keys get defaults, because Gson returns a
     * JsonNull element for an explicit null, and calling getAsInt or getAsLong on it throws, as
     * does a non-numeric value.
     */
    public ChunkStats(JsonObject json) {
        this.kind = 0;
        // A null json throws before any key is read, with a message naming the parameter.
        if (json == null) {
            throw new NullPointerException("json is marked non-null but is null");
        }
        // Example: {"streamId": 3} yields streamId 3 and chunkId 0, since chunkId is missing.
        JsonElement streamIdValue = json.get("streamId");
        this.streamId = streamIdValue != null ? streamIdValue.getAsInt() : 0;
        JsonElement chunkIdValue = json.get("chunkId");
        this.chunkId = chunkIdValue != null ? chunkIdValue.getAsInt() : 0;
        JsonElement timeToFirstByteValue = json.get("timeToFirstByte");
        this.timeToFirstByte = timeToFirstByteValue != null ? timeToFirstByteValue.getAsLong() : 0L;
        JsonElement timeToFirstBodyByteValue = json.get("timeToFirstBodyByte");
        this.timeToFirstBodyByte = timeToFirstBodyByteValue != null ? timeToFirstBodyByteValue.getAsLong() : -1L;
        JsonElement timeToLastByteValue = json.get("timeToLastByte");
        this.timeToLastByte = timeToLastByteValue != null ? timeToLastByteValue.getAsLong() : 0L;
        JsonElement bytesValue = json.get("bytes");
        this.bytes = bytesValue != null ? bytesValue.getAsLong() : 0L;
        // getAsJsonArray returns null when headers is absent, and Gson's fromJson on a null
        // element returns null, so headers becomes null; a headers value that is not an array
        // throws ClassCastException. ChunkStatsAdapter.headersType is the target type passed to
        // Gson.
        Object parsedHeaders = ChunkStatsAdapter.gson.fromJson(json.getAsJsonArray("headers"), ChunkStatsAdapter.headersType);
        this.headers = (List) parsedHeaders;
        JsonElement headersTimeValue = json.get("headersTime");
        this.headersTime = headersTimeValue != null ? headersTimeValue.getAsLong() : 0L;
        JsonElement slowStartTimeValue = json.get("slowStartTime");
        this.slowStartTime = slowStartTimeValue != null ? slowStartTimeValue.getAsLong() : 0L;
        JsonElement packagesCountValue = json.get("packagesCount");
        this.packagesCount = packagesCountValue != null ? packagesCountValue.getAsInt() : 0;
        JsonElement sumValue = json.get("timeBetweenPackagesSumMicros");
        this.timeBetweenPackagesSumMicros = sumValue != null ? sumValue.getAsLong() : 0L;
        // Average and standard deviation are read as doubles, while the sum, minimum and maximum
        // gap values are read as longs.
        JsonElement averageValue = json.get("timeBetweenPackagesAverageMicros");
        this.timeBetweenPackagesAverageMicros = averageValue != null ? averageValue.getAsDouble() : 0.0d;
        JsonElement stDevValue = json.get("timeBetweenPackagesStDevMicros");
        this.timeBetweenPackagesStDevMicros = stDevValue != null ? stDevValue.getAsDouble() : 0.0d;
        JsonElement minValue = json.get("timeBetweenPackagesMinMicros");
        this.timeBetweenPackagesMinMicros = minValue != null ? minValue.getAsLong() : 0L;
        JsonElement maxValue = json.get("timeBetweenPackagesMaxMicros");
        this.timeBetweenPackagesMaxMicros = maxValue != null ? maxValue.getAsLong() : 0L;
    }
}
