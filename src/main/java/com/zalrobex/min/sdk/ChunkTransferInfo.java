/*
 * Reads one chunk transfer record from a JsonObject and exposes it through SignalMetrics2, whose
 * getter names differ from the fields: getSimCount returns streamId, getCellType chunkId,
 * getCellId timeToFirstByte, getTimestamp timeMillis, getCells headers and getDuration bytes.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public final class ChunkTransferInfo implements SignalMetrics2 {
    public final int streamId;
    public final int chunkId;
    public final long timeMillis;
    public final long bytes;
    public final Long timeToFirstByte;
    public final List headers;

    public ChunkTransferInfo(JsonObject json) {
        JsonElement streamIdElement = json.get("streamId");
        // Missing numeric keys become 0, so an absent key and a stored 0 read the same.
        streamId = streamIdElement != null ? streamIdElement.getAsInt() : 0;
        JsonElement chunkIdElement = json.get("chunkId");
        chunkId = chunkIdElement != null ? chunkIdElement.getAsInt() : 0;
        JsonElement timeMillisElement = json.get("timeMillis");
        this.timeMillis = timeMillisElement != null ? timeMillisElement.getAsLong() : 0L;
        JsonElement bytesElement = json.get("bytes");
        bytes = bytesElement != null ? bytesElement.getAsLong() : 0L;
        JsonElement firstByteElement = json.get("timeToFirstByte");
        // Unlike the other numbers, an absent timeToFirstByte stays null.
        timeToFirstByte = firstByteElement != null ? Long.valueOf(firstByteElement.getAsLong()) : null;
        // With no headers array, getAsJsonArray yields null and Gson returns null for it, so
        // headers may be null.
        Object parsedHeaders = StreamChunkJsonAdapter.gson.fromJson(json.getAsJsonArray("headers"), StreamChunkJsonAdapter.headerType);
        headers = (List) parsedHeaders;
    }

    @Override
    public final int getSimCount() {
        return this.streamId;
    }

    @Override
    public final int getCellType() {
        return this.chunkId;
    }

    @Override
    public final Long getCellId() {
        return this.timeToFirstByte;
    }

    @Override
    public final long getTimestamp() {
        return this.timeMillis;
    }

    @Override
    public final List<Object> getCells() {
        return this.headers;
    }

    @Override
    public final long getDuration() {
        return this.bytes;
    }
}
